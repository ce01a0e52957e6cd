/*
 * Holds one hotel's data as public fields that Gson fills from JSON. Each @SerializedName names
 * the key the field is read from. @Parcel lets Hotel$$Parcelable copy every field into and out of
 * a Parcel. Most fields are strings; the others are two booleans, lists of other model types, and
 * single nested model objects.
 */
package done.webee.data.model;

import done.webee.ui.onboarding.OnboardingModel;
import done.webee.xxnv.data.skarlet.Page;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Hotel {
    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    @SerializedName("logo") public String logo;
    @SerializedName("welcome_url_logo") public String welcomeLogo;
    @SerializedName("welcome_filter_color") public String welcomeFilterColor;
    @SerializedName("photo") public String photo;
    @SerializedName("latitude") public String latitude;
    /**
     * Gson matches the key exactly as written, so longitude is filled only from a JSON field named
     * longtitude.
     */
    @SerializedName("longtitude") public String longitude;
    @SerializedName("min_price") public String minPrice;
    @SerializedName("min_price_currency") public String currency;
    /**
     * If the key is missing from the JSON, the field stays false. In a Parcel it is stored as 1 or
     * 0.
     */
    @SerializedName("is_reservation_active") public boolean isReservationActive;
    @SerializedName("is_navigate_url") public boolean isNavigateUrl;
    @SerializedName("url_reservation_page") public String reservationPage;
    @SerializedName("star") public String star;
    @SerializedName("description") public String description;
    @SerializedName("slider") public List<String> slider;
    @SerializedName("amenities") public List<Amenity> amenities;
    @SerializedName("rooms") public List<Room> rooms;
    /**
     * Uses the same Restaurant type as the restaurants list, but it is parceled separately at its
     * own position.
     */
    @SerializedName("in_room_dining") public Restaurant InRoomDiningRestaurant;
    @SerializedName("restaurants") public List<Restaurant> restaurants;
    @SerializedName("timezone") public String timezone;
    @SerializedName("timezone_id") public String zoneId;
    @SerializedName("dashboard_slider") public List<DashboardSlider> dashboardSliderList;
    @SerializedName("contact") public Contact contact;
    @SerializedName("dashboard_logo_bg_color") public String dashboardLogoBgColor;
    @SerializedName("dashboard_items") public List<Dashboard> dashboardList;
    @SerializedName("pages2") public List<Page2> pages2;
    /**
     * Holds Page objects from the skarlet package, as activities does, while pages2 holds Page2.
     */
    @SerializedName("pages") public List<Page> pages;
    @SerializedName("reviews") public List<Review> reviews;
    @SerializedName("facilities") public List<Facility> facilities;
    @SerializedName("spa") public List<Spa> spa;
    @SerializedName("activities") public List<Page> activities;
    @SerializedName("shops") public List<Shop> shops;
    @SerializedName("dashboard_header_button") public HeaderButton headerButton;
    @SerializedName("action_button") public ActionButton actionButton;
    @SerializedName("hotel_info_static_text") public HotelInfoStaticText hotelInfoStaticText;
    @SerializedName("explore_hotel_button_text") public String exploreHotelButtonText;
    /**
     * Parceled through writeParcelable and readParcelable rather than through the shared identity
     * map.
     */
    @SerializedName("onboarding") public List<OnboardingModel> onboarding;
    @SerializedName("app_settings") public AppSettings appSettings;
    /**
     * The JSON key is styles, although the field holds a single Style.
     */
    @SerializedName("styles") public Style style;
    @SerializedName("custom_pages") public List<CustomPage> customPages;
    @SerializedName("icon") public String icon;
}
