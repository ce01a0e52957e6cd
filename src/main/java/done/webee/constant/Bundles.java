/*
 * Defines string constants used as keys, one public static final String per key, named by the
 * screen or flow in their prefix. Each is a compile-time constant, so the compiler copies its
 * literal into every class that reads it, and an edited value reaches only classes compiled
 * afterwards. Two fields with the same text address the same entry, so every new value must differ
 * from all existing ones unless sharing is meant.
 */
package done.webee.constant;

public class Bundles {
    /**
     * A value's text need not match its field name, so find usages by the field, not by the
     * string; this one keeps both words of its name, while BUNDLE_ADD_HOME_BOOKING at the end is
     * only add_home.
     */
    public static final String BUNDLE_ADD_RESERVATION_BOOKING = "add_reservation_booking";
    public static final String BUNDLE_ADD_RESERVATION_HOTEL_ID = "add_reservation_hotel_id";
    public static final String BUNDLE_SURVEY_NOTIFICATION = "survey_notification";
    public static final String BUNDLE_SURVEY_OFFER_ID = "survey_offer_id";
    public static final String BUNDLE_ALACARTE_RESERVATION_SLOT_SERVICE_ID = "alacarte_reservation_slot_service_id";
    public static final String BUNDLE_ALACARTE_RESERVATION_SLOT_RESTAURANT_ID = "alacarte_reservation_slot_restaurant_id";
    public static final String BUNDLE_ROOM_ORDER_HOTEL_ID = "room_order_hotel_id";
    public static final String BUNDLE_ROOM_ORDER_RESTAURANT_ID = "room_order_restaurant_id";
    public static final String BUNDLE_HEADER_IMAGE = "header_image";
    public static final String BUNDLE_HEADER_TITLE = "header_title";
    public static final String BUNDLE_HEADER_SUBTITLE = "header_subtitle";
    public static final String BUNDLE_WEBVIEW_URL = "webview_url";
    public static final String BUNDLE_WEBVIEW_TITLE = "webview_title";
    /**
     * Holds the same text as BUNDLE_SERVICE_LIST_CATEGORY, so the two fields name one entry:
     * writing under one and reading under the other returns the same value, and writing under both
     * keeps only the later write.
     */
    public static final String BUNDLE_DASHBOARD_FILTER_COLOR = "service_list_category";
    public static final String BUNDLE_SERVICE_DETAIL_DATA = "service_detail_data";
    public static final String BUNDLE_RESTAURANT_DETAIL_RESTAURANT_DATA = "restaurant_detail_restaurant_data";
    public static final String BUNDLE_ROOM_DETAIL_ROOM_DATA = "room_detail_room_data";
    public static final String BUNDLE_SPA_DETAIL_SPA_DATA = "spa_detail_spa_data";
    /**
     * Shares its text with BUNDLE_DASHBOARD_FILTER_COLOR; check that field before changing either
     * value.
     */
    public static final String BUNDLE_SERVICE_LIST_CATEGORY = "service_list_category";
    /**
     * Text begins bundle_cart_ rather than following the field name, and the next field does the
     * same.
     */
    public static final String BUNDLE_GUEST_SERVICE_ID = "bundle_cart_guest_service_id";
    public static final String BUNDLE_GUEST_RESTAURANT_ID = "bundle_cart_restaurant_id";
    /**
     * The seven alacarte_people_selection keys share one prefix, so a new key for this group
     * should keep it to stay distinct from the alacarte_form keys below.
     */
    public static final String BUNDLE_ALACARTE_PEOPLE_SELECTION_RESERVATION_SLOT = "alacarte_people_selection_reservation_slot";
    public static final String BUNDLE_ALACARTE_PEOPLE_SELECTION_CONFIG = "alacarte_people_selection_config";
    public static final String BUNDLE_ALACARTE_PEOPLE_SELECTION_TIMEZONE_ID = "alacarte_people_selection_timezone_id";
    public static final String BUNDLE_ALACARTE_PEOPLE_SELECTION_SERVICE_ID = "alacarte_people_selection_service_id";
    public static final String BUNDLE_ALACARTE_PEOPLE_SELECTION_RESTAURANT_ID = "alacarte_people_selection_restaurant_id";
    public static final String BUNDLE_ALACARTE_PEOPLE_SELECTION_RESTAURANT_NAME = "alacarte_people_selection_restaurant_name";
    public static final String BUNDLE_ALACARTE_PEOPLE_SELECTION_ALL_DAY = "alacarte_people_selection_all_day";
    /**
     * The alacarte_form group holds seven keys; its restaurant id text differs from the
     * reservation-slot and people-selection restaurant id texts above, so the three are separate
     * entries.
     */
    public static final String BUNDLE_ALACARTE_FORM_REQUEST_ID = "alacarte_form_request_id";
    public static final String BUNDLE_ALACARTE_FORM_REQUEST_CONFIG = "alacarte_form_request_config";
    public static final String BUNDLE_ALACARTE_FORM_REQUEST_SUMMARY = "alacarte_form_request_summary";
    public static final String BUNDLE_ALACARTE_FORM_GUEST_COUNT = "alacarte_form_guest_count";
    public static final String BUNDLE_ALACARTE_FORM_CHILDREN_COUNT = "alacarte_form_children_count";
    public static final String BUNDLE_ALACARTE_FORM_RESTAURANT_ID = "alacarte_form_restaurant_id";
    public static final String BUNDLE_ALACARTE_FORM_REQUEST_CUSTOM_FIELDS = "alacarte_form_request_custom_fields";
    public static final String BUNDLE_HOTEL_SELECTION_IS_HOTEL_GROUP = "hotel_selection_is_hotel_group";
    public static final String BUNDLE_HOTEL_SELECTION_HOTEL_DATA = "hotel_selection_hotel_data";
    public static final String BUNDLE_MENU_ITEM_CART_ITEM_TYPE = "menu_item_cart_item_type";
    public static final String BUNDLE_NOTIFICATION_ITEM = "notification_item";
    public static final String BUNDLE_REQUEST_DETAIL_REQUEST_ID = "request_detail_request_id";
    public static final String BUNDLE_REQUEST_DETAIL_TRANSLATE_BUTTON_TEXT_MAP = "request_detail_translate_button_text_map";
    public static final String BUNDLE_HOTEL_LIST_DATA = "hotel_list_data";
    public static final String BUNDLE_NEAR_BY_LOCATION_LIST_DATA = "near_by_location_list_data";
    public static final String BUNDLE_MAIN_IS_HOTEL_GROUP = "main_is_hotel_group";
    public static final String BUNDLE_TWO_HOTEL_LIST_DATA = "two_hotel_list_data";
    public static final String BUNDLE_SHOP_DATA = "shop_data";
    public static final String BUNDLE_IS_NAVIGATE_FROM_CARD_LIST = "is_navigate_from_card_list";
    public static final String BUNDLE_IN_ROOM_DINING_MENU = "in_room_dining_menu";
    public static final String BUNDLE_IN_ROOM_DINING_MENU_ID = "in_room_dining_menu_id";
    public static final String BUNDLE_IN_ROOM_DINING_MENU_ITEM = "in_room_dining_menu_item";
    public static final String BUNDLE_IN_ROOM_DINING_CART_ITEM_LIST = "in_room_dining_cart_item_list";
    /**
     * booking_id, password, mobile_number and the verify keys carry no group prefix, so any new
     * key must be checked against these short texts for an exact match before use.
     */
    public static final String BUNDLE_BOOKING_ID = "booking_id";
    public static final String BUNDLE_PASSWORD = "password";
    public static final String BUNDLE_MOBILE_NUMBER = "mobile_number";
    public static final String BUNDLE_VERIFY_FOR_WHAT = "verify_for_what";
    public static final String BUNDLE_VERIFY_REGISTER_PERMISSION = "verify_register_permission";
    public static final String BUNDLE_ONBOARDING_DATA = "onboarding_data";
    public static final String BUNDLE_ALERT_ADD_BOOKING_MESSAGE = "alert_add_booking_message";
    public static final String BUNDLE_ALERT_SIGN_IN_MESSAGE = "alert_sign_in_message";
    public static final String BUNDLE_ELEKTRA_CHECK_IN_ELEKTRA_RESERVATION_UID = "elektra_check_in_elektra_reservation_uid";
    public static final String BUNDLE_ELEKTRA_CHECK_IN_ELEKTRA_RESERVATION_NUMBER = "elektra_check_in_elektra_reservation_number";
    /**
     * These three texts start with bundle_ unlike most neighbours, which matters only when
     * matching the raw string rather than the field.
     */
    public static final String BUNDLE_GENERIC_SERVICE = "bundle_generic_service";
    public static final String BUNDLE_ELEKTRA_ALLERGENS = "bundle_elektra_allergens";
    public static final String BUNDLE_LIFE_CO_THERAPY = "bundle_life_co_therapy";
    /**
     * Guest count, guest id and accommodation id share the elektra_check_in_ prefix with the
     * reservation keys above but not their repeated elektra_ part.
     */
    public static final String BUNDLE_ELEKTRA_CHECK_IN_GUEST_COUNT = "elektra_check_in_guest_count";
    public static final String BUNDLE_ELEKTRA_CHECK_IN_GUEST_ID = "elektra_check_in_guest_id";
    /**
     * Text drops the word guest that appears in the field name.
     */
    public static final String BUNDLE_ELEKTRA_CHECK_IN_GUEST_ACCOMMODATION_ID = "elektra_check_in_accommodation_id";
    public static final String BUNDLE_IS_CONTACT_US_PAGE = "bundle_is_contact_us_page";
    public static final String BUNDLE_RESERVATION_ID = "reservation_id";
    public static final String BUNDLE_QR_DATA = "qr_data";
    public static final String BUNDLE_CALENDARIO_DATA_SERVICE = "calendario_data_service";
    public static final String BUNDLE_CALENDARIO_DATA_RESTAURANT = "calendario_data_restaurant";
    public static final String BUNDLE_DETAIL_DATA = "detail_data";
    public static final String BUNDLE_NEW_PASSWORD_VERIFICATION_PHONE_NUMBER = "new_password_verification_phone_number";
    public static final String BUNDLE_DYNAMIC_PAGE = "dynamic_page";
    public static final String BUNDLE_PASS = "bundle_pass";
    public static final String BUNDLE_DYNAMIC_TYPE = "dynamic_type";
    public static final String BUNDLE_DYNAMIC_SERVICE = "dynamic_service";
    public static final String BUNDLE_PAYMENT_CURRENCY = "payment_currency";
    public static final String BUNDLE_PAYMENT_PRICE = "payment_price";
    public static final String BUNDLE_PAYMENT_REQUEST_ID = "payment_request_id";
    public static final String BUNDLE_PAYMENT_ORDER_ID = "payment_order_id";
    /**
     * Text is purchase_data alone, without the payment_ prefix that the four keys above use.
     */
    public static final String BUNDLE_PAYMENT_PURCHASE_DATA = "purchase_data";
    /**
     * The six fast_checkin keys use their field names as text, so each one stays distinct within
     * the group.
     */
    public static final String BUNDLE_FAST_CHECKIN_SERVICE = "fast_checkin_service";
    public static final String BUNDLE_FAST_CHECKIN_REQUEST = "fast_checkin_request";
    public static final String BUNDLE_FAST_CHECKIN_GUEST_COUNT = "fast_checkin_guest_count";
    public static final String BUNDLE_FAST_CHECKIN_BOOKING_MAKER_CUSTOM_FIELD = "fast_checkin_booking_maker_custom_field";
    public static final String BUNDLE_FAST_CHECKIN_PEOPLE_COUNT = "fast_checkin_people_count";
    public static final String BUNDLE_FAST_CHECKIN_PEOPLE_COUNT_CUSTOM_FIELD = "fast_checkin_people_count_custom_field";
    public static final String BUNDLE_ACCOUNT_PREFERENCES = "account_preferences";
    public static final String BUNDLE_CARD_LIST_DATA = "card_list_data";
    public static final String BUNDLE_CARD_LIST_TYPE = "card_list_type";
    public static final String BUNDLE_CARD_LIST_TITLE = "card_list_title";
    public static final String BUNDLE_CARD_LIST_SUB_TITLE = "card_list_sub_title";
    /**
     * Text ends in image, not background_image.
     */
    public static final String BUNDLE_CARD_LIST_BACKGROUND_IMAGE = "card_list_image";
    public static final String BUNDLE_CARD_LIST_WITH_ORDER_PICTURES = "card_list_with_order_pictures";
    /**
     * survey_id and survey_type share the survey_ prefix with BUNDLE_SURVEY_NOTIFICATION and
     * BUNDLE_SURVEY_OFFER_ID near the top, so a new survey key must avoid all four texts.
     */
    public static final String BUNDLE_SURVEY_ID = "survey_id";
    public static final String BUNDLE_SURVEY_TYPE = "survey_type";
    public static final String BUNDLE_OFFER_DETAIL_OFFER_DATA = "offer_detail_offer_data";
    public static final String BUNDLE_OFFER_DETAIL_OFFER_ID = "offer_detail_offer_id";
    public static final String BUNDLE_PUSH_NOTIFICATION_UNIQUE_ID = "push_notification_unique_id";
    public static final String BUNDLE_ORACLE_ID = "oracle_id";
    /**
     * Text includes is_ and a bundle_ prefix that the field name omits.
     */
    public static final String BUNDLE_HOME_LIST_FROM_REGISTRATION_PAGE = "bundle_home_list_is_from_registration_page";
    public static final String BUNDLE_HOME_LIST_IS_INITIAL_PAGE = "bundle_home_list_is_initial_page";
    /**
     * The three event-calendar keys carry a bundle_ prefix in their text, like the home-list keys
     * just above.
     */
    public static final String BUNDLE_EVENT_CALENDAR_EVENT_DATA = "bundle_event_calendar_event_data";
    public static final String BUNDLE_EVENT_CALENDAR_EVENT_DATE = "bundle_event_calendar_event_date";
    public static final String BUNDLE_EVENT_CALENDAR_EVENT_CATEGORY_ID = "bundle_event_calendar_event_category_id";
    public static final String BUNDLE_AMENITY_LIST_DATA = "amenity_list_data";
    /**
     * Text is add_home, with no booking part.
     */
    public static final String BUNDLE_ADD_HOME_BOOKING = "add_home";
}
