/*
 * Country entry with a display name, a phone code and a region code, read from JSON by Gson.
 */
package done.webee.data.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CountryCode {

    @SerializedName("name")
    public String name;
    @SerializedName("phone_code")
    public String phoneCode;
    @SerializedName("region_code")
    public String regionCode;

    public CountryCode() {
    }

    /**
     * Equality depends only on regionCode, compared with Objects.equals. Two entries with region
     * "FR" are equal whatever their names or phone codes, and two entries with null region codes
     * are equal as well.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof CountryCode) {

            String regionCode = ((CountryCode) obj).regionCode;

            return Objects.equals(this.regionCode, regionCode);

        }

        return false;
    }

    public CountryCode(String name, String phoneCode, String regionCode) {

        this.name = name;
        this.phoneCode = phoneCode;
        this.regionCode = regionCode;
    }
}
