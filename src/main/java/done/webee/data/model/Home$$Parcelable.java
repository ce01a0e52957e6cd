/*
 * Converts a Home to and from an Android Parcel. writeToParcel and CREATOR each start a new
 * IdentityCollection and pass it to the static write and read methods, which do the work. write
 * first emits an int identity for the Home. If the object is already recorded in the collection,
 * it emits only that int; otherwise it follows the int with every field in a fixed order. read
 * consumes the same int and fields in exactly that order, so a change to the field sequence in one
 * method must be made in the other as well.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Home so Parceler's ParcelWrapper contract can hand the plain object back through
 * getParcel.
 */
public class Home$$Parcelable
    implements Parcelable, ParcelWrapper<Home>
{

    /**
     * The wrapped instance, set by the constructor and not reassigned in this class.
     */
    private Home home;

    /**
     * Each createFromParcel starts with a fresh IdentityCollection, so the int values recorded in one parcel are
     * never mixed with those of another.
     */
    public static final android.os.Parcelable.Creator<Home$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Home$$Parcelable>() {


        public Home$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new Home$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Home$$Parcelable[] newArray(int size)
        {
            return new Home$$Parcelable[size];
        }

    }
;

    public Home$$Parcelable(Home home)
    {
        this.home = home;
    }

    /**
     * Returns the instance given to the constructor, or the one rebuilt by createFromParcel.
     */
    public Home getParcel()
    {
        return home;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        // A fresh IdentityCollection per top-level write, matching the fresh one used by createFromParcel.
        write(home, parcel, flags, new IdentityCollection());
    }

    /**
     * Static and takes the map as a parameter, so a caller can share one identity space across
     * several objects written into the same parcel.
     */
    public static void write(Home home, android.os.Parcel parcel, int flags, IdentityCollection map)
    {
        // getKey gives -1 for an object not yet recorded. Any other value means this same instance
        // was already written with this map, so only its key is written again.
        int identity = map.getKey(home);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            // put records the Home and returns its new key. The key goes first so read can tell a
            // full record from a back-reference.
            parcel.writeInt(map.put(home));
            parcel.writeString(home.birthDay);
            // A null array is written as length -1, while an empty array is written as 0 with no
            // elements, so read can tell the two apart. For example, {"A","B"} becomes 2, "A",
            // "B".
            if(home.rooms == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(home.rooms.length);
                String rooms[] = home.rooms;
                int count = rooms.length;
                for(int j = 0; j < count; j++)
                {
                    String room = rooms[j];
                    parcel.writeString(room);
                }

            }
            // The remaining strings go out in this fixed order. Parcel.writeString accepts null,
            // so absent fields come back as null.
            parcel.writeString(home.surveyId);
            parcel.writeString(home.address);
            parcel.writeString(home.rating);
            parcel.writeString(home.photo);
            parcel.writeString(home.hotelId);
            parcel.writeString(home.surveyExpiredAt);
            parcel.writeString(home.userId);
            parcel.writeString(home.hotelName);
            parcel.writeString(home.checkIn);
            parcel.writeString(home.stage);
            parcel.writeString(home.reservationNumber);
            parcel.writeString(home.registrationCode);
            parcel.writeString(home.id);
            parcel.writeString(home.checkOut);
            parcel.writeString(home.status);
            return;
        }
    }

    /**
     * Rebuilds a Home from the current parcel position and consumes exactly what write produced.
     * The map must be the one used for earlier reads from the same parcel.
     */
    public static Home read(android.os.Parcel parcel, IdentityCollection map)
    {
        int identity = parcel.readInt();
        // A key already in the map is a back-reference, so the existing instance is returned
        // without reading any fields.
        if(map.containsKey(identity))
        {
            // A reserved key belongs to an object that is still being read. Returning it would
            // hand out a half-built instance, so the read stops with an exception.
            if(map.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Home)map.get(identity);
        } else
        {
            // A slot is reserved and the new, empty Home is placed in it before any field is read.
            int index = map.reserve();
            Home home = new Home();
            map.put(index, home);
            home.birthDay = parcel.readString();
            // Any negative length restores null, and 0 gives an empty array. Otherwise exactly
            // roomsLength strings are read, in order.
            int roomsLength = parcel.readInt();
            String rooms[];
            if(roomsLength < 0)
                rooms = null;
            else
            {
                rooms = new String[roomsLength];
                for(int i = 0; i < roomsLength; i++)
                    rooms[i] = parcel.readString();

            }
            home.rooms = rooms;
            home.surveyId = parcel.readString();
            home.address = parcel.readString();
            home.rating = parcel.readString();
            home.photo = parcel.readString();
            home.hotelId = parcel.readString();
            home.surveyExpiredAt = parcel.readString();
            home.userId = parcel.readString();
            home.hotelName = parcel.readString();
            home.checkIn = parcel.readString();
            home.stage = parcel.readString();
            home.reservationNumber = parcel.readString();
            home.registrationCode = parcel.readString();
            home.id = parcel.readString();
            home.checkOut = parcel.readString();
            home.status = parcel.readString();
            // Registers the finished Home under the identity read at the top, so a later
            // back-reference with that number returns this same instance.
            map.put(identity, home);
            return home;
        }
    }
}
