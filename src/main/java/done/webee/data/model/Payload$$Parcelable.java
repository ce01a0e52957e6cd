/*
 * Carries a Payload across an Android Parcel as an identity int followed by seven strings: survey
 * type, survey id, body, title, parameters, unique id and direction. read and write must keep this
 * exact order, because Parcel values are positional and carry no names. The IdentityCollection
 * lets a payload seen twice in one pass be written as a bare id and restored as the same instance.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Payload$$Parcelable
    implements Parcelable, ParcelWrapper<Payload>
{

    /**
     * Wrapped payload, returned as-is by getParcel and written out by writeToParcel.
     */
    private Payload payload$$0;

    public static final Creator<Payload$$Parcelable> CREATOR = new Creator<Payload$$Parcelable>() {

        @Override
        public Payload$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Payload$$Parcelable(Payload$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Payload$$Parcelable[] newArray(int size)
        {
            return new Payload$$Parcelable[size];
        }
    }
;

    public Payload$$Parcelable(Payload payload)
    {
        this.payload$$0 = payload;
    }

    /**
     * Returns the instance already mapped to the id read, or builds a new Payload. A reserved but
     * still-empty id throws, because that object's construction has not finished.
     */
    public static Payload read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        Payload payload;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            payload = (Payload)identityMap.get(identity);
        } else
        {
            // The reserved slot holds the new payload before its strings are read. Once all seven
            // are read, it is also stored under the id taken from the parcel.
            int reservedId = identityMap.reserve();
            payload = new Payload();
            identityMap.put(reservedId, payload);
            payload.surveyType = parcel.readString();
            payload.surveyId = parcel.readString();
            payload.body = parcel.readString();
            payload.title = parcel.readString();
            payload.parameters = parcel.readString();
            payload.uniqueID = parcel.readString();
            payload.direction = parcel.readString();
            identityMap.put(identity, payload);
        }
        return payload;
    }

    public static void write(Payload payload, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int id = identityMap.getKey(payload);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            // put records the payload and returns its new id. That id is written ahead of the
            // strings so read can key the rebuilt object by it. Null strings pass through
            // writeString and readString as null.
            parcel.writeInt(identityMap.put(payload));
            parcel.writeString(payload.surveyType);
            parcel.writeString(payload.surveyId);
            parcel.writeString(payload.body);
            parcel.writeString(payload.title);
            parcel.writeString(payload.parameters);
            parcel.writeString(payload.uniqueID);
            parcel.writeString(payload.direction);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Payload getParcel()
    {
        return this.payload$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(this.payload$$0, parcel, flags, new IdentityCollection());
    }

}
