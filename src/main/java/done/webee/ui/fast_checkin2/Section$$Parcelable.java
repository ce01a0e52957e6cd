/*
 * Flattens a Section into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * to track instances already seen. write stores an id, then the title, then the item list as a
 * count followed by each Item through Item$$Parcelable. read consumes the same values in the same
 * order, so the two methods must change together. The same IdentityCollection is passed down to
 * Item writing and reading, so an object reached twice in one parcel is written once and read back
 * as one instance. CREATOR rebuilds the wrapper with a fresh map.
 */
package done.webee.ui.fast_checkin2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Section$$Parcelable
        implements Parcelable, ParcelWrapper<Section>
{

    private Section section$$0;

    public Section$$Parcelable(Section section$$0)
    {
        this.section$$0 = section$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // Each top-level write starts a new identity map, so ids only span this one parcel.
        write(section$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Section section$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$1)
    {
        // getKey gives -1 for an instance not yet in the map; any other value is the id it was
        // written under earlier.
        int identity$$3 = identityMap$$1.getKey(section$$2);
        if(identity$$3 != -1)
        {
            // Already written: only the reference id goes into the parcel
            parcel$$1.writeInt(identity$$3);
        }
        else
        {
            identity$$3 = identityMap$$1.put(section$$2);
            parcel$$1.writeInt(identity$$3);
            parcel$$1.writeString(section$$2.title);
            // A null list is written as count -1 and an empty list as 0, so read can tell them
            // apart: null comes back null, and empty comes back as an empty ArrayList.
            if(section$$2.items == null)
            {
                parcel$$1.writeInt(-1);
            }
            else
            {
                parcel$$1.writeInt(section$$2.items.size());
                Iterator iterator$$1 = section$$2.items.iterator();
                while(iterator$$1.hasNext())
                {
                    Item item$$1 = (Item)iterator$$1.next();
                    Item$$Parcelable.write(item$$1, parcel$$1, flags$$0, identityMap$$1);
                }
            }
        }
    }

    public Section getParcel()
    {
        return section$$0;
    }

    public static final Parcelable.Creator<Section$$Parcelable> CREATOR
            = new Parcelable.Creator<Section$$Parcelable>()
    {
        public Section$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new Section$$Parcelable(Section$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Section$$Parcelable[] newArray(int size)
        {
            return new Section$$Parcelable[size];
        }
    }
    ;

    public static Section read(Parcel parcel$$3, IdentityCollection identityMap$$3)
    {
        int identity$$2 = parcel$$3.readInt();
        // An id already in the map means the writer emitted only a back-reference here, so no
        // fields follow it in the parcel.
        if(identityMap$$3.containsKey(identity$$2))
        {
            // A reserved entry has no finished instance behind it, so the read throws instead of
            // returning it.
            if(identityMap$$3.isReserved(identity$$2))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Section)identityMap$$3.get(identity$$2);
        }
        else
        {
            Section section$$0;
            // Reserve an id so that references back to this instance are resolved while it is being read
            int identity$$1 = identityMap$$3.reserve();
            section$$0 = new Section();
            identityMap$$3.put(identity$$1, section$$0);
            section$$0.title = parcel$$3.readString();
            // Count example: -1 gives a null list, 0 an empty list, and 3 reads three Item records
            // back to back.
            int count$$1 = parcel$$3.readInt();
            ArrayList arraylist$$0;
            if(count$$1 < 0)
            {
                arraylist$$0 = null;
            }
            else
            {
                arraylist$$0 = new ArrayList<Item>(count$$1);
                for(int i$$2 = 0; i$$2 < count$$1; i$$2++)
                {
                    Item item$$0 = Item$$Parcelable.read(parcel$$3, identityMap$$3);
                    arraylist$$0.add(item$$0);
                }
            }
            section$$0.items = arraylist$$0;
            // Registers the instance under the id read from the parcel, so later back-references
            // to that id return this same object.
            identityMap$$3.put(identity$$2, section$$0);
            return section$$0;
        }
    }
}
