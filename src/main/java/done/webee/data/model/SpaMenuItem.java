/*
 * A Gson-mapped spa menu item whose string fields Parceler copies through SpaMenuItem$$Parcelable.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SpaMenuItem {
    @SerializedName("duration")
    public String duration;

    @SerializedName("price")
    public String price;

    @SerializedName("name")
    public String name;

    @SerializedName("photo")
    public String photo;

    @SerializedName("description")
    public String description;

    @SerializedName("price_currency")
    public String currency;

    /**
     * With no SerializedName, Gson uses the field name, so this maps to the JSON key "id".
     */
    public String id;
}
