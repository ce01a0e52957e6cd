package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parceler model for one message of an offer.
 */
@Parcel
public class OfferMessage {

    @JsonFieldName("image")
    public String image;


    @JsonFieldName("title")
    public String title;

    @JsonFieldName("description")
    public String description;
}
