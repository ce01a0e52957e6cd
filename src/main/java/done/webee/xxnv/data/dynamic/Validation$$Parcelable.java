/*
 * Converts a Validation to and from an Android Parcel and wraps one instance for use where a
 * Parcelable is required. writeToParcel and CREATOR each start a new identity map and delegate to
 * the static write and read. Each object goes out as an integer key followed by its fields, or as
 * the key alone if it was already written in the same pass. read must take the fields in exactly
 * the order write puts them.
 */
package done.webee.xxnv.data.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Validation$$Parcelable implements ParcelWrapper<Validation>, Parcelable {

    /**
     * The framework rebuilds wrappers here, and each parcel gets its own identity map, so keys
     * from one parcel mean nothing in another.
     */
    public static final Parcelable.Creator<Validation$$Parcelable> CREATOR = new Parcelable.Creator<Validation$$Parcelable>() {
        @Override
        public Validation$$Parcelable createFromParcel(Parcel parcel) {
            return new Validation$$Parcelable(Validation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Validation$$Parcelable[] newArray(int size) {
            return new Validation$$Parcelable[size];
        }
    };
    private Validation validation$$0;

    public Validation$$Parcelable(Validation validation) {
        validation$$0 = validation;
    }

    public static Validation read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int id;
        id = parcel.readInt();

        if (parcelIdentityMap.containsKey(id)) {
            if (!parcelIdentityMap.isReserved(id)) {
                return (Validation) parcelIdentityMap.get(id);
            } else {
                // A key still marked reserved cannot be resolved to a finished instance, so
                // reading stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int realId = parcelIdentityMap.reserve();
            Validation parcel$$0 = new Validation();

            parcelIdentityMap.put(realId, parcel$$0);

            boolean isRequired$$0;
            // The boolean is stored as an int, and only 1 reads back as true.
            isRequired$$0 = parcel.readInt() == 1;
            parcel$$0.isRequired = isRequired$$0;

            String rule$$0;
            rule$$0 = parcel.readString();
            parcel$$0.rule = rule$$0;

            String message$$0;
            message$$0 = parcel.readString();
            parcel$$0.message = message$$0;

            // Once filled, the instance is stored under the key from the parcel, so a later repeat
            // of that key returns this same object.
            parcelIdentityMap.put(id, parcel$$0);

            return parcel$$0;
        }
    }

    public static void write(Validation parcel$$0, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id;

        id = parcelIdentityMap.getKey(parcel$$0);

        // getKey gives -1 for an object not yet written in this pass, and a known object is
        // written as its key only.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelIdentityMap.put(parcel$$0);

            parcel.writeInt(id);

            // Written as 1 or 0 to match the == 1 test in read.
            parcel.writeInt(parcel$$0.isRequired ? 1 : 0);

            parcel.writeString(parcel$$0.rule);

            parcel.writeString(parcel$$0.message);
        }
    }

    @Override
    public Validation getParcel() {
        return validation$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection parcelIdentityMap = new IdentityCollection();
        write(validation$$0, parcel, flags, parcelIdentityMap);
    }


}
