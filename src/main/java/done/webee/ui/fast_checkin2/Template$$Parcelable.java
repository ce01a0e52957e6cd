/*
 * Writes a Template into an Android Parcel and reads it back with Parceler's identity tracking.
 * The record is an id, the covid statement string, the guest sections, the GenericService record,
 * and then the booking-maker sections. read must consume exactly this order, and each section list
 * uses a count of -1 for null. Sections go through Section$$Parcelable and the service through
 * GenericService$$Parcelable with the same IdentityCollection, so a Section placed in both lists
 * is written once and read back as one shared object.
 */
package done.webee.ui.fast_checkin2;

import android.os.Parcel;
import android.os.Parcelable;

import done.webee.data.model.GenericService$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Template$$Parcelable
        implements Parcelable, ParcelWrapper<Template>
{

    private Template template$$0;

    public Template$$Parcelable(Template template$$0)
    {
        this.template$$0 = template$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A new IdentityCollection per top-level write keeps ids local to this parcel.
        write(template$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Template template$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$1)
    {
        // -1 from getKey means this Template has not yet been written to this parcel.
        int identity$$4 = identityMap$$1.getKey(template$$2);
        if(identity$$4 != -1)
        {
            // Already written: only the reference id goes into the parcel
            parcel$$1.writeInt(identity$$4);
        }
        else
        {
            // put assigns the id before any field is written, so nested writes that reach this
            // Template again emit only that id.
            identity$$4 = identityMap$$1.put(template$$2);
            parcel$$1.writeInt(identity$$4);
            parcel$$1.writeString(template$$2.covidStatement);
            if(template$$2.guest == null)
            {
                parcel$$1.writeInt(-1);
            }
            else
            {
                parcel$$1.writeInt(template$$2.guest.size());
                Iterator iterator$$1 = template$$2.guest.iterator();
                while(iterator$$1.hasNext())
                {
                    Section section$$1 = (Section)iterator$$1.next();
                    Section$$Parcelable.write(section$$1, parcel$$1, flags$$0, identityMap$$1);
                }
            }
            // The service record sits between the two lists, so read must take it after guest and
            // before bookingMaker.
            GenericService$$Parcelable.write(template$$2.genericService, parcel$$1, flags$$0, identityMap$$1);
            if(template$$2.bookingMaker == null)
            {
                parcel$$1.writeInt(-1);
            }
            else
            {
                parcel$$1.writeInt(template$$2.bookingMaker.size());
                Iterator iterator$$2 = template$$2.bookingMaker.iterator();
                while(iterator$$2.hasNext())
                {
                    Section section$$2 = (Section)iterator$$2.next();
                    Section$$Parcelable.write(section$$2, parcel$$1, flags$$0, identityMap$$1);
                }
            }
        }
    }

    public Template getParcel()
    {
        return template$$0;
    }

    public static final Parcelable.Creator<Template$$Parcelable> CREATOR
            = new Parcelable.Creator<Template$$Parcelable>()
    {
        public Template$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new Template$$Parcelable(Template$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Template$$Parcelable[] newArray(int size)
        {
            return new Template$$Parcelable[size];
        }
    }
    ;

    public static Template read(Parcel parcel$$3, IdentityCollection identityMap$$3)
    {
        int identity$$3 = parcel$$3.readInt();
        // A known id means only a reference was written, so the instance built earlier is returned
        // without reading any fields.
        if(identityMap$$3.containsKey(identity$$3))
        {
            // Reaching a reserved id means the instance is still under construction, so the read
            // fails with ParcelerRuntimeException.
            if(identityMap$$3.isReserved(identity$$3))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Template)identityMap$$3.get(identity$$3);
        }
        else
        {
            Template template$$0;
            // Reserve an id so that references back to this instance are resolved while it is being read
            int identity$$2 = identityMap$$3.reserve();
            template$$0 = new Template();
            identityMap$$3.put(identity$$2, template$$0);
            template$$0.covidStatement = parcel$$3.readString();
            // Same null/empty rule as the writer: -1 gives null and 0 gives an empty list, while
            // for example 2 reads two Section records.
            int count$$1 = parcel$$3.readInt();
            ArrayList arraylist$$0;
            if(count$$1 < 0)
            {
                arraylist$$0 = null;
            }
            else
            {
                arraylist$$0 = new ArrayList<Section>(count$$1);
                for(int i$$2 = 0; i$$2 < count$$1; i$$2++)
                {
                    Section section$$0 = Section$$Parcelable.read(parcel$$3, identityMap$$3);
                    arraylist$$0.add(section$$0);
                }
            }
            template$$0.guest = arraylist$$0;
            template$$0.genericService = GenericService$$Parcelable.read(parcel$$3, identityMap$$3);
            // count$$1 is reused for the second list; its value now comes from the booking-maker
            // count.
            count$$1 = parcel$$3.readInt();
            ArrayList arraylist$$1;
            if(count$$1 < 0)
            {
                arraylist$$1 = null;
            }
            else
            {
                arraylist$$1 = new ArrayList<Section>(count$$1);
                for(int i$$3 = 0; i$$3 < count$$1; i$$3++)
                {
                    Section section$$1 = Section$$Parcelable.read(parcel$$3, identityMap$$3);
                    arraylist$$1.add(section$$1);
                }
            }
            template$$0.bookingMaker = arraylist$$1;
            // Stored under the parcel's id so later references to that id resolve to this object.
            identityMap$$3.put(identity$$3, template$$0);
            return template$$0;
        }
    }
}
