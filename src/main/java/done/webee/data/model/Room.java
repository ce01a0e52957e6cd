/*
 * Room entry bound from JSON and copied by Room$$Parcelable; price, size and bedroom count stay
 * strings as sent.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Room {

    @SerializedName("id")
    public String id;
    @SerializedName("photo")
    public String photo;
    @SerializedName("name")
    public String name;
    /**
     * Currency comes from price_currency, a separate key from price.
     */
    @SerializedName("price_currency")
    public String currency;
    @SerializedName("price")
    public String price;
    @SerializedName("description")
    public String description;
    @SerializedName("size")
    public String size;
    @SerializedName("bedroom_count")
    public String bedroomCount;
    @SerializedName("category")
    public String category;
    /**
     * Amenities are bound from the JSON key content.
     */
    @SerializedName("content")
    public List<Amenity> amenities;
    @SerializedName("gallery")
    public List<String> gallery;

    @SerializedName("action_button")
    public ActionButton actionButton;

}
