/*
 * Writes a SelectedItem into an Android Parcel and rebuilds it, wrapping a single instance as a
 * Parcelable. The static read and write carry an identity map, so one object appearing twice in a
 * pass is sent once and comes back as one shared instance. writeToParcel and CREATOR each begin
 * with an empty map. The three strings are written as count, id, value and read in that same
 * order.
 */
package done.webee.xxnv.data.dynamic.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class SelectedItem$$Parcelable implements ParcelWrapper<SelectedItem>, Parcelable {

    public static final Parcelable.Creator<SelectedItem$$Parcelable> CREATOR = new Parcelable.Creator<SelectedItem$$Parcelable>() {
        @Override
        public SelectedItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SelectedItem$$Parcelable(SelectedItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SelectedItem$$Parcelable[] newArray(int size) {
            return new SelectedItem$$Parcelable[size];
        }
    };
    private SelectedItem selectedItem$$0;

    public SelectedItem$$Parcelable(SelectedItem item) {
        selectedItem$$0 = item;
    }

    /**
     * Reads the leading key first: a key seen before returns the stored instance, and a new key
     * builds a fresh SelectedItem.
     */
    public static SelectedItem read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int id;
        id = parcel.readInt();

        if (parcelIdentityMap.containsKey(id)) {
            if (!parcelIdentityMap.isReserved(id)) {
                return (SelectedItem) parcelIdentityMap.get(id);
            } else {
                // Thrown when the key is still only reserved, meaning it refers to an object whose
                // read has not finished.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int realId = parcelIdentityMap.reserve();
            SelectedItem parcel$$0 = new SelectedItem();

            parcelIdentityMap.put(realId, parcel$$0);

            String count$$0;
            // readString returns null where write stored a null string, so null fields survive the
            // round trip.
            count$$0 = parcel.readString();
            parcel$$0.count = count$$0;

            String id$$0;
            id$$0 = parcel.readString();
            parcel$$0.id = id$$0;

            String value$$0;
            value$$0 = parcel.readString();
            parcel$$0.value = value$$0;

            // Stored under the parcel's key only after all fields are set.
            parcelIdentityMap.put(id, parcel$$0);

            return parcel$$0;
        }
    }

    public static void write(SelectedItem parcel$$0, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id;

        id = parcelIdentityMap.getKey(parcel$$0);

        // A key other than -1 means this object was already written in this pass, so only the key
        // is repeated.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelIdentityMap.put(parcel$$0);

            parcel.writeInt(id);

            parcel.writeString(parcel$$0.count);

            parcel.writeString(parcel$$0.id);

            parcel.writeString(parcel$$0.value);
        }
    }

    @Override
    public SelectedItem getParcel() {
        return selectedItem$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection parcelIdentityMap = new IdentityCollection();
        write(selectedItem$$0, parcel, flags, parcelIdentityMap);
    }


}
