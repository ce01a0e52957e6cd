/*
 * Names every entry LocalDataManager keeps in Paper's default book, and each constant's name()
 * string is the key it is stored under.
 */
package done.webee.data.local;

/**
 * Renaming a constant changes its stored key, so values written under the old name are no longer
 * found. Reordering does not affect LocalDataManager, which uses only name().
 */
public enum PaperKey {

    // ----------------- USER ---------------------
    USER,
    USER_ID,
    STAY_LIST,
    USER_ATTRIBUTE_MAP,
    REQUEST_LIST,
    // ---------------------------------------------

    // ----------------- HOTEL data ----------------
    SPA_LIST,
    ROOM_LIST,
    RESTAURANT_LIST,
    HOTEL_LIST,

    SELECTED_HOTEL,
    SELECTED_HOTEL_ID,
    SELECTED_STAY,
    SERVICE_LIST,

    // ----------------- Book Room Data ---------------
    ROOM_ORDER_DATA,
    SHOP_ORDER_DATA,
    // ---------------------------------------------

    // ----------------- Configurations--------------
    CONFIG,

    FACILITY_LIST,
    // --------------------------------------------

    // redeem code
    REDEEM_CODE,
    SELECTED_LANGUAGE,

    GENERIC_COLOR_PRIMARY,
    GENERIC_COLOR_SECONDARY,
    GENERIC_COLOR_HIGHLIGHT,

    TAB_BAR_COLOR_PRIMARY,
    TAB_BAR_COLOR_SECONDARY,

    CART_COLOR_PRIMARY,
    CART_COLOR_SECONDARY,

    GENERIC_BUTTON_COLOR_PRIMARY,
    GENERIC_BUTTON_COLOR_SECONDARY,

    SPLASH_COLOR_BACKGROUND,

    STAY_APP_PASSWORD,
    IS_ONBOARDING_SHOWED,
    TEMP_HOTEL_LIST,
    MARKETING_OPT_DIALOG_SHOW_TIME,
    PUSH_NOTIFICATION_DIALOG_SHOW_TIME,

    USER_REGISTER_PERMISSION,
    CONFIG_REGISTER_PERMISSION,
    ONZONE_SELECTED_ADDRESS,
    ADDRESS_LIST,

    SHOW_STORE_RATING_DIALOG,
    APP_START_COUNT,
    SELECTED_ACCOMMODATION_ID,
    USED_ONE_TIME_REQUEST_ID_LIST,
    INVALID_BOOKING_LIST
}
