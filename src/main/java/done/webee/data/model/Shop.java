/*
 * A Gson-mapped shop record whose public fields Parceler copies to and from Parcels through
 * Shop$$Parcelable.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Shop {
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("description")
    public String description;
    @SerializedName("photo")
    public String photo;
    /**
     * The JSON key "gallery" fills slider, so the Java name and the wire name differ.
     */
    @SerializedName("gallery")
    public List<String> slider;
    @SerializedName("cuisine")
    public String cuisine;
    @SerializedName("has_room_service")
    public String hasRoomService;
    @SerializedName("opening_hour")
    public String openingHour;
    @SerializedName("closing_hour")
    public String closingHour;
    @SerializedName("listOfReservationSlots")
    public List<ReservationSlot> reservationSlots;
    @SerializedName("menu")
    public List<Menu> menus;
    /**
     * items holds Menu objects like menus, but is filled from the separate JSON key "items".
     */
    @SerializedName("items")
    public List<Menu> items;
}
