package done.webee.data.model;

import done.webee.data.model.alacarte.AlacarteConfig;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Model bound from JSON through the c_2 names and passed between screens as a parcel. Flag-like
 * values such as isOrderable stay strings as given by the JSON; nothing here turns them into
 * booleans.
 */
@Parcel
public class Restaurant {

    public enum RestaurantType {

        hotel,
        city_guide

    }


    @c_2("type")
    public String type;

    @c_2("is_orderable")
    public String isOrderable;
    @c_2("id")
    public String id;
    @c_2("name")
    public String name;
    @c_2("photo")
    public String photo;
    @c_2("photos")
    public List<String> photos;
    @c_2("gallery")
    public List<String> slider;
    @c_2("description")
    public String description;
    @c_2("has_room_service")
    public String hasRoomService;
    @c_2("discount")
    public String discount;
    @c_2("location_lat")
    public String latitude;
    @c_2("location_lng")
    public String longitude;
    /**
     * Two slot lists of different ReservationSlot types come from separate JSON keys and are
     * parcelled independently.
     */
    @c_2("reservation_slot_list")
    public List<done.webee.data.model.alacarte.ReservationSlot> reservationSlotList;

    @c_2("listOfReservationSlots")
    public List<done.webee.data.model.ReservationSlot> reservationSlots;


    @c_2("sort_order")
    public String sortOrder;
    @c_2("config")
    public AlacarteConfig config;
    @c_2("menu")
    public List<Menu> menus;
    @c_2("cuisine")
    public String cuisine;
    @c_2("is_alacarte_restaurant")
    public String isAlacarteRestaurant;
    @c_2("show_payment_option")
    public String showPaymentOption;
    @c_2("is_accommondation_required")
    public String isAccommondationRequired;
    @c_2("is_requestable")
    public String isRequestable;
    @c_2("opening_hour_24")
    public String openingHour24;
    @c_2("closing_hour_24")
    public String closingHour24;
    @c_2("guest_service_id")
    public String guestServiceId;
    @c_2("timezone_id")
    public String timezoneId;
    /**
     * Holds the same Menu type as menus, but it comes from the "items" key and is written as a
     * separate list.
     */
    @c_2("items")
    public List<Menu> items;

    @c_2("action_button")
    public ActionButton actionButton;

}
