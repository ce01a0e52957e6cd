/*
 * Writes a Header into an Android Parcel and reads it back, wrapping one instance as a Parcelable.
 * The header's Data goes first through Data$$Parcelable with the shared identity map, followed by
 * the type string, and read takes them in the same order. Page$$Parcelable calls the static pair
 * with its own map, while CREATOR and writeToParcel each begin with an empty one.
 */
package done.webee.xxnv.data.skarlet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Header$$Parcelable implements ParcelWrapper<Header>, Parcelable {

    public static final Parcelable.Creator<Header$$Parcelable> CREATOR = new Parcelable.Creator<Header$$Parcelable>() {
        @Override
        public Header$$Parcelable createFromParcel(Parcel parcel) {
            return new Header$$Parcelable(Header$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Header$$Parcelable[] newArray(int size) {
            return new Header$$Parcelable[size];
        }
    };
    private Header header$$0;

    public Header$$Parcelable(Header header) {
        header$$0 = header;
    }

    public static Header read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int id;
        id = parcel.readInt();

        // A key seen before in this read returns the same Header, and a key that is only reserved
        // ends the read with an exception.
        if (parcelIdentityMap.containsKey(id)) {
            if (!parcelIdentityMap.isReserved(id)) {
                return (Header) parcelIdentityMap.get(id);
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int realId = parcelIdentityMap.reserve();
            Header parcel$$0 = new Header();

            parcelIdentityMap.put(realId, parcel$$0);

            done.webee.xxnv.data.skarlet.Data data$$1;

            // Data's entire record, including its nested action button, is read before the type
            // string.
            data$$1 = Data$$Parcelable.read(parcel, parcelIdentityMap);

            parcel$$0.data = data$$1;

            String type$$0;
            type$$0 = parcel.readString();
            parcel$$0.type = type$$0;

            parcelIdentityMap.put(id, parcel$$0);

            return parcel$$0;
        }
    }

    public static void write(Header parcel$$0, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id;

        id = parcelIdentityMap.getKey(parcel$$0);

        // Already written in this pass, so only the key is sent.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelIdentityMap.put(parcel$$0);

            parcel.writeInt(id);

            // Shares the map, so a Data already sent by an earlier object is written as its key
            // only.
            Data$$Parcelable.write(parcel$$0.data, parcel, i, parcelIdentityMap);

            parcel.writeString(parcel$$0.type);

        }
    }

    @Override
    public Header getParcel() {
        return header$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection parcelIdentityMap = new IdentityCollection();
        write(header$$0, parcel, flags, parcelIdentityMap);
    }


}
