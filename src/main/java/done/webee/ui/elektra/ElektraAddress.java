/*
 * Plain address record used by Parceler and Gson; fullAddress and subCity map to snake_case JSON
 * keys, while city and country map by their field names.
 */
package done.webee.ui.elektra;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ElektraAddress {
    @SerializedName("full_address")
    public String fullAddress;
    @SerializedName("sub_city")
    public String subCity;
    public String city;
    public String country;
}
