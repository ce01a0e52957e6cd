/*
 * Converts a Page to and from an Android Parcel and wraps one instance as a Parcelable. Writing a
 * Page walks into Header$$Parcelable and Body$$Parcelable with one identity map. Any object
 * reached twice under the page is therefore written once and restored as a shared instance. The
 * field order of image, header, id and body must be the same in read and write.
 */
package done.webee.xxnv.data.skarlet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Page$$Parcelable implements ParcelWrapper<Page>, Parcelable {

    public static final Parcelable.Creator<Page$$Parcelable> CREATOR = new Parcelable.Creator<Page$$Parcelable>() {
        @Override
        public Page$$Parcelable createFromParcel(Parcel parcel) {
            return new Page$$Parcelable(Page$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Page$$Parcelable[] newArray(int size) {
            return new Page$$Parcelable[size];
        }
    };
    private Page page$$0;

    public Page$$Parcelable(Page page) {
        page$$0 = page;
    }

    public static Page read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int id;
        id = parcel.readInt();

        if (parcelIdentityMap.containsKey(id)) {
            if (!parcelIdentityMap.isReserved(id)) {
                return (Page) parcelIdentityMap.get(id);
            } else {
                // Thrown when the key names an object whose read has been reserved but not
                // finished.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int realId = parcelIdentityMap.reserve();
            Page parcel$$0 = new Page();

            parcelIdentityMap.put(realId, parcel$$0);

            String image$$0;
            image$$0 = parcel.readString();
            parcel$$0.image = image$$0;

            done.webee.xxnv.data.skarlet.Header header$$1;

            // The Header and its Data are fully read before id, matching the order write used.
            header$$1 = Header$$Parcelable.read(parcel, parcelIdentityMap);

            parcel$$0.header = header$$1;

            String id$$0;
            id$$0 = parcel.readString();
            parcel$$0.id = id$$0;

            done.webee.xxnv.data.skarlet.Body body$$1;

            // The Body reads its sections with the same map, so repeated keys anywhere in the page
            // resolve to instances built earlier in this read.
            body$$1 = Body$$Parcelable.read(parcel, parcelIdentityMap);

            parcel$$0.body = body$$1;

            // Stored under the parcel's key last, after header and body are complete.
            parcelIdentityMap.put(id, parcel$$0);

            return parcel$$0;
        }
    }

    public static void write(Page parcel$$0, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id;

        id = parcelIdentityMap.getKey(parcel$$0);

        // A Page already written in this pass goes out as its key alone.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelIdentityMap.put(parcel$$0);

            parcel.writeInt(id);

            parcel.writeString(parcel$$0.image);

            Header$$Parcelable.write(parcel$$0.header, parcel, i, parcelIdentityMap);

            parcel.writeString(parcel$$0.id);

            Body$$Parcelable.write(parcel$$0.body, parcel, i, parcelIdentityMap);

        }
    }

    @Override
    public Page getParcel() {
        return page$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // One map covers the whole page, so sharing is detected across header and body but not
        // across separate parcels.
        IdentityCollection parcelIdentityMap = new IdentityCollection();
        write(page$$0, parcel, flags, parcelIdentityMap);
    }


}
