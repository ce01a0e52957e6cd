package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Localised name with one string per language code; any language may be null.
 */
@Parcel
public class PreferenceName
{
    @JsonFieldName(value = "ar")
    public String ar;

    @JsonFieldName(value = "de")
    public String de;

    @JsonFieldName(value = "ru")
    public String ru;

    @JsonFieldName(value = "en")
    public String en;

    @JsonFieldName(value = "it")
    public String it;

    @JsonFieldName(value = "tr")
    public String tr;
}
