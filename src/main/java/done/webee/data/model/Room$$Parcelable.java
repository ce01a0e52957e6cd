/*
 * Writes a Room and its nested amenities, action button and gallery into an Android Parcel and
 * rebuilds it in the same order. CREATOR and writeToParcel each start a new IdentityCollection,
 * and read and write pass it to Amenity$$Parcelable and ActionButton$$Parcelable so one id space
 * covers the tree. Each Room record starts with an int id: a Room already in the map is written as
 * that id alone, and reading a known id returns the stored instance. Lists are a count followed by
 * elements, with -1 for null.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Room$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Room> {

    /**
     * Android's entry point for rebuilding; a fresh map per call keeps ids local to one parcel.
     */
    public static final Creator<Room$$Parcelable> CREATOR = new Creator<Room$$Parcelable>() {
        @Override
        public Room$$Parcelable createFromParcel(Parcel parcel) {
            return new Room$$Parcelable(Room$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Room$$Parcelable[] newArray(int size) {
            return new Room$$Parcelable[size];
        }
    };

    private done.webee.data.model.Room room;

    public Room$$Parcelable(done.webee.data.model.Room room) {
        this.room = room;
    }

    @Override
    public done.webee.data.model.Room getParcel() {
        return room;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(room, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads one Room record. A known id returns the stored Room with nothing more consumed; a new
     * id is followed by the amenity list, nine strings with the action button between name and
     * photo, and the gallery list.
     */
    public static done.webee.data.model.Room read(Parcel parcel, IdentityCollection identityMap) {
        done.webee.data.model.Room room;
        int index;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A present but still reserved id stops reading with a ParcelerRuntimeException
            // instead of returning the stored value.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (done.webee.data.model.Room) identityMap.get(identity);
        } else {
            // Register the new instance before reading its fields so nested references resolve to it.
            int registeredId = identityMap.reserve();
            room = new done.webee.data.model.Room();
            identityMap.put(registeredId, room);
            ArrayList<Amenity> amenityList;
            // Any negative count gives a null list, 0 an empty list; for example 3 is followed by
            // three amenity records.
            int amenityCount = parcel.readInt();
            if (amenityCount < 0) {
                amenityList = null;
            } else {
                amenityList = new ArrayList<Amenity>(amenityCount);
                for (index = 0; index < amenityCount; index++) {
                    amenityList.add(Amenity$$Parcelable.read(parcel, identityMap));
                }
            }
            room.amenities = amenityList;
            room.bedroomCount = parcel.readString();
            room.size = parcel.readString();
            room.price = parcel.readString();
            room.name = parcel.readString();
            // The action button has no count prefix; its own parcel class reads its record from
            // the stream.
            room.actionButton = ActionButton$$Parcelable.read(parcel, identityMap);
            room.photo = parcel.readString();
            room.description = parcel.readString();
            room.currency = parcel.readString();
            room.id = parcel.readString();
            room.category = parcel.readString();
            ArrayList<String> galleryList;
            // Gallery strings use the same count scheme: -1 gives null, and 1, "x" gives [x].
            int galleryCount = parcel.readInt();
            if (galleryCount < 0) {
                galleryList = null;
            } else {
                galleryList = new ArrayList<String>(galleryCount);
                for (index = 0; index < galleryCount; index++) {
                    galleryList.add(parcel.readString());
                }
            }
            room.gallery = galleryList;
            // Stores the finished Room under the parcel's id so a later reference to that id
            // returns it.
            identityMap.put(identity, room);
        }
        return room;
    }

    /**
     * Writes one Room record; the field order must match read exactly, since the stream carries no
     * field names.
     */
    public static void write(done.webee.data.model.Room room, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(room);
        // getKey gives -1 for a Room not yet in the map; a known Room is written as its id alone,
        // with no fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the Room and returns the id that leads its record.
            parcel.writeInt(identityMap.put(room));
            List<Amenity> amenityList = room.amenities;
            // Null is written as -1 so read can tell it apart from an empty list, which writes 0.
            if (amenityList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(amenityList.size());
                for (Amenity item : room.amenities) {
                    Amenity$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            parcel.writeString(room.bedroomCount);
            parcel.writeString(room.size);
            parcel.writeString(room.price);
            parcel.writeString(room.name);
            // The shared flags and map go on to the action button's parcel class, between name and
            // photo as in read.
            ActionButton$$Parcelable.write(room.actionButton, parcel, flags, identityMap);
            parcel.writeString(room.photo);
            parcel.writeString(room.description);
            parcel.writeString(room.currency);
            parcel.writeString(room.id);
            parcel.writeString(room.category);
            List<String> galleryList = room.gallery;
            if (galleryList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(galleryList.size());
                for (String item : room.gallery) {
                    parcel.writeString(item);
                }
            }
        }
    }
}
