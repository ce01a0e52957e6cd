/*
 * Form field model from JSON, with an id, name, type, value, option list, badge title and a max
 * count held as a string. It is carried through CustomField$$Parcelable.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CustomField {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("options")
    public List<Option> options;
    @SerializedName("type")
    public String type;
    @SerializedName("badge_title")
    public String badgeTitle;
    @SerializedName("value")
    public String value;
    @SerializedName("max_count")
    public String maxCount;

    /**
     * This constructor sets only id and name, and options and the remaining fields stay null.
     */
    public CustomField(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CustomField() {
    }
}
