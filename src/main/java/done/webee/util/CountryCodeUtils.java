package done.webee.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import done.webee.R;
import done.webee.data.model.CountryCode;
import done.webee.data.model.CountryCodeData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class CountryCodeUtils {
    /**
     * Get a list of county codes
     *
     * @param context to access the resources folder
     * @return a list of country codes
     */
    public static List<CountryCode> loadCountryCodes(Context context){
        // Parses the bundled country_code JSON on every call. The stream is not closed here.
        InputStream inputStream = context.getResources().openRawResource(R.raw.country_code);

        BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream)
        );

        return new Gson().fromJson(reader, CountryCodeData.class).countryCodes;
    }

    /**
     * Get the country name by the device sim card
     *
     * @param context to access the resources folder
     * @return country name
     */
    public static String getSimCountryName(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The ISO code is upper-cased to match regionCode values. An empty ISO code (no SIM)
        // matches nothing, so the defaults are returned.
        String simCountryCode = tm.getSimCountryIso().toUpperCase();

        List<CountryCode> countryCodes = loadCountryCodes(context);
        String simCountryName = "United States";

        // No break, so the last matching entry wins if region codes repeat.
        for (CountryCode countryCode : countryCodes) {
            if (countryCode.regionCode.equals(simCountryCode)) {
                simCountryName = countryCode.name;
            }
        }

        return simCountryName;
    }

    /**
     * Get the country phone code by the device sim card
     *
     * @param context to access the resources folder
     * @return country phone code
     */
    public static String getSimPhoneCode(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simCountryCode = tm.getSimCountryIso().toUpperCase();

        List<CountryCode> countryCodes = loadCountryCodes(context);
        // Default dialing code when the SIM country is unknown.
        String simPhoneCode = "1";

        for (CountryCode countryCode : countryCodes) {
            if (countryCode.regionCode.equals(simCountryCode)) {
                simPhoneCode = countryCode.phoneCode;
            }
        }

        return simPhoneCode;
    }

    /**
     * Get the country code by the device sim card
     *
     * @param context to access the resources folder
     * @return country code
     */
    public static String getSimCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimCountryIso().toUpperCase();
    }
}
