/*
 * Holds fixed app-wide strings: two website addresses, six-character redeem codes, a mutable
 * language value for hotel-list service calls and the array of supported language codes.
 */
package done.webee.constant;

import done.webee.util.DeviceUtils;

public class Done {
    /**
     * These addresses and the REDEEM fields are compile-time constants: reading one copies the
     * literal and does not run Done's static initializer, which runs only when a non-constant
     * field such as HOTEL_LIST_SERVICE_CALL_LANGUAGE or supportedLanguages is first used.
     */
    public static final String HOME2NITE_WEBSITE = "http://www.partner-site.example";
    public static final String WEBEE_WEBSITE = "http://www.vendor-site.example";
    public static final String REDEEM_ASSEL_RESORT = "481481";
    public static final String REDEEM_CIRAGAN = "480480";
    public static final String REDEEM_DOKU_JOURNEY = "434434";
    public static final String REDEEM_KIZILCAHAMAM = "304304";
    public static final String REDEEM_METT_HOTEL = "438438";
    public static final String REDEEM_ONZONE = "156156";
    public static final String REDEEM_OLD_CITY = "159307";
    public static final String REDEEM_REGENCY_PLAZA = "549549";
    public static final String REDEEM_SWISSOTEL_THE_BOSPHORUS = "251251";
    public static final String REDEEM_THELIFECO = "419442";
    public static final String REDEEM_BEACHCOMBER = "227543";
    public static final String REDEEM_JANNAH_HOTEL = "416418";
    public static final String REDEEM_OLSO = "572572";
    public static final String REDEEM_VAKKO = "433433";
    /**
     * This field is not final. It is set from DeviceUtils.getLanguage() once, when Done is first loaded, and
     * any code may reassign it later.
     */
    public static String HOTEL_LIST_SERVICE_CALL_LANGUAGE = DeviceUtils.getLanguage();
    public static final String[] supportedLanguages = new String[]{"en", "tr", "de", "ru", "ar"};
}
