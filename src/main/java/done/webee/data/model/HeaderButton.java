package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Header button; visible is kept as a string, not a boolean.
 */
@Parcel
public class HeaderButton {
    @JsonFieldName("module")
    public Module module;
    @JsonFieldName("visible")
    public String isVisible;
    @JsonFieldName("title")
    public String title;
}
