/*
 * Moves a PreferenceName through an Android Parcel as an identity int followed by its six string
 * fields in the fixed order ar, de, ru, en, it, tr. read and write must keep that order exactly.
 * The strings are positional and all of one type, so a swap would not fail; it would put each
 * value in the wrong field.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PreferenceName$$Parcelable
    implements Parcelable, ParcelWrapper<PreferenceName>
{

    private PreferenceName preferenceName$$0;

    public static final Creator<PreferenceName$$Parcelable> CREATOR = new Creator<PreferenceName$$Parcelable>() {

        @Override
        public PreferenceName$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PreferenceName$$Parcelable(PreferenceName$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PreferenceName$$Parcelable[] newArray(int size)
        {
            return new PreferenceName$$Parcelable[size];
        }
    }
;

    public PreferenceName$$Parcelable(PreferenceName name)
    {
        this.preferenceName$$0 = name;
    }

    /**
     * Builds a fresh object only for an id not yet in the map. A known, filled id returns the
     * stored instance without reading any strings, and a reserved one throws
     * ParcelerRuntimeException.
     */
    public static PreferenceName read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        PreferenceName name;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            name = (PreferenceName)identityMap.get(identity);
        } else
        {
            // The new object takes the reserved slot before the strings are read, and is stored
            // again under the parcel's id once all six are in.
            int reservedId = identityMap.reserve();
            name = new PreferenceName();
            identityMap.put(reservedId, name);
            name.ar = parcel.readString();
            name.de = parcel.readString();
            name.ru = parcel.readString();
            name.en = parcel.readString();
            name.it = parcel.readString();
            name.tr = parcel.readString();
            identityMap.put(identity, name);
        }
        return name;
    }

    public static void write(PreferenceName name, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // On a repeat within one pass only the id is written, so the six strings appear once per
        // distinct object.
        int id = identityMap.getKey(name);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            parcel.writeInt(identityMap.put(name));
            parcel.writeString(name.ar);
            parcel.writeString(name.de);
            parcel.writeString(name.ru);
            parcel.writeString(name.en);
            parcel.writeString(name.it);
            parcel.writeString(name.tr);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public PreferenceName getParcel()
    {
        return this.preferenceName$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(this.preferenceName$$0, parcel, flags, new IdentityCollection());
    }

}
