/*
 * Wraps a CardModel so it can travel in an Android Parcel, as Parcels.unwrap expects for this
 * screen's intent data. write emits an identity key and then the fields, and read must consume
 * them in the same order: key, withPictures as 1 or 0, subTitle, photo, id, title. An
 * IdentityCollection maps keys to instances, so an object already written in the same pass is sent
 * as its key alone and read back as the same instance.
 */
package done.webee.ui.card_list;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class CardModel$$Parcelable
        implements android.os.Parcelable, ParcelWrapper<done.webee.ui.card_list.CardModel> {

    /**
     * Each parcel read starts with a fresh IdentityCollection, so shared identity holds only
     * within one parcel.
     */
    public static final Parcelable.Creator<CardModel$$Parcelable> CREATOR = new Parcelable.Creator<CardModel$$Parcelable>() {

        public CardModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CardModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CardModel$$Parcelable[] newArray(int size) {
            return new CardModel$$Parcelable[size];
        }

    };

    private done.webee.ui.card_list.CardModel cardModel$$0;

    public CardModel$$Parcelable(done.webee.ui.card_list.CardModel cardModel$$2) {
        cardModel$$0 = cardModel$$2;
    }

    public static done.webee.ui.card_list.CardModel read(Parcel parcel,
                                                         IdentityCollection identityMap) {
        int key;
        key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (CardModel) identityMap.get(key);
        }
        done.webee.ui.card_list.CardModel cardModel;
        // The new instance is registered under a reserved token before its fields are read.
        // Meeting that reservation again means a loop, which triggers the exception above.
        int token = identityMap.reserve();
        cardModel = new CardModel();
        identityMap.put(token, cardModel);
        cardModel.withPictures = parcel.readInt() == 1;
        cardModel.subTitle = parcel.readString();
        cardModel.photo = parcel.readString();
        cardModel.id = parcel.readString();
        cardModel.title = parcel.readString();

        identityMap.put(key, cardModel);
        return cardModel;
    }

    public static void write(done.webee.ui.card_list.CardModel cardModel,
                             Parcel parcel,
                             int flags,
                             IdentityCollection identityMap) {
        int key;
        // getKey returns -1 for an instance not yet written. Otherwise only the earlier key is
        // written, and read resolves it from its map.
        key = identityMap.getKey(cardModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }

        parcel.writeInt(identityMap.put(cardModel));
        parcel.writeInt(cardModel.withPictures ? 1 : 0);
        parcel.writeString(cardModel.subTitle);
        parcel.writeString(cardModel.photo);
        parcel.writeString(cardModel.id);
        parcel.writeString(cardModel.title);
    }

    @Override
    public done.webee.ui.card_list.CardModel getParcel() {
        return cardModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cardModel$$0, parcel, flags, new IdentityCollection());
    }

}
