package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.a_2;
import de.e_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Reads the six strings in the same order that write emits them. The order differs from the field
 * declaration order, and both sides must stay in step.
 */
public class Review$$Parcelable implements Parcelable, e_2<done.webee.data.model.Review> {

    public static final Creator<Review$$Parcelable> CREATOR = new Creator<Review$$Parcelable>() {
        @Override
        public Review$$Parcelable createFromParcel(Parcel parcel) {
            return new Review$$Parcelable(Review$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public Review$$Parcelable[] newArray(int size) {
            return new Review$$Parcelable[size];
        }
    };

    private done.webee.data.model.Review review;

    public Review$$Parcelable(done.webee.data.model.Review review) {
        this.review = review;
    }

    @Override
    public done.webee.data.model.Review getParcel() {
        return review;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(review, parcel, flags, new a_2());
    }

    /**
     * A repeated identity returns the instance already built. An identity that is seen but
     * unfinished means a reference loop and throws.
     */
    public static done.webee.data.model.Review read(Parcel parcel, a_2 identityMap) {
        done.webee.data.model.Review review;
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (done.webee.data.model.Review) identityMap.b(identity);
        } else {
            // Register the new instance before reading its fields so nested references resolve to it.
            int registeredId = identityMap.g();
            review = new done.webee.data.model.Review();
            // It is registered before its fields are read, following the same scheme as the other
            // generated classes.
            identityMap.f(registeredId, review);
            review.date = parcel.readString();
            review.review = parcel.readString();
            review.name = parcel.readString();
            review.rating = parcel.readString();
            review.photo = parcel.readString();
            review.id = parcel.readString();
            // Maps the identity from the stream to the completed review.
            identityMap.f(identity, review);
        }
        return review;
    }

    /**
     * Writes only the identity for a review already in this parcel. Otherwise it registers the
     * review and writes all six strings.
     */
    public static void write(done.webee.data.model.Review review, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(review);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(review));
            parcel.writeString(review.date);
            parcel.writeString(review.review);
            parcel.writeString(review.name);
            parcel.writeString(review.rating);
            parcel.writeString(review.photo);
            parcel.writeString(review.id);
        }
    }
}
