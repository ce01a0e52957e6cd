/*
 * Writes a Component into an Android Parcel, rebuilds it, and wraps one instance as a Parcelable.
 * Its Data is passed to Data$$Parcelable with the same identity map before the three strings. As a
 * result, one Data shared by several components in a pass is written once and comes back shared.
 * CREATOR and writeToParcel each open a fresh map, and the read order of data, id, type and
 * isRoutuble must match write.
 */
package done.webee.xxnv.data.skarlet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Component$$Parcelable implements ParcelWrapper<Component>, Parcelable {

    public static final Parcelable.Creator<Component$$Parcelable> CREATOR = new Parcelable.Creator<Component$$Parcelable>() {
        @Override
        public Component$$Parcelable createFromParcel(Parcel parcel) {
            return new Component$$Parcelable(Component$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Component$$Parcelable[] newArray(int size) {
            return new Component$$Parcelable[size];
        }
    };
    private Component component$$0;

    public Component$$Parcelable(Component component) {
        component$$0 = component;
    }

    public static Component read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int id;
        id = parcel.readInt();

        if (parcelIdentityMap.containsKey(id)) {
            if (!parcelIdentityMap.isReserved(id)) {
                return (Component) parcelIdentityMap.get(id);
            } else {
                // Raised for a key that is still only reserved, which read cannot hand back as a
                // finished instance.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int realId = parcelIdentityMap.reserve();
            Component parcel$$0 = new Component();

            parcelIdentityMap.put(realId, parcel$$0);

            done.webee.xxnv.data.skarlet.Data data$$1;

            // The nested read consumes Data's whole record before id is read, so it must come
            // first here, as it does in write.
            data$$1 = Data$$Parcelable.read(parcel, parcelIdentityMap);

            parcel$$0.data = data$$1;

            String id$$0;
            id$$0 = parcel.readString();
            parcel$$0.id = id$$0;

            String type$$0;
            type$$0 = parcel.readString();
            parcel$$0.type = type$$0;

            String isRoutuble$$0;
            isRoutuble$$0 = parcel.readString();
            parcel$$0.isRoutuble = isRoutuble$$0;

            // Registered under the parcel's key only after data and all strings are set.
            parcelIdentityMap.put(id, parcel$$0);

            return parcel$$0;
        }
    }

    public static void write(Component parcel$$0, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id;

        id = parcelIdentityMap.getKey(parcel$$0);

        // A Component already written in this pass is sent as its key alone.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelIdentityMap.put(parcel$$0);

            parcel.writeInt(id);

            Data$$Parcelable.write(parcel$$0.data, parcel, i, parcelIdentityMap);

            parcel.writeString(parcel$$0.id);

            parcel.writeString(parcel$$0.type);

            parcel.writeString(parcel$$0.isRoutuble);
        }
    }

    @Override
    public Component getParcel() {
        return component$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection parcelIdentityMap = new IdentityCollection();
        write(component$$0, parcel, flags, parcelIdentityMap);
    }


}
