package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Parcelable model whose fields are filled from JSON keys given by c_2 and copied field by field
 * by the Parcelable class beside it.
 */
@Parcel
public class HotelInfoStaticText {

    @c_2("contact_header")
    public String contactHeader;
    @c_2("amenities_services_header_description")
    public String amenitiesServicesHeaderDescription;
    @c_2("social_media_header")
    public String socialMediaHeader;
    @c_2("amenities_services_header")
    public String amenitiesServicesHeader;
    @c_2("contact_header_description")
    public String contactHeaderDescription;
    @c_2("social_media_header_description")
    public String socialMediaHeaderDescription;

}
