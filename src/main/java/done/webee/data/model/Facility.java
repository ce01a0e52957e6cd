/*
 * Gson and Parceler model of one facility entry. Its website_url value can carry a button title
 * and a target joined by "|", and the two getters split them apart.
 */
package done.webee.data.model;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Facility {
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("gallery")
    public List<String> gallery;
    @SerializedName("is_near_by_location")
    public String isNearByLocation;
    @SerializedName("sort_order")
    public String sortOrder;
    @SerializedName("category_title")
    public String categoryTitle;
    @SerializedName("action_button")
    public ActionButton actionButton;
    @SerializedName("photo")
    public String photo;
    @SerializedName("description")
    public String description;
    @SerializedName("location_lng")
    public String location_lng;
    @SerializedName("location_lat")
    public String location_lat;
    @SerializedName("sub_title")
    public String subtitle;
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String id;
    @SerializedName("website_url")
    public String url;

    public String module;
    public String parameter;

    /**
     * Pattern.quote is needed because a bare "|" is regex alternation and would split between
     * every character. For "Book|room" this returns "Book". For a null or empty url, or one
     * without exactly two parts such as "a" or "a|b|c", it returns "".
     */
    public String getButtonActionTitle() {
        if (!TextUtils.isEmpty(url)) {
            String[] parts = url.split(Pattern.quote("|"));
            return parts.length == 2 ? parts[0] : "";
        }
        return "";
    }

    /**
     * Uses the same split as getButtonActionTitle but returns the part after "|", so "Book|room"
     * gives "room". Any other shape gives "".
     */
    public String getButtonActionDirection() {
        if (!TextUtils.isEmpty(url)) {
            String[] parts = url.split(Pattern.quote("|"));
            return parts.length == 2 ? parts[1] : "";
        }
        return "";
    }
}
