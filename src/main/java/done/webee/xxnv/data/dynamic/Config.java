/*
 * Holds two flags read from the keys is_accommodation_required and is_enable. Keys missing from
 * the JSON leave the flags false, their default.
 */
package done.webee.xxnv.data.dynamic;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Config {
    public Config() {
    }

    @SerializedName("is_accommodation_required")
    boolean isAccomodationRequired;

    @SerializedName("is_enable")
    boolean isEnable;

    public boolean isAccomodationRequired() {
        return isAccomodationRequired;
    }

    public boolean isEnable() {
        return isEnable;
    }
}
