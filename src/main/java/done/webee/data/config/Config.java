package done.webee.data.config;

import done.webee.data.model.CountryCode;
import done.webee.data.model.GroupNavigation;
import done.webee.data.model.OracleSetting;
import done.webee.ui.promotion.PromotionData;
import done.webee.ui.user.gdpr.PolicyModel;

import java.util.List;

import s7.c_2;

/**
 * Remote configuration bound by the c_2 names, which are the JSON keys; renaming a field is
 * harmless, changing an annotation value breaks the mapping.
 */
public class Config {
    @c_2("code")
    public String redeemCode;
    /**
     * Declared as long, so the incoming value must be numeric to bind.
     */
    @c_2("password")
    public long password;
    @c_2("api_key")
    public String apiKey;
    @c_2("recaptcha_ios_key_id")
    public String recaptchaIOSKeyID;
    @c_2("recaptcha_android_key_id")
    public String recaptchaKeyID;
    @c_2("base_api_url")
    public String baseUrl;
    /**
     * Timers are held as strings; callers must parse them.
     */
    @c_2("alacarte_reservation_timer")
    public String alacarteReservationTimer;
    @c_2("verification_timer")
    public String verificationTimer;
    @c_2("hotel_wifi_name")
    public String hotelWifiName;
    /**
     * A primitive, so a missing key leaves 0, not null.
     */
    @c_2("location_range")
    public int locationRange;


    /**
     * Returns true unconditionally.
     */
    public static boolean isSupported() {
        return true;
    }

    @c_2("id")
    public String bundleId;

    @c_2("sign_in_background")
    public String signInBackground;

    @c_2("sign_up_background")
    public String signUpBackground;


    /**
     * These three values feed UserDataManager.initCognitoUserPool; a Config missing them still
     * creates a pool.
     */
    @c_2("cognito_user_pool_id")
    public String cognitoUserPoolId;

    @c_2("cognito_client_id")
    public String cognitoClientId;

    @c_2("cognito_client_secret")
    public String cognitoClientSecret;

    @c_2("is_email_required")
    public boolean isEmailRequired;

    @c_2("is_email_registration_active")
    public boolean isEmailRegistrationActive;

    @c_2("is_phone_required")
    public boolean isPhoneNumberRequired;


    @c_2("is_login_required")
    public boolean isLoginRequired;

    @c_2("is_elektra_active")
    public boolean isElektraActive;

    @c_2("is_qr_active")
    public boolean isQrActive;

    @c_2("is_hide_welcome_screen")
    public boolean isHideWelcomeScreen;

    @c_2("disable_recaptcha")
    public boolean disableRecaptcha;

    @c_2("is_rooms_show_into_hotel_page")
    public boolean isRoomsShowIntoHotelPage;

    @c_2("is_bookit_active")
    public boolean isBookItActive;

    /**
     * Boxed Double, so a missing EULA version stays null and must be checked before unboxing or
     * comparing.
     */
    @c_2("latest_eula_version")
    public Double latestEulaVersion;

    @c_2("required_eula_version")
    public Double requiredEulaVersion;

    @c_2("eula_url")
    public String eulaUrl;

    @c_2("feedback_url")
    public String feedbackUrl;

    @c_2("finish_membership_url")
    public String finishMembershipUrl;

    @c_2("information_notice")
    public String informationNotice;

    @c_2("oracle_settings")
    public List<OracleSetting> oracleSettings;

    @c_2("blocked_country_codes")
    public List<CountryCode> blockedCountryCodes;

    @c_2("policy_list")
    public List<PolicyModel> policyModels;

    @c_2("promotion_pop_up")
    public PromotionData promotionData;

    @c_2("is_loyalty_enabled")
    public boolean isLoyaltyEnabled;

    @c_2("is_emoji_rating_bar_active")
    public boolean isEmojiRatingBarActive;

    @c_2("group_navigation")
    public List<GroupNavigation> groupNavigationList;

    @c_2("is_location_constraint_enabled")
    public boolean isLocationConstraintEnabled;

    @c_2("marketing_text")
    public String marketingText;

    /**
     * Boxed, unlike the other flags: null means the key was absent, distinct from false.
     */
    @c_2("is_guest_preferences_active")
    public Boolean isGuestPreferencesActive;

    @c_2("is_internet_access_code_visible")
    public boolean isInternetAccessCodeVisible;

    @c_2("is_internet_access_code_required")
    public boolean isInternetAccessCodeRequired;

    @c_2("is_room_number_required")
    public boolean isRoomNumberRequired;

    @c_2("disable_registration_flow")
    public boolean disableRegistrationFlow;

    @c_2("is_check_in_invisible")
    public boolean isCheckInInvisible;

    @c_2("is_check_out_invisible")
    public boolean isCheckOutInvisible;

    @c_2("accommodation_alert_background")
    public String accommodationAlertBackground;

    /**
     * Primitive booleans default to false when the key is missing, so each feature here is off
     * unless the payload enables it.
     */
    @c_2("is_forgot_password_disabled")
    public boolean isForgotPasswordDisabled;

    @c_2("is_app_disabled")
    public boolean isAppDisabled;

    @c_2("is_dues_active")
    public boolean isDuesActive;

    @c_2("disable_phone_number_registration")
    public boolean disablePhoneNumberRegistration;

    @c_2("force_update_required")
    public boolean forceUpdateRequired;

    /**
     * The field name differs from its key force_update_store_url; look it up by the annotation.
     */
    @c_2("force_update_store_url")
    public String forUpdateStoreUrl;

    @c_2("is_birthday_required")
    public boolean isBirthDayRequired;

    @c_2("is_birthday_visible")
    public boolean isBirthDayVisible;

    /**
     * Primitive int, so an absent key reads as 0.
     */
    @c_2("force_update_min_version")
    public int forceUpdateMinVersion;

}
