package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Model for the data, id and type fields, carried across Parcels by Page2$$Parcelable.
 */
@Parcel
public class Page2
{
    @JsonFieldName(value = "data")
    public Data2 data2;

    @JsonFieldName(value = "id")
    public String id;

    @JsonFieldName(value = "type")
    public String type;
}
