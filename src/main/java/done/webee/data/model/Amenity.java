package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Icon and title pair, serialized through the paired wrapper.
 */
@Parcel
public class Amenity {

    @JsonFieldName("icon")
    public String icon;

    @JsonFieldName("title")
    public String title;
}
