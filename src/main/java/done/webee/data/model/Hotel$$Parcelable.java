/*
 * Moves a Hotel and everything it contains through an Android Parcel. write emits the Hotel's
 * identity int and then every field in one fixed order, passing the shared IdentityCollection to
 * the nested writers for Amenity, Room, Restaurant, Page and the other model types. read takes the
 * same kind of map and consumes the values in exactly that order, so a field added, removed or
 * moved in one method must be changed the same way in the other. Lists are written as a length (-1
 * for null) followed by their elements, and booleans as 1 or 0. Only the onboarding list goes
 * through Parcel's own writeParcelable instead of the map.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.ui.onboarding.OnboardingModel;
import done.webee.xxnv.data.skarlet.Page;
import done.webee.xxnv.data.skarlet.Page$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Hotel for Parceler's ParcelWrapper contract, and getParcel returns it unchanged.
 */
public class Hotel$$Parcelable
    implements Parcelable, ParcelWrapper<Hotel>
{

    /**
     * Set once by the constructor.
     */
    private Hotel hotel;

    /**
     * A fresh IdentityCollection per parcel. All nested reads in one Hotel share it, so the short form written
     * for a repeated nested object can be resolved against earlier entries.
     */
    public static final android.os.Parcelable.Creator<Hotel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Hotel$$Parcelable>() {


        public Hotel$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new Hotel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Hotel$$Parcelable[] newArray(int size)
        {
            return new Hotel$$Parcelable[size];
        }

    }
;

    public Hotel$$Parcelable(Hotel hotel)
    {
        this.hotel = hotel;
    }

    public Hotel getParcel()
    {
        return hotel;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        // The same IdentityCollection is passed down into every nested $$Parcelable write, so entries recorded
        // while writing one child are visible to the later ones.
        write(hotel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes a full Hotel record, or only its identity if this instance was already written with
     * the same map.
     */
    public static void write(Hotel hotel, android.os.Parcel parcel, int flags, IdentityCollection map)
    {
        // -1 means this Hotel has not been seen in this parcel. Because put runs before any field
        // is written, a second call for this same Hotel with this map also ends in this branch,
        // even while the first call is still writing its fields.
        int identity = map.getKey(hotel);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            // The new key is written first so read can register the instance before reading its
            // fields.
            parcel.writeInt(map.put(hotel));
            // A null list is written as -1; otherwise the size comes first, then each string. For
            // example, ["a.jpg","b.jpg"] becomes 2, "a.jpg", "b.jpg".
            if(hotel.slider == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.slider.size());
                String s;
                // The loop's update clause does the writing. The body casts the next element into
                // s, then writeString(s) runs before hasNext is checked again, so each element is
                // written once in iteration order. The other lists below use the same loop shape
                // with their own nested writers.
                for(Iterator iterator = hotel.slider.iterator(); iterator.hasNext(); parcel.writeString(s))
                    s = (String)iterator.next();

            }
            if(hotel.amenities == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.amenities.size());
                Amenity amenity;
                // Each Amenity is written by its own writer using the same map, so identity keys
                // stay unique across the whole Hotel.
                for(Iterator iterator = hotel.amenities.iterator(); iterator.hasNext(); Amenity$$Parcelable.write(amenity, parcel, flags, map))
                    amenity = (Amenity)iterator.next();

            }
            // A single nested object is written in place with no length prefix; how a null value
            // is encoded is left to the nested writer. The same writer and map also handle the
            // restaurants list further down.
            Restaurant$$Parcelable.write(hotel.InRoomDiningRestaurant, parcel, flags, map);
            if(hotel.rooms == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.rooms.size());
                Room room;
                for(Iterator iterator = hotel.rooms.iterator(); iterator.hasNext(); Room$$Parcelable.write(room, parcel, flags, map))
                    room = (Room)iterator.next();

            }
            parcel.writeString(hotel.dashboardLogoBgColor);
            // headerButton is written between two strings, and read must fetch it at exactly this
            // point.
            HeaderButton$$Parcelable.write(hotel.headerButton, parcel, flags, map);
            parcel.writeString(hotel.timezone);
            parcel.writeString(hotel.latitude);
            parcel.writeString(hotel.icon);
            if(hotel.pages2 == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.pages2.size());
                Page2 page2;
                for(Iterator iterator = hotel.pages2.iterator(); iterator.hasNext(); Page2$$Parcelable.write(page2, parcel, flags, map))
                    page2 = (Page2)iterator.next();

            }
            parcel.writeString(hotel.description);
            if(hotel.pages == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.pages.size());
                Page page;
                // Both pages and activities are written with Page$$Parcelable from the skarlet
                // package. Page2 is used only for pages2.
                for(Iterator iterator = hotel.pages.iterator(); iterator.hasNext(); Page$$Parcelable.write(page, parcel, flags, map))
                    page = (Page)iterator.next();

            }
            if(hotel.reviews == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.reviews.size());
                Review review;
                for(Iterator iterator = hotel.reviews.iterator(); iterator.hasNext(); Review$$Parcelable.write(review, parcel, flags, map))
                    review = (Review)iterator.next();

            }
            // hotelInfoStaticText and contact are single nested objects written back to back.
            // Their order must match the two reads that follow reviews.
            HotelInfoStaticText$$Parcelable.write(hotel.hotelInfoStaticText, parcel, flags, map);
            Contact$$Parcelable.write(hotel.contact, parcel, flags, map);
            parcel.writeString(hotel.exploreHotelButtonText);
            parcel.writeString(hotel.logo);
            parcel.writeString(hotel.zoneId);
            if(hotel.onboarding == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.onboarding.size());
                OnboardingModel model;
                // Onboarding items go through Parcel.writeParcelable, which records each item's
                // class name and calls its own writeToParcel. They do not use the identity map, so
                // an item that appears twice is written in full both times.
                for(Iterator iterator = hotel.onboarding.iterator(); iterator.hasNext(); parcel.writeParcelable(model, flags))
                    model = (OnboardingModel)iterator.next();

            }
            // Booleans are written as ints, 1 for true and 0 for false.
            parcel.writeInt(((hotel.isNavigateUrl) ? 1 : 0));
            parcel.writeString(hotel.currency);
            parcel.writeString(hotel.id);
            if(hotel.dashboardList == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.dashboardList.size());
                Dashboard dashboard;
                for(Iterator iterator = hotel.dashboardList.iterator(); iterator.hasNext(); Dashboard$$Parcelable.write(dashboard, parcel, flags, map))
                    dashboard = (Dashboard)iterator.next();

            }
            parcel.writeString(hotel.welcomeFilterColor);
            parcel.writeString(hotel.longitude);
            if(hotel.customPages == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.customPages.size());
                CustomPage customPage;
                for(Iterator iterator = hotel.customPages.iterator(); iterator.hasNext(); CustomPage$$Parcelable.write(customPage, parcel, flags, map))
                    customPage = (CustomPage)iterator.next();

            }
            parcel.writeString(hotel.star);
            if(hotel.spa == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.spa.size());
                Spa spa;
                for(Iterator iterator = hotel.spa.iterator(); iterator.hasNext(); Spa$$Parcelable.write(spa, parcel, flags, map))
                    spa = (Spa)iterator.next();

            }
            parcel.writeString(hotel.reservationPage);
            parcel.writeString(hotel.photo);
            parcel.writeString(hotel.welcomeLogo);
            if(hotel.dashboardSliderList == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.dashboardSliderList.size());
                DashboardSlider dashboardSlider;
                for(Iterator iterator = hotel.dashboardSliderList.iterator(); iterator.hasNext(); DashboardSlider$$Parcelable.write(dashboardSlider, parcel, flags, map))
                    dashboardSlider = (DashboardSlider)iterator.next();

            }
            // appSettings is the single object placed between the dashboard slider list and
            // activities.
            AppSettings$$Parcelable.write(hotel.appSettings, parcel, flags, map);
            if(hotel.activities == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.activities.size());
                Page page;
                for(Iterator iterator = hotel.activities.iterator(); iterator.hasNext(); Page$$Parcelable.write(page, parcel, flags, map))
                    page = (Page)iterator.next();

            }
            parcel.writeString(hotel.minPrice);
            parcel.writeString(hotel.name);
            if(hotel.shops == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.shops.size());
                Shop shop;
                for(Iterator iterator = hotel.shops.iterator(); iterator.hasNext(); Shop$$Parcelable.write(shop, parcel, flags, map))
                    shop = (Shop)iterator.next();

            }
            ActionButton$$Parcelable.write(hotel.actionButton, parcel, flags, map);
            if(hotel.restaurants == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.restaurants.size());
                Restaurant restaurant;
                for(Iterator iterator = hotel.restaurants.iterator(); iterator.hasNext(); Restaurant$$Parcelable.write(restaurant, parcel, flags, map))
                    restaurant = (Restaurant)iterator.next();

            }
            // isReservationActive uses the same 1/0 encoding as isNavigateUrl.
            parcel.writeInt(((hotel.isReservationActive) ? 1 : 0));
            Style$$Parcelable.write(hotel.style, parcel, flags, map);
            // facilities is the last entry in the record, so nothing is written after it.
            if(hotel.facilities == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotel.facilities.size());
                Facility facility;
                for(Iterator iterator = hotel.facilities.iterator(); iterator.hasNext(); Facility$$Parcelable.write(facility, parcel, flags, map))
                    facility = (Facility)iterator.next();

            }
            return;
        }
    }

    /**
     * Rebuilds a Hotel from the current parcel position. It must receive the map used for earlier
     * reads from the same parcel so that back-references resolve.
     */
    public static Hotel read(android.os.Parcel parcel, IdentityCollection map)
    {
        int identity = parcel.readInt();
        // A known key is a back-reference to an object already read from this parcel. It is
        // returned as is, and none of its fields are consumed.
        if(map.containsKey(identity))
        {
            // A reserved key marks an object still under construction. Returning it would expose a
            // partly filled instance, so the read throws instead.
            if(map.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Hotel)map.get(identity);
        } else
        {
            // The slot is reserved and the empty Hotel stored in it before any nested read. The
            // nested readers receive this same map and therefore see this key as taken.
            int index = map.reserve();
            Hotel hotel = new Hotel();
            map.put(index, hotel);
            ArrayList slider;
            // Any negative count gives a null list, and 0 gives an empty ArrayList. For example, 2
            // followed by two strings gives a two-element list.
            int sliderLength = parcel.readInt();
            if(sliderLength < 0)
                slider = null;
            else
            {
                // The count also sets the initial capacity, and the loop reads exactly that many
                // strings.
                slider = new ArrayList(sliderLength);
                for(int i = 0; i < sliderLength; i++)
                    slider.add(parcel.readString());

            }
            hotel.slider = slider;
            ArrayList amenities;
            int amenitiesLength = parcel.readInt();
            if(amenitiesLength < 0)
                amenities = null;
            else
            {
                amenities = new ArrayList(amenitiesLength);
                // Each nested read advances the parcel position. The calls must therefore come in
                // the same order write used, or every later field shifts.
                for(int i1 = 0; i1 < amenitiesLength; i1++)
                    amenities.add(Amenity$$Parcelable.read(parcel, map));

            }
            hotel.amenities = amenities;
            // Read at the same point where write placed it, between the amenities and rooms lists.
            hotel.InRoomDiningRestaurant = Restaurant$$Parcelable.read(parcel, map);
            ArrayList rooms;
            int roomsLength = parcel.readInt();
            if(roomsLength < 0)
                rooms = null;
            else
            {
                rooms = new ArrayList(roomsLength);
                for(int i1 = 0; i1 < roomsLength; i1++)
                    rooms.add(Room$$Parcelable.read(parcel, map));

            }
            hotel.rooms = rooms;
            hotel.dashboardLogoBgColor = parcel.readString();
            // The same position as the headerButton write, after dashboardLogoBgColor and before
            // timezone.
            hotel.headerButton = HeaderButton$$Parcelable.read(parcel, map);
            hotel.timezone = parcel.readString();
            hotel.latitude = parcel.readString();
            hotel.icon = parcel.readString();
            ArrayList pages2;
            int pages2Length = parcel.readInt();
            if(pages2Length < 0)
                pages2 = null;
            else
            {
                // pages2 elements are read with Page2$$Parcelable, matching the writer used for
                // them.
                pages2 = new ArrayList(pages2Length);
                for(int i1 = 0; i1 < pages2Length; i1++)
                    pages2.add(Page2$$Parcelable.read(parcel, map));

            }
            hotel.pages2 = pages2;
            hotel.description = parcel.readString();
            ArrayList pages;
            int pagesLength = parcel.readInt();
            if(pagesLength < 0)
                pages = null;
            else
            {
                // pages is read with the skarlet Page reader, and activities below uses the same
                // reader.
                pages = new ArrayList(pagesLength);
                for(int i1 = 0; i1 < pagesLength; i1++)
                    pages.add(Page$$Parcelable.read(parcel, map));

            }
            hotel.pages = pages;
            ArrayList reviews;
            int reviewsLength = parcel.readInt();
            if(reviewsLength < 0)
                reviews = null;
            else
            {
                reviews = new ArrayList(reviewsLength);
                for(int i1 = 0; i1 < reviewsLength; i1++)
                    reviews.add(Review$$Parcelable.read(parcel, map));

            }
            hotel.reviews = reviews;
            // Reads hotelInfoStaticText and then contact, in the same order they were written.
            hotel.hotelInfoStaticText = HotelInfoStaticText$$Parcelable.read(parcel, map);
            hotel.contact = Contact$$Parcelable.read(parcel, map);
            hotel.exploreHotelButtonText = parcel.readString();
            hotel.logo = parcel.readString();
            hotel.zoneId = parcel.readString();
            ArrayList onboarding;
            int onboardingLength = parcel.readInt();
            if(onboardingLength < 0)
                onboarding = null;
            else
            {
                onboarding = new ArrayList(onboardingLength);
                // readParcelable needs a ClassLoader to resolve the class name that
                // writeParcelable recorded, and this class's loader is used. Each result is cast
                // to OnboardingModel.
                for(int i1 = 0; i1 < onboardingLength; i1++)
                    onboarding.add((OnboardingModel)parcel.readParcelable(Hotel$$Parcelable.class.getClassLoader()));

            }
            hotel.onboarding = onboarding;
            // Only 1 gives true; 0 or any other value gives false.
            hotel.isNavigateUrl = parcel.readInt() == 1;
            hotel.currency = parcel.readString();
            hotel.id = parcel.readString();
            ArrayList dashboardList;
            int dashboardListLength = parcel.readInt();
            if(dashboardListLength < 0)
                dashboardList = null;
            else
            {
                // Dashboard elements are read one per counted slot, in iteration order of the
                // original list.
                dashboardList = new ArrayList(dashboardListLength);
                for(int i1 = 0; i1 < dashboardListLength; i1++)
                    dashboardList.add(Dashboard$$Parcelable.read(parcel, map));

            }
            hotel.dashboardList = dashboardList;
            hotel.welcomeFilterColor = parcel.readString();
            hotel.longitude = parcel.readString();
            ArrayList customPages;
            int customPagesLength = parcel.readInt();
            if(customPagesLength < 0)
                customPages = null;
            else
            {
                customPages = new ArrayList(customPagesLength);
                for(int i1 = 0; i1 < customPagesLength; i1++)
                    customPages.add(CustomPage$$Parcelable.read(parcel, map));

            }
            hotel.customPages = customPages;
            hotel.star = parcel.readString();
            ArrayList spa;
            int spaLength = parcel.readInt();
            if(spaLength < 0)
                spa = null;
            else
            {
                spa = new ArrayList(spaLength);
                for(int i1 = 0; i1 < spaLength; i1++)
                    spa.add(Spa$$Parcelable.read(parcel, map));

            }
            hotel.spa = spa;
            hotel.reservationPage = parcel.readString();
            hotel.photo = parcel.readString();
            hotel.welcomeLogo = parcel.readString();
            ArrayList dashboardSliderList;
            int dashboardSliderListLength = parcel.readInt();
            if(dashboardSliderListLength < 0)
                dashboardSliderList = null;
            else
            {
                dashboardSliderList = new ArrayList(dashboardSliderListLength);
                for(int i1 = 0; i1 < dashboardSliderListLength; i1++)
                    dashboardSliderList.add(DashboardSlider$$Parcelable.read(parcel, map));

            }
            hotel.dashboardSliderList = dashboardSliderList;
            // appSettings is read between the dashboard slider list and activities, mirroring
            // write.
            hotel.appSettings = AppSettings$$Parcelable.read(parcel, map);
            ArrayList activities;
            int activitiesLength = parcel.readInt();
            if(activitiesLength < 0)
                activities = null;
            else
            {
                activities = new ArrayList(activitiesLength);
                for(int i1 = 0; i1 < activitiesLength; i1++)
                    activities.add(Page$$Parcelable.read(parcel, map));

            }
            hotel.activities = activities;
            hotel.minPrice = parcel.readString();
            hotel.name = parcel.readString();
            ArrayList shops;
            int shopsLength = parcel.readInt();
            if(shopsLength < 0)
                shops = null;
            else
            {
                shops = new ArrayList(shopsLength);
                for(int i1 = 0; i1 < shopsLength; i1++)
                    shops.add(Shop$$Parcelable.read(parcel, map));

            }
            hotel.shops = shops;
            // actionButton is read between shops and restaurants, as written.
            hotel.actionButton = ActionButton$$Parcelable.read(parcel, map);
            ArrayList restaurants;
            int restaurantsLength = parcel.readInt();
            if(restaurantsLength < 0)
                restaurants = null;
            else
            {
                restaurants = new ArrayList(restaurantsLength);
                for(int i1 = 0; i1 < restaurantsLength; i1++)
                    restaurants.add(Restaurant$$Parcelable.read(parcel, map));

            }
            hotel.restaurants = restaurants;
            // Uses the same 1-means-true rule as isNavigateUrl.
            hotel.isReservationActive = parcel.readInt() == 1;
            // style is the last single nested object, and it is followed only by the facilities
            // list.
            hotel.style = Style$$Parcelable.read(parcel, map);
            ArrayList facilities;
            int facilitiesLength = parcel.readInt();
            if(facilitiesLength < 0)
                facilities = null;
            else
            {
                facilities = new ArrayList(facilitiesLength);
                for(int i1 = 0; i1 < facilitiesLength; i1++)
                    facilities.add(Facility$$Parcelable.read(parcel, map));

            }
            hotel.facilities = facilities;
            // Registers the finished Hotel under the identity read at the top, so a later
            // back-reference with that number returns this instance.
            map.put(identity, hotel);
            return hotel;
        }
    }
}
