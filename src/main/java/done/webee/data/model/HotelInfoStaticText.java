package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable model whose fields are filled from JSON keys given by SerializedName and copied field by field
 * by the Parcelable class beside it.
 */
@Parcel
public class HotelInfoStaticText {

    @SerializedName("contact_header")
    public String contactHeader;
    @SerializedName("amenities_services_header_description")
    public String amenitiesServicesHeaderDescription;
    @SerializedName("social_media_header")
    public String socialMediaHeader;
    @SerializedName("amenities_services_header")
    public String amenitiesServicesHeader;
    @SerializedName("contact_header_description")
    public String contactHeaderDescription;
    @SerializedName("social_media_header_description")
    public String socialMediaHeaderDescription;

}
