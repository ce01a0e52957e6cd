/*
 * Dashboard model from JSON: the two url_ keys fill background and dashboardBackground, and module
 * holds a nested Module object. Parceler wraps it as Dashboard$$Parcelable.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Dashboard {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("url_background")
    public String background;
    @SerializedName("url_dashboard_background")
    public String dashboardBackground;
    @SerializedName("badge_title")
    public String badgeTitle;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("filter_color")
    public String filterColor;
    @SerializedName("module")
    public Module module;
}
