package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Plain holder that the Parcel annotation lets the paired wrapper class serialize field by field.
 */
@Parcel
public class ActionButton {

    @JsonFieldName("visible")
    public String visible;

    @JsonFieldName("module")
    public Module module;

    @JsonFieldName("title")
    public String title;
}
