/*
 * Wraps a PushData as a Parcelable for the Parceler library, so it can travel in an Intent or a
 * Bundle. write stores an identity number followed by eighteen string fields in a fixed order, and
 * read consumes them in exactly that order, so adding, removing or reordering a field means
 * changing both methods together. An IdentityCollection tracks the instances already handled in
 * one pass. This lets a repeated instance be written as just its number and restored as the same
 * object.
 */
package done.webee.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PushData$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.firebase.PushData>
{

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel hands it back.
     */
    private done.webee.firebase.PushData pushData$$19;
    public static final Parcelable.Creator<PushData$$Parcelable> CREATOR = new Creator<PushData$$Parcelable>() {


        @Override
        public done.webee.firebase.PushData$$Parcelable createFromParcel(Parcel parcel$$23) {
            // Each unparcel starts with a fresh IdentityCollection, so identity numbers never
            // carry over between parcels; writeToParcel does the same on the writing side.
            return new done.webee.firebase.PushData$$Parcelable(read(parcel$$23, new IdentityCollection()));
        }

        @Override
        public done.webee.firebase.PushData$$Parcelable[] newArray(int size) {
            return new done.webee.firebase.PushData$$Parcelable[size] ;
        }

    };

    public PushData$$Parcelable(done.webee.firebase.PushData pushData$$17) {
        pushData$$19 = pushData$$17;
    }

    @Override
    public void writeToParcel(Parcel parcel$$14, int flags) {
        write(pushData$$19, parcel$$14, flags, new IdentityCollection());
    }

    public static void write(done.webee.firebase.PushData pushData$$1, Parcel parcel$$6, int flags, IdentityCollection identityMap$$2) {
        // getKey returns -1 for an instance not yet seen in this pass.
        int identity$$3 = identityMap$$2 .getKey(pushData$$1);
        if (identity$$3 != (- 1)) {
            // The instance was already written in this pass, so only its identity number goes out,
            // and read resolves that number from its map.
            parcel$$6 .writeInt(identity$$3);
        } else {
            // put assigns a new identity. It is written first so that read can register the object
            // before reading its fields.
            parcel$$6 .writeInt(identityMap$$2 .put(pushData$$1));
            // The field order from here must match read exactly; for example, the third string is
            // surveyId on both sides.
            parcel$$6 .writeString(pushData$$1 .surveyType);
            parcel$$6 .writeString(pushData$$1 .image);
            parcel$$6 .writeString(pushData$$1 .surveyId);
            parcel$$6 .writeString(pushData$$1 .description);
            parcel$$6 .writeString(pushData$$1 .hotelId);
            parcel$$6 .writeString(pushData$$1 .title);
            parcel$$6 .writeString(pushData$$1 .body);
            parcel$$6 .writeString(pushData$$1 .url);
            parcel$$6 .writeString(pushData$$1 .bookingId);
            parcel$$6 .writeString(pushData$$1 .positiveActionParameter);
            parcel$$6 .writeString(pushData$$1 .positiveActionTitle);
            parcel$$6 .writeString(pushData$$1 .requestId);
            parcel$$6 .writeString(pushData$$1 .negativeActionUrl);
            parcel$$6 .writeString(pushData$$1 .notificationId);
            parcel$$6 .writeString(pushData$$1 .negativeActionTitle);
            parcel$$6 .writeString(pushData$$1 .parameters);
            parcel$$6 .writeString(pushData$$1 .uniqueId);
            parcel$$6 .writeString(pushData$$1 .direction);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public done.webee.firebase.PushData getParcel() {
        return pushData$$19;
    }

    public static done.webee.firebase.PushData read(Parcel parcel$$15, IdentityCollection identityMap$$5) {
        done.webee.firebase.PushData pushData$$4;
        // The leading int is the identity number that write emitted.
        int id$$21 = parcel$$15 .readInt();
        if (identityMap$$5 .containsKey(id$$21)) {
            // A reserved id means this object is still being built further up the same read, so
            // reading stops with an exception instead of returning an unfinished object.
            if (identityMap$$5 .isReserved(id$$21)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The object was seen earlier in this read, so the same instance is reused instead of
            // a copy being built.
            pushData$$4 = ((done.webee.firebase.PushData) identityMap$$5 .get(id$$21));
        } else {
            // A slot is reserved before construction, and the empty object is stored at once so
            // that nested back-references can resolve while the fields are read.
            int id$$22 = identityMap$$5 .reserve();
            pushData$$4 = new done.webee.firebase.PushData();
            identityMap$$5 .put(id$$22, pushData$$4);
            pushData$$4 .surveyType = parcel$$15 .readString();
            pushData$$4 .image = parcel$$15 .readString();
            pushData$$4 .surveyId = parcel$$15 .readString();
            pushData$$4 .description = parcel$$15 .readString();
            pushData$$4 .hotelId = parcel$$15 .readString();
            pushData$$4 .title = parcel$$15 .readString();
            pushData$$4 .body = parcel$$15 .readString();
            pushData$$4 .url = parcel$$15 .readString();
            pushData$$4 .bookingId = parcel$$15 .readString();
            pushData$$4 .positiveActionParameter = parcel$$15 .readString();
            pushData$$4 .positiveActionTitle = parcel$$15 .readString();
            pushData$$4 .requestId = parcel$$15 .readString();
            pushData$$4 .negativeActionUrl = parcel$$15 .readString();
            pushData$$4 .notificationId = parcel$$15 .readString();
            pushData$$4 .negativeActionTitle = parcel$$15 .readString();
            pushData$$4 .parameters = parcel$$15 .readString();
            pushData$$4 .uniqueId = parcel$$15 .readString();
            pushData$$4 .direction = parcel$$15 .readString();
            // The object is also registered under the identity read from the parcel, so later
            // back-references carrying that number find it.
            identityMap$$5 .put(id$$21, pushData$$4);
        }
        return pushData$$4;
    }

}
