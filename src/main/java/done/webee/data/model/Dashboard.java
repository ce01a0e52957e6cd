package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * JSON "url_background" maps to background and "url_dashboard_background" to dashboardBackground.
 */
@Parcel
public class Dashboard {
    @JsonFieldName(value = "id")
    public String id;
    @JsonFieldName(value = "title")
    public String title;
    @JsonFieldName(value = "url_background")
    public String background;
    @JsonFieldName(value = "url_dashboard_background")
    public String dashboardBackground;
    @JsonFieldName(value = "badge_title")
    public String badgeTitle;
    @JsonFieldName(value = "sub_title")
    public String subTitle;
    @JsonFieldName(value = "filter_color")
    public String filterColor;
    @JsonFieldName(value = "module")
    public Module module;
}
