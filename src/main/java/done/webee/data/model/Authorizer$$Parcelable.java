/*
 * Moves an Authorizer through an Android Parcel as an identity key and then three strings. write
 * and read share an IdentityCollection, so an instance repeated within one pass is stored once and
 * then referenced by key. CREATOR starts every read with a fresh map. The string order in write is
 * firebaseServerKey, body, userPoolId, and read must follow the same order.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Authorizer$$Parcelable implements Parcelable, ParcelWrapper<Authorizer> {

    private Authorizer authorizer$$0;
    public static final Parcelable.Creator<Authorizer$$Parcelable> CREATOR = new Parcelable.Creator<Authorizer$$Parcelable>() {
        @Override
        public Authorizer$$Parcelable createFromParcel(Parcel parcel) {
            return new Authorizer$$Parcelable(Authorizer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Authorizer$$Parcelable[] newArray(int size) {
            return new Authorizer$$Parcelable[size];
        }
    };

    public Authorizer$$Parcelable(Authorizer authorizer) {
        this.authorizer$$0 = authorizer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.authorizer$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * When getKey returns -1, put assigns a key and the three strings are written. Otherwise only
     * the existing key goes out.
     */
    public static void write(Authorizer authorizer, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(authorizer);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(authorizer));
            parcel.writeString(authorizer.firebaseServerKey);
            parcel.writeString(authorizer.body);
            parcel.writeString(authorizer.userPoolId);
        }
    }

    public static Authorizer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved key means the referenced object is still being built, so reading stops with
        // an exception.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Authorizer)identityMap.get(identity);
            }
        } else {
            // The new instance enters the map before its strings are read and is stored under the
            // parcel key at the end.
            int reservation = identityMap.reserve();
            Authorizer authorizer = new Authorizer();
            identityMap.put(reservation, authorizer);
            authorizer.firebaseServerKey = parcel.readString();
            authorizer.body = parcel.readString();
            authorizer.userPoolId = parcel.readString();
            identityMap.put(identity, authorizer);
            return authorizer;
        }
    }

    @Override
    public Authorizer getParcel() {
        return this.authorizer$$0;
    }
}
