/*
 * Writes a Preference into an Android Parcel as an identity int, its nested PreferenceName, a 0/1
 * int for the selected flag, and the int id, and reads them back in that order. PreferenceName
 * goes through the same IdentityCollection. So two preferences sharing one name object in a pass
 * write the name once and come back sharing it again.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Preference$$Parcelable
    implements Parcelable, ParcelWrapper<Preference>
{

    private Preference preference$$0;

    public static final Creator<Preference$$Parcelable> CREATOR = new Creator<Preference$$Parcelable>() {

        @Override
        public Preference$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Preference$$Parcelable(Preference$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Preference$$Parcelable[] newArray(int size)
        {
            return new Preference$$Parcelable[size];
        }
    }
;

    public Preference$$Parcelable(Preference preference)
    {
        this.preference$$0 = preference;
    }

    public static Preference read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        Preference preference;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            preference = (Preference)identityMap.get(identity);
        } else
        {
            int reservedId = identityMap.reserve();
            preference = new Preference();
            identityMap.put(reservedId, preference);
            // Read before the flag and id because write emits the name first. The shared map lets
            // a repeated name resolve to the instance already built.
            preference.preferenceName = PreferenceName$$Parcelable.read(parcel, identityMap);
            boolean selected;
            // Only 1 maps to true. write emits only 0 or 1, and any other int here reads as false,
            // e.g. 2 gives false.
            if(parcel.readInt() == 1)
            {
                selected = true;
            } else
            {
                selected = false;
            }
            preference.isSelected = selected;
            preference.id = parcel.readInt();
            identityMap.put(identity, preference);
        }
        return preference;
    }

    public static void write(Preference preference, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 from getKey marks a preference not yet in this map. Otherwise only its id is written,
        // and the read side returns the earlier instance.
        int id = identityMap.getKey(preference);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            parcel.writeInt(identityMap.put(preference));
            PreferenceName$$Parcelable.write(preference.preferenceName, parcel, flags, identityMap);
            // The flag travels as an int, true as 1 and false as 0, which read turns back with an
            // equals-1 test.
            int selected;
            if(preference.isSelected)
            {
                selected = 1;
            } else
            {
                selected = 0;
            }
            parcel.writeInt(selected);
            parcel.writeInt(preference.id);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Preference getParcel()
    {
        return this.preference$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(this.preference$$0, parcel, flags, new IdentityCollection());
    }

}
