/*
 * Hotel id and its nested OracleConfig, mapped from JSON by Gson keys and marked for Parceler.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class OracleSetting
{
    @SerializedName("hotel_id")
    public String hotelId;

    @SerializedName("config")
    public OracleConfig config;
}
