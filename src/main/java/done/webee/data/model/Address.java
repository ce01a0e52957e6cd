package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Plain holder; the JSON key postalcode maps to postalCode.
 */
@Parcel
public class Address {


    @JsonFieldName("city")
    public String city;
    @JsonFieldName("country")
    public String country;
    @JsonFieldName("line")
    public String line;
    @JsonFieldName("postalcode")
    public String postalCode;
    @JsonFieldName("neighborhood")
    public String neighborhood;
}
