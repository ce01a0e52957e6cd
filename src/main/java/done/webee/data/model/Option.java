package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a custom field; options holds its sub-choices. interval (opening and closing hour)
 * is filled in the app.
 */
@Parcel
public class Option {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("value")
    public String value;
    @SerializedName("photo")
    public String photo;
    @SerializedName("options")
    public List<Option> options;
    public String[] interval;

    public Option() {
    }
}
