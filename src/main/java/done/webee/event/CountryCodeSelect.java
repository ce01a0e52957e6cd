/*
 * Carries one chosen CountryCode as an immutable event payload for subscribers.
 */
package done.webee.event;

import done.webee.data.model.CountryCode;

public class CountryCodeSelect {

    private final CountryCode countryCode;

    public CountryCodeSelect(CountryCode countryCode){
        this.countryCode = countryCode;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }
}
