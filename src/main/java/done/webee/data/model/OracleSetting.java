package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Model for the hotel_id and config fields, carried across Parcels by OracleSetting$$Parcelable.
 */
@Parcel
public class OracleSetting
{
    @JsonFieldName(value = "hotel_id")
    public String hotelId;

    @JsonFieldName(value = "config")
    public OracleConfig config;
}
