package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

/**
 * This is the wrapper for the "country_codes" JSON array.
 */
public class CountryCodeData {

    @JsonFieldName(value = "country_codes")
    public List<CountryCode> countryCodes;
}
