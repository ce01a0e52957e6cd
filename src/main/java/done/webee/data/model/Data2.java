/*
 * Holds one content block that Gson parses from JSON and that Parceler can put into a Parcel; the
 * @SerializedName keys map JSON names to fields.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Data2 {
    @SerializedName("images")
    public List<String> images;
    @SerializedName("action_button")
    public ActionButton actionButton;
    @SerializedName("video")
    public String video;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    public String title;
}
