package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

@Parcel
public class Shop {
    @c_2("name")
    public String name;
    @c_2("id")
    public String id;
    @c_2("description")
    public String description;
    @c_2("photo")
    public String photo;
    @c_2("gallery")
    public List<String> slider;
    @c_2("cuisine")
    public String cuisine;
    @c_2("has_room_service")
    public String hasRoomService;
    @c_2("opening_hour")
    public String openingHour;
    @c_2("closing_hour")
    public String closingHour;
    @c_2("listOfReservationSlots")
    public List<ReservationSlot> reservationSlots;
    @c_2("menu")
    public List<Menu> menus;
    /**
     * Holds Menu objects under the "items" key, separate from menus under "menu".
     */
    @c_2("items")
    public List<Menu> items;
}
