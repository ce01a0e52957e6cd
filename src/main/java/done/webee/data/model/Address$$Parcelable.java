/*
 * Writes and reads an Address to and from an Android Parcel, wrapping one instance for Android's
 * Parcelable contract. The static write and read share an IdentityCollection with callers such as
 * Booking$$Parcelable, so an address already seen in the same pass is stored only as its integer
 * key. Fields travel as five strings in a fixed order, and read must mirror write exactly.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {

    private Address address$$0;
    public static final Parcelable.Creator<Address$$Parcelable> CREATOR = new Parcelable.Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(Address$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };

    public Address$$Parcelable(Address address) {
        this.address$$0 = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.address$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An unseen address gets a new key from put, followed by its strings. The order here (country,
     * city, line, postalCode, neighborhood) is not declaration order, and read depends on it.
     */
    public static void write(Address address, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(address);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(address));
            parcel.writeString(address.country);
            parcel.writeString(address.city);
            parcel.writeString(address.line);
            parcel.writeString(address.postalCode);
            parcel.writeString(address.neighborhood);
        }
    }

    public static Address read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the earlier instance. A key still reserved means the object is not
        // yet built, and reading stops with ParcelerRuntimeException.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Address)identityMap.get(identity);
            }
        } else {
            // Puts the blank instance into the map before its strings are read, then records it
            // again under the parcel's key once it is filled.
            int reservation = identityMap.reserve();
            Address address = new Address();
            identityMap.put(reservation, address);
            address.country = parcel.readString();
            address.city = parcel.readString();
            address.line = parcel.readString();
            address.postalCode = parcel.readString();
            address.neighborhood = parcel.readString();
            identityMap.put(identity, address);
            return address;
        }
    }

    @Override
    public Address getParcel() {
        return this.address$$0;
    }
}
