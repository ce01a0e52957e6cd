/*
 * Moves a Page2 through an Android Parcel. write emits an identity int, then the nested Data2,
 * then the id and type strings, and read consumes them in that same order. Both directions pass
 * one IdentityCollection into the Data2 calls, so an object repeated within one pass is sent as a
 * bare id.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Page2$$Parcelable
    implements Parcelable, ParcelWrapper<Page2>
{

    private Page2 page2$$0;

    public static final Creator<Page2$$Parcelable> CREATOR = new Creator<Page2$$Parcelable>() {

        @Override
        public Page2$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Page2$$Parcelable(Page2$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Page2$$Parcelable[] newArray(int size)
        {
            return new Page2$$Parcelable[size];
        }
    }
;

    public Page2$$Parcelable(Page2 page)
    {
        this.page2$$0 = page;
    }

    /**
     * Throws ParcelerRuntimeException when the id read is reserved but not yet filled, because
     * that object is still being built further up the call chain.
     */
    public static Page2 read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        Page2 page;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            page = (Page2)identityMap.get(identity);
        } else
        {
            int reservedId = identityMap.reserve();
            page = new Page2();
            identityMap.put(reservedId, page);
            // Data2 is read before the strings because write emits it first. Changing the order on
            // either side misaligns every later field.
            page.data2 = Data2$$Parcelable.read(parcel, identityMap);
            page.id = parcel.readString();
            page.type = parcel.readString();
            identityMap.put(identity, page);
        }
        return page;
    }

    public static void write(Page2 page, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // An id of -1 means this page is new to the map, so put assigns it a fresh id and the full
        // fields follow.
        int id = identityMap.getKey(page);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            parcel.writeInt(identityMap.put(page));
            Data2$$Parcelable.write(page.data2, parcel, flags, identityMap);
            parcel.writeString(page.id);
            parcel.writeString(page.type);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Page2 getParcel()
    {
        return this.page2$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(this.page2$$0, parcel, flags, new IdentityCollection());
    }

}
