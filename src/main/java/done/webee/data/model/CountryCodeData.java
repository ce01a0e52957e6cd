/*
 * Gson wrapper that binds the JSON "country_codes" array to a list of CountryCode.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CountryCodeData {

    @SerializedName("country_codes")
    public List<CountryCode> countryCodes;
}
