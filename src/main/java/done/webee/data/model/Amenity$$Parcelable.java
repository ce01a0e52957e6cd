/*
 * Moves an Amenity through an Android Parcel as an identity key followed by its icon and title
 * strings. write and read share an IdentityCollection, so an amenity repeated in one pass is
 * written once and then referenced by key. CREATOR starts each read with a fresh map, and read
 * consumes values in the same order that write produces them.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Amenity$$Parcelable implements Parcelable, ParcelWrapper<Amenity> {

    private Amenity amenity$$0;
    public static final Parcelable.Creator<Amenity$$Parcelable> CREATOR = new Parcelable.Creator<Amenity$$Parcelable>() {
        @Override
        public Amenity$$Parcelable createFromParcel(Parcel parcel) {
            return new Amenity$$Parcelable(Amenity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Amenity$$Parcelable[] newArray(int size) {
            return new Amenity$$Parcelable[size];
        }
    };

    public Amenity$$Parcelable(Amenity amenity) {
        this.amenity$$0 = amenity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.amenity$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for a new amenity. It then gets a key from put and its two strings follow;
     * otherwise only the existing key is written.
     */
    public static void write(Amenity amenity, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(amenity);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(amenity));
            parcel.writeString(amenity.icon);
            parcel.writeString(amenity.title);
        }
    }

    public static Amenity read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key that is still reserved points at an object that is not finished, so it is rejected
        // rather than returned.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Amenity)identityMap.get(identity);
            }
        } else {
            // The blank amenity is registered before its strings are read and is registered again
            // under the parcel key when complete.
            int reservation = identityMap.reserve();
            Amenity amenity = new Amenity();
            identityMap.put(reservation, amenity);
            amenity.icon = parcel.readString();
            amenity.title = parcel.readString();
            identityMap.put(identity, amenity);
            return amenity;
        }
    }

    @Override
    public Amenity getParcel() {
        return this.amenity$$0;
    }
}
