package done.webee.ui.elektra;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parcelable model for a guest address; JSON field names map snake_case keys onto these fields.
 */
@Parcel
public class ElektraAddress {
    @JsonFieldName("full_address")
    public String fullAddress;
    @JsonFieldName("sub_city")
    public String subCity;
    public String city;
    public String country;
}
