/*
 * Holds a title and a subtitle. The subtitle field is read from the JSON key sub_title.
 */
package done.webee.xxnv.data.dynamic;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Header {

    public Header() {
    }

    @SerializedName("sub_title")
    String subtitle;

    @SerializedName("title")
    String title;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

}
