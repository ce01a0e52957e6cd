/*
 * Holds one restaurant entry whose public fields Gson fills from the keys in their SerializedName
 * annotations and which Restaurant$$Parcelable copies field by field, nested slots, menus, action
 * button and config included. Only the key text ties a field to the JSON, but the parcel class
 * uses the Java field names, so a rename has to be made there too.
 */
package done.webee.data.model;

import done.webee.data.model.alacarte.AlacarteConfig;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Model bound from JSON through the SerializedName names and passed between screens as a parcel. Flag-like
 * values such as isOrderable stay strings as given by the JSON; nothing here turns them into
 * booleans.
 */
@Parcel
public class Restaurant {

    /**
     * Two restaurant kinds; the type field below is a plain String, so Gson does not map it onto
     * these constants.
     */
    public enum RestaurantType {

        hotel,
        city_guide

    }


    @SerializedName("type")
    public String type;

    @SerializedName("is_orderable")
    public String isOrderable;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("photo")
    public String photo;
    @SerializedName("photos")
    public List<String> photos;
    /**
     * Filled from the JSON key gallery even though the field is called slider.
     */
    @SerializedName("gallery")
    public List<String> slider;
    @SerializedName("description")
    public String description;
    @SerializedName("has_room_service")
    public String hasRoomService;
    @SerializedName("discount")
    public String discount;
    /**
     * Coordinates stay strings as sent; code that needs numbers must parse them itself.
     */
    @SerializedName("location_lat")
    public String latitude;
    @SerializedName("location_lng")
    public String longitude;
    /**
     * Two slot lists of different classes under different keys; the parcel class keeps them
     * separate.
     */
    @SerializedName("reservation_slot_list")
    public List<done.webee.data.model.alacarte.ReservationSlot> reservationSlotList;

    @SerializedName("listOfReservationSlots")
    public List<done.webee.data.model.ReservationSlot> reservationSlots;


    @SerializedName("sort_order")
    public String sortOrder;
    @SerializedName("config")
    public AlacarteConfig config;
    @SerializedName("menu")
    public List<Menu> menus;
    @SerializedName("cuisine")
    public String cuisine;
    @SerializedName("is_alacarte_restaurant")
    public String isAlacarteRestaurant;
    @SerializedName("show_payment_option")
    public String showPaymentOption;
    @SerializedName("is_accommondation_required")
    public String isAccommondationRequired;
    @SerializedName("is_requestable")
    public String isRequestable;
    @SerializedName("opening_hour_24")
    public String openingHour24;
    @SerializedName("closing_hour_24")
    public String closingHour24;
    @SerializedName("guest_service_id")
    public String guestServiceId;
    @SerializedName("timezone_id")
    public String timezoneId;
    /**
     * A second Menu list, from the items key, kept apart from menus.
     */
    @SerializedName("items")
    public List<Menu> items;

    @SerializedName("action_button")
    public ActionButton actionButton;

}
