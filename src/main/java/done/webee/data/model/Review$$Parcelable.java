/*
 * Writes a Review's six string fields into an Android Parcel and reads them back in the same
 * order, so a Review can travel inside a Parcelable. The record starts with an int id from an
 * IdentityCollection: a Review already in the map is written as that id alone, and reading a known
 * id returns the stored instance.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Review$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Review> {

    /**
     * Each rebuild starts with an empty IdentityCollection, so ids only refer to objects inside
     * the same parcel.
     */
    public static final Creator<Review$$Parcelable> CREATOR = new Creator<Review$$Parcelable>() {
        @Override
        public Review$$Parcelable createFromParcel(Parcel parcel) {
            return new Review$$Parcelable(Review$$Parcelable.read(parcel, new IdentityCollection()));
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
        write(review, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the leading id; a known id returns the stored Review without reading anything else,
     * and a new id is followed by six strings.
     */
    public static done.webee.data.model.Review read(Parcel parcel, IdentityCollection identityMap) {
        done.webee.data.model.Review review;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (done.webee.data.model.Review) identityMap.get(identity);
        } else {
            // Register the new instance before reading its fields so nested references resolve to it.
            int registeredId = identityMap.reserve();
            review = new done.webee.data.model.Review();
            identityMap.put(registeredId, review);
            // Reads date, review, name, rating, photo, id, the same order write uses; swapping two
            // lines here silently swaps the values.
            review.date = parcel.readString();
            review.review = parcel.readString();
            review.name = parcel.readString();
            review.rating = parcel.readString();
            review.photo = parcel.readString();
            review.id = parcel.readString();
            // Stores the finished Review under the parcel's id so later references to that id
            // return it.
            identityMap.put(identity, review);
        }
        return review;
    }

    /**
     * getKey gives -1 for a Review not yet in the map; only then are the fields written after the
     * new id, so one instance is written in full once per parcel.
     */
    public static void write(done.webee.data.model.Review review, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(review);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(review));
            parcel.writeString(review.date);
            parcel.writeString(review.review);
            parcel.writeString(review.name);
            parcel.writeString(review.rating);
            parcel.writeString(review.photo);
            parcel.writeString(review.id);
        }
    }
}
