/*
 * Holds the image, title and description strings of one offer message, each keyed by the same name
 * in JSON.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class OfferMessage {

    @SerializedName("image")
    public String image;


    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;
}
