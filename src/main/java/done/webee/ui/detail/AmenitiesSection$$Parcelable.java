/*
 * Writes an AmenitiesSection to an Android Parcel and reads it back, and wraps a single instance
 * as a Parcelable so it can be passed between components. write and read share one layout: an
 * identity id, then the amenity count (-1 for a null list) with each Amenity handled by
 * Amenity$$Parcelable, then the header title and the subtitle. An IdentityCollection carried
 * through the whole walk lets an object already written be sent as just its id and restored as the
 * same instance.
 */
package done.webee.ui.detail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.data.model.Amenity;
import done.webee.data.model.Amenity$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class AmenitiesSection$$Parcelable implements Parcelable, ParcelWrapper<AmenitiesSection> {
    private AmenitiesSection amenitiesSection$$0;
    /**
     * createFromParcel starts a fresh IdentityCollection, so shared identity is kept only within
     * one parcel.
     */
    public static final Parcelable.Creator<AmenitiesSection$$Parcelable> CREATOR = new Creator<AmenitiesSection$$Parcelable>() {
        @Override
        public AmenitiesSection$$Parcelable createFromParcel(Parcel parcel) {
            return new AmenitiesSection$$Parcelable(AmenitiesSection$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AmenitiesSection$$Parcelable[] newArray(int size) {
            return new AmenitiesSection$$Parcelable[size];
        }
    };

    public AmenitiesSection$$Parcelable(AmenitiesSection amenitiesSection$$0) {
        this.amenitiesSection$$0 = amenitiesSection$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(amenitiesSection$$0, parcel, i, new IdentityCollection());
    }

    /**
     * An object already seen in this walk is written as its existing index only. A new object gets
     * a fresh index from put, written first so read can register it before reading its fields. The
     * same map goes to the Amenity writes, so an amenity shared by several references is written
     * once.
     */
    public static void write(AmenitiesSection amenitiesSection, Parcel parcel, int i, IdentityCollection map) {
        int mappedIndex = map.getKey(amenitiesSection);
        if (mappedIndex == -1) {
            parcel.writeInt(map.put(amenitiesSection));
            if (amenitiesSection.amenities == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(amenitiesSection.amenities.size());
                for (Amenity amenity : amenitiesSection.amenities) {
                    Amenity$$Parcelable.write(amenity, parcel, i, map);
                }
            }
            parcel.writeString(amenitiesSection.headerTitle);
            parcel.writeString(amenitiesSection.headerSubTitle);
        } else {
            parcel.writeInt(mappedIndex);
        }
    }

    /**
     * Must read values in exactly the order write produced them. The id is reserved and the empty
     * object stored before its fields are read, so nested references back to it can resolve.
     * Meeting a still-reserved id again means a loop that cannot be resolved, and an exception is
     * thrown. A negative count gives a null list, not an empty one.
     */
    public static AmenitiesSection read(Parcel parcel, IdentityCollection map) {
        List<Amenity> amenities$$0;
        AmenitiesSection amenitiesSection;
        int id = parcel.readInt();
        if (map.containsKey(id)) {
            if (map.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AmenitiesSection) map.get(id);
        }
        int nextId = map.reserve();
        amenitiesSection = new AmenitiesSection();
        map.put(nextId, amenitiesSection);
        int size$$0 = parcel.readInt();
        if (size$$0 < 0) {
            amenities$$0 = null;
        } else {
            amenities$$0 = new ArrayList<Amenity>(size$$0);
            for (int i = 0; i < size$$0; i++) {
                amenities$$0.add(Amenity$$Parcelable.read(parcel, map));
            }
        }
        amenitiesSection.amenities = amenities$$0;
        amenitiesSection.headerTitle = parcel.readString();
        amenitiesSection.headerSubTitle = parcel.readString();
        map.put(id, amenitiesSection);
        return amenitiesSection;
    }

    @Override
    public AmenitiesSection getParcel() {
        return amenitiesSection$$0;
    }



}
