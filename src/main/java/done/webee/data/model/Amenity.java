/*
 * An amenity's icon and title, read from JSON and parcelable via @Parcel.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Amenity {

    @SerializedName("icon")
    public String icon;

    @SerializedName("title")
    public String title;
}
