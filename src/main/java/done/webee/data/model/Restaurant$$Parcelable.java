/*
 * Turns a Restaurant and everything it holds into an Android Parcel and rebuilds it from one, so
 * the object can travel between screens inside a Parcelable. writeToParcel and CREATOR each start
 * a fresh IdentityCollection. They hand it down through the static write and read methods, which
 * pass it on to the ReservationSlot, Menu, ActionButton and AlacarteConfig parcel classes, so one
 * id space covers the whole object tree. Each Restaurant record begins with an int id: an instance
 * the map already holds is written as that id alone, and reading such an id returns the stored
 * instance. Lists are written as a count followed by their elements, with -1 standing for null.
 * Nothing in the stream names a field, so read must take values in exactly the order write puts
 * them.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.data.model.alacarte.AlacarteConfig$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Restaurant$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Restaurant> {

    /**
     * Used by Android to rebuild the wrapper from a parcel; every call reads with a new, empty
     * IdentityCollection, so ids are only matched within the one parcel being read.
     */
    public static final Creator<Restaurant$$Parcelable> CREATOR = new Creator<Restaurant$$Parcelable>() {
        @Override
        public Restaurant$$Parcelable createFromParcel(Parcel parcel) {
            return new Restaurant$$Parcelable(Restaurant$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Restaurant$$Parcelable[] newArray(int size) {
            return new Restaurant$$Parcelable[size];
        }
    };

    /**
     * The wrapped model: either the instance rebuilt by CREATOR or the one passed in by the
     * caller.
     */
    private done.webee.data.model.Restaurant restaurant;

    public Restaurant$$Parcelable(done.webee.data.model.Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    @Override
    public done.webee.data.model.Restaurant getParcel() {
        return restaurant;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the contents include no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new map per call means ids start from an empty map, the same empty state CREATOR reads
        // with.
        write(restaurant, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads one Restaurant record. The leading int is either an id already in the map, which
     * returns the stored object with nothing more consumed, or the id of a new record whose fields
     * follow in write's order. Nested reads get the same identityMap, so ids inside slots, menus,
     * the action button and the config share one numbering with this record.
     */
    public static done.webee.data.model.Restaurant read(Parcel parcel, IdentityCollection identityMap) {
        done.webee.data.model.Restaurant restaurant;
        int index;
        int identity = parcel.readInt();
        // A known id is a back-reference: write put no field data after it, so nothing else may be
        // read here.
        if (identityMap.containsKey(identity)) {
            // A present but still reserved id stops reading with a ParcelerRuntimeException
            // instead of returning the stored value.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (done.webee.data.model.Restaurant) identityMap.get(identity);
        } else {
            // Register the new instance before reading its fields so nested references resolve to it.
            int registeredId = identityMap.reserve();
            restaurant = new done.webee.data.model.Restaurant();
            identityMap.put(registeredId, restaurant);
            ArrayList<String> sliderList;
            // Count prefix from write: any negative value gives a null list, otherwise that many
            // strings follow. For example 2, "a", "b" gives [a, b], and 0 gives an empty list, not
            // null.
            int size = parcel.readInt();
            if (size < 0) {
                sliderList = null;
            } else {
                sliderList = new ArrayList<String>(size);
                for (index = 0; index < size; index++) {
                    sliderList.add(parcel.readString());
                }
            }
            restaurant.slider = sliderList;
            restaurant.latitude = parcel.readString();
            restaurant.description = parcel.readString();
            restaurant.discount = parcel.readString();
            restaurant.type = parcel.readString();
            ArrayList<String> photoList;
            // Same count-prefix scheme as the slider list, reusing size.
            size = parcel.readInt();
            if (size < 0) {
                photoList = null;
            } else {
                photoList = new ArrayList<String>(size);
                for (index = 0; index < size; index++) {
                    photoList.add(parcel.readString());
                }
            }
            restaurant.photos = photoList;
            restaurant.hasRoomService = parcel.readString();
            restaurant.closingHour24 = parcel.readString();
            restaurant.isAlacarteRestaurant = parcel.readString();
            restaurant.isAccommondationRequired = parcel.readString();
            ArrayList<done.webee.data.model.ReservationSlot> slotList;
            // Each slot is read by ReservationSlot$$Parcelable with the shared map, which consumes
            // that slot's own record.
            int slotCount = parcel.readInt();
            if (slotCount < 0) {
                slotList = null;
            } else {
                slotList = new ArrayList<done.webee.data.model.ReservationSlot>(slotCount);
                for (index = 0; index < slotCount; index++) {
                    slotList.add(ReservationSlot$$Parcelable.read(parcel, identityMap));
                }
            }
            restaurant.reservationSlots = slotList;
            // These slots are the alacarte ReservationSlot type, a different class from
            // reservationSlots above, so each list must be read with its matching parcel class.
            ArrayList<done.webee.data.model.alacarte.ReservationSlot> alacarteSlotList;
            int alacarteSlotCount = parcel.readInt();
            if (alacarteSlotCount < 0) {
                alacarteSlotList = null;
            } else {
                alacarteSlotList = new ArrayList<done.webee.data.model.alacarte.ReservationSlot>(alacarteSlotCount);
                for (index = 0; index < alacarteSlotCount; index++) {
                    alacarteSlotList.add(done.webee.data.model.alacarte.ReservationSlot$$Parcelable.read(parcel, identityMap));
                }
            }
            restaurant.reservationSlotList = alacarteSlotList;
            restaurant.isRequestable = parcel.readString();
            restaurant.id = parcel.readString();
            ArrayList<Menu> menuList;
            int menuCount = parcel.readInt();
            if (menuCount < 0) {
                menuList = null;
            } else {
                menuList = new ArrayList<Menu>(menuCount);
                for (index = 0; index < menuCount; index++) {
                    menuList.add(Menu$$Parcelable.read(parcel, identityMap));
                }
            }
            restaurant.menus = menuList;
            restaurant.longitude = parcel.readString();
            restaurant.cuisine = parcel.readString();
            restaurant.photo = parcel.readString();
            restaurant.openingHour24 = parcel.readString();
            restaurant.guestServiceId = parcel.readString();
            restaurant.showPaymentOption = parcel.readString();
            restaurant.isOrderable = parcel.readString();
            restaurant.sortOrder = parcel.readString();
            restaurant.name = parcel.readString();
            // A single nested object, not a list, so no count prefix precedes it;
            // ActionButton$$Parcelable reads its own record.
            restaurant.actionButton = ActionButton$$Parcelable.read(parcel, identityMap);
            restaurant.timezoneId = parcel.readString();
            // items is a second Menu list with the same scheme as menus; the two are read into
            // separate lists.
            ArrayList<Menu> itemList;
            int itemCount = parcel.readInt();
            if (itemCount < 0) {
                itemList = null;
            } else {
                itemList = new ArrayList<Menu>(itemCount);
                for (index = 0; index < itemCount; index++) {
                    itemList.add(Menu$$Parcelable.read(parcel, identityMap));
                }
            }
            restaurant.items = itemList;
            restaurant.config = AlacarteConfig$$Parcelable.read(parcel, identityMap);
            // Stores the finished instance under the id read from the parcel, so a later record
            // carrying that id returns this same object.
            identityMap.put(identity, restaurant);
        }
        return restaurant;
    }

    /**
     * Writes one Restaurant record. getKey gives -1 for an object not yet in the map. Otherwise
     * only the known id is written and every field is skipped, so an instance reached twice in one
     * parcel is written in full once.
     */
    public static void write(done.webee.data.model.Restaurant restaurant, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(restaurant);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new id, which leads the record so later
            // references to the same instance can be written as that id.
            parcel.writeInt(identityMap.put(restaurant));
            List<String> sliderList = restaurant.slider;
            // Null is written as -1 so read can tell it apart from an empty list, which writes 0.
            if (sliderList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(sliderList.size());
                for (String item : restaurant.slider) {
                    parcel.writeString(item);
                }
            }
            // writeString also accepts null and readString returns it, so plain string fields need
            // no null marker.
            parcel.writeString(restaurant.latitude);
            parcel.writeString(restaurant.description);
            parcel.writeString(restaurant.discount);
            parcel.writeString(restaurant.type);
            List<String> photoList = restaurant.photos;
            if (photoList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(photoList.size());
                for (String item : restaurant.photos) {
                    parcel.writeString(item);
                }
            }
            parcel.writeString(restaurant.hasRoomService);
            parcel.writeString(restaurant.closingHour24);
            parcel.writeString(restaurant.isAlacarteRestaurant);
            parcel.writeString(restaurant.isAccommondationRequired);
            List<done.webee.data.model.ReservationSlot> slotList = restaurant.reservationSlots;
            if (slotList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(slotList.size());
                for (done.webee.data.model.ReservationSlot item : restaurant.reservationSlots) {
                    // Each slot goes through its own parcel class with the same flags and map.
                    ReservationSlot$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            List<done.webee.data.model.alacarte.ReservationSlot> alacarteSlotList = restaurant.reservationSlotList;
            if (alacarteSlotList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(alacarteSlotList.size());
                for (done.webee.data.model.alacarte.ReservationSlot item : restaurant.reservationSlotList) {
                    done.webee.data.model.alacarte.ReservationSlot$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            parcel.writeString(restaurant.isRequestable);
            parcel.writeString(restaurant.id);
            List<Menu> menuList = restaurant.menus;
            if (menuList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(menuList.size());
                for (Menu item : restaurant.menus) {
                    Menu$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            parcel.writeString(restaurant.longitude);
            parcel.writeString(restaurant.cuisine);
            parcel.writeString(restaurant.photo);
            parcel.writeString(restaurant.openingHour24);
            parcel.writeString(restaurant.guestServiceId);
            parcel.writeString(restaurant.showPaymentOption);
            parcel.writeString(restaurant.isOrderable);
            parcel.writeString(restaurant.sortOrder);
            parcel.writeString(restaurant.name);
            // actionButton sits between name and timezoneId both here and in read; moving it on
            // one side only shifts every later value.
            ActionButton$$Parcelable.write(restaurant.actionButton, parcel, flags, identityMap);
            parcel.writeString(restaurant.timezoneId);
            List<Menu> itemList = restaurant.items;
            if (itemList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(itemList.size());
                for (Menu item : restaurant.items) {
                    Menu$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            // config is the last value written, and read also takes it last before storing the
            // instance.
            AlacarteConfig$$Parcelable.write(restaurant.config, parcel, flags, identityMap);
        }
    }
}
