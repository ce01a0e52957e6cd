package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * A selectable preference with a localised name; isSelected and id are primitives, so absent
 * values read as false and 0.
 */
@Parcel
public class Preference
{
    @JsonFieldName(value = "name")
    public PreferenceName preferenceName;

    @JsonFieldName(value = "is_selected")
    public boolean isSelected;

    @JsonFieldName(value = "id")
    public int id;
}
