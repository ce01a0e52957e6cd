package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Model read from JSON and carried between Android components through the Parcelable wrapper
 * beside it.
 */
@Parcel
public class Data2 {
    @JsonFieldName("images")
    public List<String> images;
    @JsonFieldName("action_button")
    public ActionButton actionButton;
    @JsonFieldName("video")
    public String video;
    @JsonFieldName("subtitle")
    public String subtitle;
    @JsonFieldName("description")
    public String description;
    @JsonFieldName("title")
    public String title;
}
