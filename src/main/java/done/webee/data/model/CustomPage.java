package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parceler needs the implicit no-argument constructor, so adding another constructor means
 * declaring one explicitly.
 */
@Parcel
public class CustomPage {
    @JsonFieldName(value = "id")
    public String id;
    @JsonFieldName(value = "header")
    public String header;
    @JsonFieldName(value = "sub_title")
    public String subTitle;
    @JsonFieldName(value = "description")
    public String description;
    @JsonFieldName(value = "action_button")
    public ActionButton actionButton;
    @JsonFieldName(value = "gallery")
    public List<String> gallery;
    @JsonFieldName(value = "video")
    public String video;
    @JsonFieldName(value = "title")
    public String title;

}
