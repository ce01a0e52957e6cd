package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Parceler needs the implicit no-argument constructor, so adding another constructor means
 * declaring one explicitly.
 */
@Parcel
public class CustomPage {
    @SerializedName("id")
    public String id;
    @SerializedName("header")
    public String header;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("description")
    public String description;
    @SerializedName("action_button")
    public ActionButton actionButton;
    @SerializedName("gallery")
    public List<String> gallery;
    @SerializedName("video")
    public String video;
    @SerializedName("title")
    public String title;

}
