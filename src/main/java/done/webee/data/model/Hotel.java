package done.webee.data.model;

import done.webee.ui.onboarding.OnboardingModel;
import done.webee.xxnv.data.skarlet.Page;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Field order here does not fix the parcel layout; Hotel$$Parcelable writes and reads in its own
 * order, which differs from this one.
 */
@Parcel
public class Hotel {
    @c_2("id") public String id;
    @c_2("name") public String name;
    @c_2("logo") public String logo;
    @c_2("welcome_url_logo") public String welcomeLogo;
    @c_2("welcome_filter_color") public String welcomeFilterColor;
    @c_2("photo") public String photo;
    @c_2("latitude") public String latitude;
    /**
     * The key text "longtitude" differs from the field name. Changing either side alone changes
     * which key this field is tied to.
     */
    @c_2("longtitude") public String longitude;
    @c_2("min_price") public String minPrice;
    @c_2("min_price_currency") public String currency;
    /**
     * The two booleans travel through the parcel as ints (1 or 0), and read treats only 1 as true.
     */
    @c_2("is_reservation_active") public boolean isReservationActive;
    @c_2("is_navigate_url") public boolean isNavigateUrl;
    @c_2("url_reservation_page") public String reservationPage;
    @c_2("star") public String star;
    @c_2("description") public String description;
    @c_2("slider") public List<String> slider;
    @c_2("amenities") public List<Amenity> amenities;
    @c_2("rooms") public List<Room> rooms;
    /**
     * The capitalised field name is used as is by Hotel$$Parcelable, so renaming it means editing
     * both write and read.
     */
    @c_2("in_room_dining") public Restaurant InRoomDiningRestaurant;
    @c_2("restaurants") public List<Restaurant> restaurants;
    @c_2("timezone") public String timezone;
    @c_2("timezone_id") public String zoneId;
    @c_2("dashboard_slider") public List<DashboardSlider> dashboardSliderList;
    @c_2("contact") public Contact contact;
    @c_2("dashboard_logo_bg_color") public String dashboardLogoBgColor;
    @c_2("dashboard_items") public List<Dashboard> dashboardList;
    @c_2("pages2") public List<Page2> pages2;
    /**
     * The Page type here comes from a different package than the other models. It is parcelled
     * through that package's Page$$Parcelable.
     */
    @c_2("pages") public List<Page> pages;
    @c_2("reviews") public List<Review> reviews;
    @c_2("facilities") public List<Facility> facilities;
    @c_2("spa") public List<Spa> spa;
    /**
     * activities holds the same Page type as pages, so it goes through Page$$Parcelable as well.
     */
    @c_2("activities") public List<Page> activities;
    @c_2("shops") public List<Shop> shops;
    @c_2("dashboard_header_button") public HeaderButton headerButton;
    @c_2("action_button") public ActionButton actionButton;
    @c_2("hotel_info_static_text") public HotelInfoStaticText hotelInfoStaticText;
    @c_2("explore_hotel_button_text") public String exploreHotelButtonText;
    /**
     * Unlike the other nested models, OnboardingModel is written as a plain Android Parcelable
     * rather than through a generated $$Parcelable write with the shared map.
     */
    @c_2("onboarding") public List<OnboardingModel> onboarding;
    @c_2("app_settings") public AppSettings appSettings;
    @c_2("styles") public Style style;
    @c_2("custom_pages") public List<CustomPage> customPages;
    @c_2("icon") public String icon;
}
