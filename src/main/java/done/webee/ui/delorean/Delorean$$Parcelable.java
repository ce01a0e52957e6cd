/*
 * Copies a Delorean into an Android Parcel and rebuilds it, so it can travel in a Bundle.
 * writeToParcel and createFromParcel each start a fresh IdentityCollection and hand it to the
 * static write and read methods. That collection maps each instance to an int key. An instance
 * already written in the same pass is sent as its key alone, and read returns the instance it
 * already built for that key. write and read must list the fields in the same order: orientation
 * name, positive title, link, description, title, cancelable flag, negative title.
 */
package done.webee.ui.delorean;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

// Implementation of the Parcelable interface for Delorean
public class Delorean$$Parcelable
        implements Parcelable, ParcelWrapper<Delorean>
{

    public final static Parcelable.Creator<Delorean$$Parcelable> CREATOR = new Creator<Delorean$$Parcelable>() {


        @Override
        public Delorean$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel is read with its own identity map, so keys from an earlier parcel never
            // match.
            return new Delorean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Delorean$$Parcelable[] newArray(int size) {
            return new Delorean$$Parcelable[size] ;
        }

    }
    ;
    private Delorean delorean;

    public Delorean$$Parcelable(Delorean delorean) {
        this.delorean = delorean;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(delorean, parcel, flags, new IdentityCollection());
    }

    public static void write(Delorean delorean, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written. For example, the first write of an
        // object puts it under a new key and writes all its fields, while a second write of the
        // same object writes only that key.
        int identity = identityMap .getKey(delorean);
        if (identity != -1) {
            parcel .writeInt(identity);
        }  else {
            parcel .writeInt(identityMap .put(delorean));
            // The enum goes over by name, and null is written as a null string so read can restore
            // null.
            parcel .writeString(delorean .orientationType == null?null:delorean .orientationType.name());
            parcel .writeString(delorean .positiveActionTitle);
            parcel .writeString(delorean .link);
            parcel .writeString(delorean .description);
            parcel .writeString(delorean .title);
            // The boolean goes over as an int, 1 or 0.
            parcel .writeInt(delorean .isCancelable ? 1 : 0);
            parcel .writeString(delorean .negativeActionTitle);
        }
    }

    public static Delorean read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known key means the instance was already built earlier in this pass, so no field data
        // follows it in the parcel.
        if (identityMap .containsKey(identity)) {
            // A key that is reserved but not yet filled means the object refers back to itself
            // while it is still being built.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Delorean) identityMap .get(identity));
         } else {
            // The slot is reserved and filled before any fields are read, so nested references
            // back to this object can resolve to it.
            int index = identityMap .reserve();
            Delorean readDelorean = new Delorean();
            identityMap .put(index, readDelorean);
            String orientationName = parcel .readString();
            // Enum.valueOf throws IllegalArgumentException if the name matches no OrientationType
            // constant.
            readDelorean .orientationType = orientationName == null?null:Enum.valueOf(DeloreanDialogFragment.OrientationType.class, orientationName);
            readDelorean .positiveActionTitle = parcel .readString();
            readDelorean .link = parcel .readString();
            readDelorean .description = parcel .readString();
            readDelorean .title = parcel .readString();
            // Any value other than 1 reads as false.
            readDelorean .isCancelable = (parcel .readInt() == 1);
            readDelorean .negativeActionTitle = parcel .readString();
            identityMap .put(identity, readDelorean);
            return readDelorean;
        }
    }

    @Override
    public Delorean getParcel() {
        return delorean;
    }

}
