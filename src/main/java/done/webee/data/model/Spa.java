/*
 * A Gson-mapped spa record with its menus, photos and action button, which Parceler copies through
 * Spa$$Parcelable.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Spa {
    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    @SerializedName("description")
    public String description;

    /**
     * Opening and closing hours are kept as the raw strings from the keys opening_hour_24 and
     * closing_hour_24, with no parsing.
     */
    @SerializedName("opening_hour_24")
    public String openingHour24;

    @SerializedName("closing_hour_24")
    public String closingHour24;

    @SerializedName("slider")
    public List<String> slider;

    @SerializedName("category")
    public String category;

    @SerializedName("service_name")
    public String serviceName;

    @SerializedName("service_by")
    public String serviceBy;

    /**
     * Comes from the key is_reservation_active and crosses a Parcel as the int 1 or 0.
     */
    @SerializedName("is_reservation_active")
    public boolean isReservationActive;

    @SerializedName("menu")
    public List<SpaMenu> menu;

    /**
     * A nested object, parceled by ActionButton$$Parcelable inside the Spa stream.
     */
    @SerializedName("action_button")
    public ActionButton actionButton;

    /**
     * The JSON key "phone" maps to phoneNumber.
     */
    @SerializedName("phone")
    public String phoneNumber;

    @SerializedName("photos")
    public List<String> photos;
}
