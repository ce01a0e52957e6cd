/*
 * Data for AmenitiesCell: amenity list plus header title and subtitle, parcelable via Parceler.
 */
package done.webee.ui.detail;

import done.webee.data.model.Amenity;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AmenitiesSection {
    public List<Amenity> amenities;
    public String headerTitle;
    public String headerSubTitle;
}
