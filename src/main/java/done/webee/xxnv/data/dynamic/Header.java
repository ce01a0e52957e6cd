package done.webee.xxnv.data.dynamic;

import json.JsonFieldName;

import org.parceler.Parcel;

/**
 * Title and subtitle of the options page. The JSON key for subtitle is sub_title.
 */
@Parcel
public class Header {

    public Header() {
    }

    @JsonFieldName(value = "sub_title")
    String subtitle;

    @JsonFieldName(value = "title")
    String title;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

}
