/*
 * Carries a PageType enum value through an Android Parcel by its name. write emits an identity key
 * and then the constant's name, or null for a null value. read looks up the key and, for a new
 * key, turns the name back into a constant with Enum.valueOf. A name with no matching constant
 * makes valueOf throw IllegalArgumentException, so renaming a constant breaks reading parcels that
 * still hold the old name.
 */
package done.webee.ui.card_list;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PageType$$Parcelable
        implements android.os.Parcelable, ParcelWrapper<done.webee.ui.card_list.PageType> {

    public static final Parcelable.Creator<PageType$$Parcelable> CREATOR = new Parcelable.Creator<PageType$$Parcelable>() {

        public PageType$$Parcelable createFromParcel(Parcel parcel) {
            return new PageType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PageType$$Parcelable[] newArray(int size) {
            return new PageType$$Parcelable[size];
        }

    };

    private done.webee.ui.card_list.PageType pageType$$0;

    public PageType$$Parcelable(done.webee.ui.card_list.PageType pageType$$2) {
        pageType$$0 = pageType$$2;
    }

    public static done.webee.ui.card_list.PageType read(Parcel parcel,
                                                        IdentityCollection identityMap) {
        int key;
        key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (PageType) identityMap.get(key);
        }
        java.lang.String string;
        done.webee.ui.card_list.PageType pageType;
        string = parcel.readString();
        // A null string maps back to a null PageType. The result is cached under the key, so a
        // repeated key returns the same value.
        pageType = string == null ? null : (done.webee.ui.card_list.PageType) Enum.valueOf(done.webee.ui.card_list.PageType.class, string);;
        identityMap.put(key, pageType);
        return pageType;
    }

    public static void write(done.webee.ui.card_list.PageType pageType, Parcel parcel, int flags,
                             IdentityCollection identityMap) {
        int key;
        key = identityMap.getKey(pageType);
        // A value already written in this pass is sent as its key alone.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(pageType));
        java.lang.String string;
        string = (pageType == null) ? null : pageType.name();;
        parcel.writeString(string);
    }

    @Override
    public done.webee.ui.card_list.PageType getParcel() {
        return pageType$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pageType$$0, parcel, flags, new IdentityCollection());
    }

}
