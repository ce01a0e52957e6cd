/*
 * Postal address fields mapped from JSON by Gson, where postalCode comes from the lowercase key
 * postalcode. Marked @Parcel so it can travel in a Parcel.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Address {


    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("line")
    public String line;
    @SerializedName("postalcode")
    public String postalCode;
    @SerializedName("neighborhood")
    public String neighborhood;
}
