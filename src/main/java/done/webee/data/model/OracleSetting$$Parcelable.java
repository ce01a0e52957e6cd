/*
 * Wraps an OracleSetting so it can travel through an Android Parcel, writing and reading its hotel
 * id and then its nested config in one fixed order. Both directions pass one IdentityCollection
 * into the OracleConfig calls, so an object met a second time in the same pass is sent as only its
 * id and rebuilt as the same instance. writeToParcel and CREATOR each start a fresh collection, so
 * this sharing holds only within one parcel pass.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class OracleSetting$$Parcelable
    implements Parcelable, ParcelWrapper<OracleSetting>
{

    /**
     * The wrapped instance, set once by the constructor and returned unchanged by getParcel.
     */
    private OracleSetting oracleSetting$$0;

    public static final Creator<OracleSetting$$Parcelable> CREATOR = new Creator<OracleSetting$$Parcelable>() {

        @Override
        public OracleSetting$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OracleSetting$$Parcelable(OracleSetting$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OracleSetting$$Parcelable[] newArray(int size)
        {
            return new OracleSetting$$Parcelable[size];
        }
    }
;

    public OracleSetting$$Parcelable(OracleSetting setting)
    {
        this.oracleSetting$$0 = setting;
    }

    /**
     * Reads an id first. An id already filled in the map returns that earlier instance, a reserved
     * but unfilled one throws, and an unseen one is built from the string and config that follow.
     */
    public static OracleSetting read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        OracleSetting setting;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            setting = (OracleSetting)identityMap.get(identity);
        } else
        {
            int reservedId = identityMap.reserve();
            setting = new OracleSetting();
            identityMap.put(reservedId, setting);
            setting.hotelId = parcel.readString();
            setting.config = OracleConfig$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, setting);
        }
        return setting;
    }

    public static void write(OracleSetting setting, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet in this map. For example, writing one setting
        // twice with the same map emits the id and all fields the first time, and only the int id
        // the second time.
        int id = identityMap.getKey(setting);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            parcel.writeInt(identityMap.put(setting));
            parcel.writeString(setting.hotelId);
            OracleConfig$$Parcelable.write(setting.config, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public OracleSetting getParcel()
    {
        return this.oracleSetting$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(this.oracleSetting$$0, parcel, flags, new IdentityCollection());
    }

}
