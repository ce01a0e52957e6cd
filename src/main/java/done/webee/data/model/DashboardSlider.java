package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Two strings only; both may be null and pass through the parcel as null.
 */
@Parcel
public class DashboardSlider {


    @JsonFieldName(value = "image")
    public String image;

    @JsonFieldName(value = "url")
    public String url;
}
