/*
 * Gson fills this holder from the remote configuration JSON. It carries the API endpoint and keys,
 * Cognito pool settings, feature switches, EULA versions, links, and nested lists of settings,
 * blocked country codes, policies and navigation groups. It has no logic besides a static support
 * check. Code such as UserDataManager reads its public fields directly, for instance the Cognito
 * pool id, client id and client secret when it builds the user pool.
 */
package done.webee.data.config;

import done.webee.data.model.CountryCode;
import done.webee.data.model.GroupNavigation;
import done.webee.data.model.OracleSetting;
import done.webee.ui.promotion.PromotionData;
import done.webee.ui.user.gdpr.PolicyModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Remote configuration bound by the SerializedName names, which are the JSON keys; renaming a field is
 * harmless, changing an annotation value breaks the mapping.
 */
public class Config {
    @SerializedName("code")
    public String redeemCode;
    @SerializedName("password")
    public long password;
    @SerializedName("api_key")
    public String apiKey;
    @SerializedName("recaptcha_ios_key_id")
    public String recaptchaIOSKeyID;
    @SerializedName("recaptcha_android_key_id")
    public String recaptchaKeyID;
    @SerializedName("base_api_url")
    public String baseUrl;
    @SerializedName("alacarte_reservation_timer")
    public String alacarteReservationTimer;
    @SerializedName("verification_timer")
    public String verificationTimer;
    @SerializedName("hotel_wifi_name")
    public String hotelWifiName;
    /**
     * An int, so an absent key leaves 0 rather than null. The timers above are kept as strings.
     */
    @SerializedName("location_range")
    public int locationRange;


    /**
     * Returns true unconditionally; it reads no field and does not depend on any loaded config.
     */
    public static boolean isSupported() {
        return true;
    }

    @SerializedName("id")
    public String bundleId;

    @SerializedName("sign_in_background")
    public String signInBackground;

    @SerializedName("sign_up_background")
    public String signUpBackground;


    /**
     * These three feed the CognitoUserPool constructor in UserDataManager.initCognitoUserPool.
     * That method skips building when the whole config is null but does not check these fields.
     */
    @SerializedName("cognito_user_pool_id")
    public String cognitoUserPoolId;

    @SerializedName("cognito_client_id")
    public String cognitoClientId;

    @SerializedName("cognito_client_secret")
    public String cognitoClientSecret;

    /**
     * Primitive booleans default to false when the key is absent, so a missing switch reads as
     * off.
     */
    @SerializedName("is_email_required")
    public boolean isEmailRequired;

    @SerializedName("is_email_registration_active")
    public boolean isEmailRegistrationActive;

    @SerializedName("is_phone_required")
    public boolean isPhoneNumberRequired;


    @SerializedName("is_login_required")
    public boolean isLoginRequired;

    @SerializedName("is_elektra_active")
    public boolean isElektraActive;

    @SerializedName("is_qr_active")
    public boolean isQrActive;

    @SerializedName("is_hide_welcome_screen")
    public boolean isHideWelcomeScreen;

    @SerializedName("disable_recaptcha")
    public boolean disableRecaptcha;

    @SerializedName("is_rooms_show_into_hotel_page")
    public boolean isRoomsShowIntoHotelPage;

    @SerializedName("is_bookit_active")
    public boolean isBookItActive;

    /**
     * A boxed Double, so an absent version stays null and must be checked before unboxing or
     * comparing.
     */
    @SerializedName("latest_eula_version")
    public Double latestEulaVersion;

    @SerializedName("required_eula_version")
    public Double requiredEulaVersion;

    @SerializedName("eula_url")
    public String eulaUrl;

    @SerializedName("feedback_url")
    public String feedbackUrl;

    @SerializedName("finish_membership_url")
    public String finishMembershipUrl;

    @SerializedName("information_notice")
    public String informationNotice;

    /**
     * Lists and nested objects are null, not empty, when their key is absent.
     */
    @SerializedName("oracle_settings")
    public List<OracleSetting> oracleSettings;

    @SerializedName("blocked_country_codes")
    public List<CountryCode> blockedCountryCodes;

    @SerializedName("policy_list")
    public List<PolicyModel> policyModels;

    @SerializedName("promotion_pop_up")
    public PromotionData promotionData;

    @SerializedName("is_loyalty_enabled")
    public boolean isLoyaltyEnabled;

    @SerializedName("is_emoji_rating_bar_active")
    public boolean isEmojiRatingBarActive;

    @SerializedName("group_navigation")
    public List<GroupNavigation> groupNavigationList;

    @SerializedName("is_location_constraint_enabled")
    public boolean isLocationConstraintEnabled;

    @SerializedName("marketing_text")
    public String marketingText;

    /**
     * A boxed Boolean, unlike the other switches, so it can be true, false, or null when the key
     * is missing.
     */
    @SerializedName("is_guest_preferences_active")
    public Boolean isGuestPreferencesActive;

    @SerializedName("is_internet_access_code_visible")
    public boolean isInternetAccessCodeVisible;

    @SerializedName("is_internet_access_code_required")
    public boolean isInternetAccessCodeRequired;

    @SerializedName("is_room_number_required")
    public boolean isRoomNumberRequired;

    @SerializedName("disable_registration_flow")
    public boolean disableRegistrationFlow;

    @SerializedName("is_check_in_invisible")
    public boolean isCheckInInvisible;

    @SerializedName("is_check_out_invisible")
    public boolean isCheckOutInvisible;

    @SerializedName("accommodation_alert_background")
    public String accommodationAlertBackground;

    @SerializedName("is_forgot_password_disabled")
    public boolean isForgotPasswordDisabled;

    @SerializedName("is_app_disabled")
    public boolean isAppDisabled;

    @SerializedName("is_dues_active")
    public boolean isDuesActive;

    @SerializedName("disable_phone_number_registration")
    public boolean disablePhoneNumberRegistration;

    @SerializedName("force_update_required")
    public boolean forceUpdateRequired;

    @SerializedName("force_update_store_url")
    public String forUpdateStoreUrl;

    @SerializedName("is_birthday_required")
    public boolean isBirthDayRequired;

    @SerializedName("is_birthday_visible")
    public boolean isBirthDayVisible;

    /**
     * An absent key leaves 0, the same value as an explicit zero.
     */
    @SerializedName("force_update_min_version")
    public int forceUpdateMinVersion;

}
