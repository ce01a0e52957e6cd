/*
 * Persists the app's local state (user, stays, hotels, requests, config and theme colours) as
 * entries in Paper's default book, each stored under a PaperKey name. Most methods are a single
 * read or write, and reads pass a default that is returned when the key is absent. Config-backed
 * getters all go through getConfig and fall back to fixed values when no config can be read.
 * Saving a stay list also re-derives the selected stay and its accommodation id, while
 * clearUserSession drops only session keys and leaves user, requests, config and colours in place.
 */
package done.webee.data.local;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import done.webee.R;
import done.webee.data.config.Config;
import done.webee.data.model.Booking;
import done.webee.data.model.CountryCode;
import done.webee.data.model.Hotel;
import done.webee.data.model.OracleSetting;
import done.webee.data.model.PolicyPermission;
import done.webee.data.model.Request;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.data.model.Shop;
import done.webee.data.model.Style;
import done.webee.data.model.User;
import done.webee.ui.onboarding.OnboardingModel;
import done.webee.ui.request_list.RequestStatus;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.ui.user.gdpr.PolicyModel;
import done.webee.util.ConvertUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * All members are static and share Paper's default book, so any two methods using the same
 * PaperKey read and overwrite the same stored value.
 */
public class LocalDataManager {
    public static void saveInvalidBookingList(List<Booking> stayList) {
        Paper.book().write(PaperKey.INVALID_BOOKING_LIST.name(), stayList);
    }

    /**
     * Returns a fresh empty list when nothing was saved, so callers may add to it, but nothing
     * reaches storage until saveInvalidBookingList is called.
     */
    public static List<Booking> getInvalidBookingList() {
        return Paper.book().read(PaperKey.INVALID_BOOKING_LIST.name(), new ArrayList<>());
    }

    public static int getTabBarColorPrimary() {
        // Each colour getter returns the value written by saveStyleColors or a matching save
        // method, and falls back to a fixed hex colour only while that key has never been written.
        return Paper.book().read(PaperKey.TAB_BAR_COLOR_PRIMARY.name(), Color.parseColor("#CC000000"));
    }

    public static int getTabBarColorSecondary() {
        return Paper.book().read(PaperKey.TAB_BAR_COLOR_SECONDARY.name(), Color.parseColor("#988560"));
    }

    public static int getGenericColorPrimary() {
        return Paper.book().read(PaperKey.GENERIC_COLOR_PRIMARY.name(), Color.parseColor("#CC000000"));
    }

    public static int getGenericColorSecondary() {
        return Paper.book().read(PaperKey.GENERIC_COLOR_SECONDARY.name(), Color.parseColor("#988560"));
    }

    public static void saveGenericColorSecondary(int color) {
        Paper.book().write(PaperKey.GENERIC_COLOR_SECONDARY.name(), color);
    }

    public static int getGenericButtonColorPrimary() {
        return Paper.book().read(PaperKey.GENERIC_BUTTON_COLOR_PRIMARY.name(), Color.parseColor("#988560"));
    }

    public static void saveGenericButtonColorPrimary(int color) {
        Paper.book().write(PaperKey.GENERIC_BUTTON_COLOR_PRIMARY.name(), color);
    }

    public static int getGenericButtonColorSecondary() {
        return Paper.book().read(PaperKey.GENERIC_BUTTON_COLOR_SECONDARY.name(), Color.parseColor("#909090"));
    }

    public static User getUser() {
        // Returns a new empty User when none is stored, never null, so a missing user reads as a
        // blank one.
        return Paper.book().read(PaperKey.USER.name(), new User());
    }

    public static void saveUser(User user) {
        Paper.book().write(PaperKey.USER.name(), user);
    }

    /**
     * With nothing stored, this returns the epoch, long past, so the first reminder can show.
     */
    public static DateTime getPushNotificationDialogShowTime() {
        return Paper.book().read(PaperKey.PUSH_NOTIFICATION_DIALOG_SHOW_TIME.name(), new DateTime(0));
    }

    public static void savePushNotificationDialogShowTime(DateTime time) {
        Paper.book().write(PaperKey.PUSH_NOTIFICATION_DIALOG_SHOW_TIME.name(), time);
    }

    public static Booking getSelectedStay() {
        // Null when nothing is selected; selectStayFromList and clearSelectedStay keep this key in
        // step with the selected accommodation id.
        return Paper.book().read(PaperKey.SELECTED_STAY.name(), null);
    }

    public static PolicyPermission getUserRegisterPermission() {
        return Paper.book().read(PaperKey.USER_REGISTER_PERMISSION.name(), null);
    }

    public static String getUserId() {
        // Read without a default, so this is null until saveUserId runs, and null again after
        // clearUserSession.
        return Paper.book().read(PaperKey.USER_ID.name());
    }

    public static Map<String, String> getUserAttributeMap() {
        // Null when never saved; unlike the list getters there is no empty fallback.
        return Paper.book().read(PaperKey.USER_ATTRIBUTE_MAP.name());
    }

    public static void saveStayList(List<Booking> staylist) {
        // The list is written first and the selection is then re-derived from it, so the stored
        // selected stay becomes the new list's copy of the matching booking.
        Paper.book().write(PaperKey.STAY_LIST.name(), staylist);
        selectStayFromList(staylist);
    }

    public static List<Booking> getStayList() {
        return Paper.book().read(PaperKey.STAY_LIST.name(), new ArrayList<>());
    }

    public static void saveHotelList(List<Hotel> hotelList) {
        Paper.book().write(PaperKey.HOTEL_LIST.name(), hotelList);
    }

    public static void saveRequestList(List<Request> requestList) {
        // chat requests are always stored as open
        for (Request request : requestList) {
            // The status is set on the caller's own Request objects, so the list passed in changes
            // as well as the stored copy; null entries and requests without a service type are
            // left untouched.
            if (request != null && request.service != null && !TextUtils.isEmpty(request.service.type) &&
                    request.service.type.equals(ServiceModuleType.CHAT.name())) {
                request.status = RequestStatus.OPEN.name();
            }
        }
        Paper.book().write(PaperKey.REQUEST_LIST.name(), requestList);
    }

    public static List<Request> getRequestList() {
        return Paper.book().read(PaperKey.REQUEST_LIST.name(), new ArrayList<>());
    }

    public static List<Hotel> getHotelList() {
        // Collections.emptyList() is immutable, so when no hotels are stored callers get a list
        // they cannot add to, unlike getStayList and getRequestList.
        return Paper.book().read(PaperKey.HOTEL_LIST.name(), Collections.emptyList());
    }

    /**
     * Keeps SELECTED_STAY and SELECTED_ACCOMMODATION_ID consistent with a freshly saved list.
     * Example: with stored id B and list [A, B], B is re-saved; with list [A, C], both keys are
     * cleared; with no stored id, A, the first entry, becomes the selection. A null or empty list
     * clears both keys.
     */
    private static void selectStayFromList(List<Booking> staylist) {
        if (staylist != null && staylist.size() > 0) {
            Booking currentSelectedStay = getSelectedStay();
            // clear invalid
            if (currentSelectedStay != null && currentSelectedStay.status.equals(BookingStatus.invalid_booking.name())) {
                clearSelectedAccommodationId();
                clearSelectedStay();
            }
            // Clearing an invalid_booking stay above also empties this id, which routes control to
            // the first-entry branch, so that stay is replaced by the list's first entry.
            String selectedId = getSelectedAccommodationId();
            if (TextUtils.isEmpty(selectedId)) {
                Booking first = staylist.get(0);
                saveSelectedStay(first);
                saveSelectedAccommodationId(first.id);
            } else {
                for (Booking stay : staylist) {
                    // Matching is by id rather than object identity, so a refreshed booking with
                    // the same id replaces the stored one; the return skips the clearing below.
                    if (stay.id.equals(selectedId)) {
                        saveSelectedAccommodationId(stay.id);
                        saveSelectedStay(stay);
                        return;
                    }
                }
                // The stored id no longer appears in the list, so no stay remains selected.
                clearSelectedAccommodationId();
                clearSelectedStay();
            }
        } else {
            clearSelectedAccommodationId();
            clearSelectedStay();
        }
    }

    /**
     * This config flag getter, like the others below, returns false when getConfig yields null,
     * whether because nothing was saved or because reading failed.
     */
    public static Boolean isBirthDayRequired() {
        Config config = getConfig();
        if (config != null) {
            return config.isBirthDayRequired;
        }
        return false;
    }

    public static Boolean isBirthDayVisible() {
        Config config = getConfig();
        if (config != null) {
            return config.isBirthDayVisible;
        }
        return false;
    }

    public static Boolean isCheckInInvisible() {
        Config config = getConfig();
        if (config != null) {
            return config.isCheckInInvisible;
        }
        return false;
    }

    public static Boolean isCheckOutInvisible() {
        Config config = getConfig();
        if (config != null) {
            return config.isCheckOutInvisible;
        }
        return false;
    }

    public static Boolean isEmailRegistrationActive() {
        Config config = getConfig();
        if (config != null) {
            return config.isEmailRegistrationActive;
        }
        return false;
    }

    public static Boolean isInternetAccessCodeRequired() {
        Config config = getConfig();
        if (config != null) {
            return config.isInternetAccessCodeRequired;
        }
        return false;
    }

    public static Boolean isInternetAccessCodeVisible() {
        Config config = getConfig();
        if (config != null) {
            return config.isInternetAccessCodeVisible;
        }
        return false;
    }

    public static Boolean isQrActive() {
        Config config = getConfig();
        if (config != null) {
            return config.isQrActive;
        }
        return false;
    }

    public static Boolean isRoomNumberRequired() {
        Config config = getConfig();
        if (config != null) {
            return config.isRoomNumberRequired;
        }
        return false;
    }

    /**
     * The stored flag is inverted, and the default with no config is true, so forgot-password is
     * offered unless a config explicitly disables it.
     */
    public static Boolean isForgotPasswordEnabled() {
        Config config = getConfig();
        if (config != null) {
            return !config.isForgotPasswordDisabled;
        }
        return true;
    }

    public static void saveSelectedStay(Booking selectedStay) {
        Paper.book().write(PaperKey.SELECTED_STAY.name(), selectedStay);
    }

    public static void clearSelectedStay() {
        // Also removes the accommodation id, so callers need not clear the two keys separately.
        removeKey(PaperKey.SELECTED_STAY);
        clearSelectedAccommodationId();
    }

    public static void saveServiceList(List<Service> serviceList) {
        Paper.book().write(PaperKey.SERVICE_LIST.name(), serviceList);
    }

    public static String getRedeemCode() {
        // A non-empty redeem code from config takes precedence over one saved with saveRedeemCode;
        // otherwise the stored code, empty by default, is returned.
        Config config = getConfig();
        if (config != null && !TextUtils.isEmpty(config.redeemCode)) {
            return config.redeemCode;
        }
        return getStoredRedeemCode();
    }

    public static String getStoredRedeemCode() {
        // Returns an empty string rather than null when nothing was stored or after
        // clearRedeemCode.
        return Paper.book().read(PaperKey.REDEEM_CODE.name(), "");
    }

    public static void saveRedeemCode(String redeemCode) {
        Paper.book().write(PaperKey.REDEEM_CODE.name(), redeemCode);
    }

    public static void clearRedeemCode() {
        removeKey(PaperKey.REDEEM_CODE);
    }

    public static void saveSelectedHotel(Hotel selectedHotel) {
        Paper.book().write(PaperKey.SELECTED_HOTEL.name(), selectedHotel);
    }

    public static Hotel getSelectedHotel() {
        return Paper.book().read(PaperKey.SELECTED_HOTEL.name(), null);
    }

    public static List<Service> getServiceList() {
        return Paper.book().read(PaperKey.SERVICE_LIST.name(), new ArrayList<>());
    }

    /**
     * Searches only the selected hotel's restaurants and returns the first whose id equals the
     * given one. Returns null when no hotel is selected, the hotel has no restaurants, or nothing
     * matches.
     */
    public static Restaurant findRestaurantById(String id) {
        Hotel hotel = getSelectedHotel();
        if (hotel != null) {
            List<Restaurant> restaurantList = hotel.restaurants;
            if (restaurantList != null && restaurantList.size() > 0) {
                for (Restaurant restaurant : restaurantList) {
                    if (restaurant.id.equals(id)) {
                        return restaurant;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first chat request, in stored order, whose status is set and is anything but
     * CLOSED. saveRequestList forces chat requests to OPEN, so a chat request stored through it
     * qualifies. Returns null when none does.
     */
    public static Request findOpenChatRequest() {
        for (Request request : getRequestList()) {
            if (request != null &&
                    request.service != null &&
                    request.service.type != null &&
                    request.service.type.equals(ServiceModuleType.CHAT.name()) &&
                    request.status != null &&
                    !request.status.equals(RequestStatus.CLOSED.name())
                ) {
                return request;
            }
        }
        return null;
    }

    public static boolean isOnboardingShowed() {
        return Paper.book().read(PaperKey.IS_ONBOARDING_SHOWED.name(), false);
    }

    public static void setOnboardingShowed(boolean isOnboardingShowed) {
        Paper.book().write(PaperKey.IS_ONBOARDING_SHOWED.name(), isOnboardingShowed);
    }

    /**
     * Kept under its own key, separate from HOTEL_LIST, and with the same immutable empty default
     * as getHotelList.
     */
    public static List<Hotel> getTempHotelList() {
        return Paper.book().read(PaperKey.TEMP_HOTEL_LIST.name(), Collections.emptyList());
    }

    public static void saveTempHotelList(List<Hotel> hotelList) {
        Paper.book().write(PaperKey.TEMP_HOTEL_LIST.name(), hotelList);
    }

    /**
     * Returns the config's timer string as stored, with no parsing here, or an empty string when
     * there is no config or the value is empty.
     */
    public static String getAlacarteReservationTimer() {
        Config config = getConfig();
        if (config != null && !TextUtils.isEmpty(config.alacarteReservationTimer)) {
            return config.alacarteReservationTimer;
        }
        return "";
    }

    public static String getVerificationTimer() {
        Config config = getConfig();
        if (config != null && !TextUtils.isEmpty(config.verificationTimer)) {
            return config.verificationTimer;
        }
        return "";
    }

    public static void saveUserId(String userId) {
        Paper.book().write(PaperKey.USER_ID.name(), userId);
    }

    public static void saveUserAttributeMap(Map<String, String> userAttributeMap) {
        Paper.book().write(PaperKey.USER_ATTRIBUTE_MAP.name(), userAttributeMap);
    }

    public static void removeKey(PaperKey key) {
        Paper.book().delete(key.name());
    }

    /**
     * Linear search of the stored request list by id; returns null when no request matches.
     */
    public static Request findRequestById(String id) {
        List<Request> requestList = getRequestList();
        for (Request request : requestList) {
            if (request.id.equals(id)) {
                return request;
            }
        }
        return null;
    }

    public static void clearAllPaperData() {
        // Deletes every key in the default book, including config and style colours, so every
        // getter falls back to its default afterwards.
        Paper.book().destroy();
    }

    /**
     * Any exception thrown while reading is swallowed and reported as null, which every
     * config-backed getter treats as no config.
     */
    public static Config getConfig() {
        try {
            return Paper.book().read(PaperKey.CONFIG.name(), null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveConfig(Config config) {
        // A null config is ignored, so the previously stored config remains rather than being
        // erased.
        if (config != null) {
            Paper.book().write(PaperKey.CONFIG.name(), config);
        }
    }

    /**
     * Writes every theme colour key from the server style. Each value is parsed from the style
     * string with an app resource colour passed as the fallback. Once this has run, the hex
     * defaults in the colour getters above no longer apply. A null style leaves all stored colours
     * unchanged.
     */
    public static void saveStyleColors(Style style, Context context) {
        if (style == null) return;

        Paper.book().write(PaperKey.GENERIC_COLOR_PRIMARY.name(),
                ConvertUtils.parseColorOrDefault(style.genericColorPrimary, context.getResources().getColor(R.color.black_80)));
        Paper.book().write(PaperKey.GENERIC_COLOR_HIGHLIGHT.name(),
                ConvertUtils.parseColorOrDefault(style.genericColorHighlight, context.getResources().getColor(R.color.palette_4)));
        Paper.book().write(PaperKey.GENERIC_COLOR_SECONDARY.name(),
                ConvertUtils.parseColorOrDefault(style.genericColorSecondary, context.getResources().getColor(R.color.palette_1)));

        Paper.book().write(PaperKey.GENERIC_BUTTON_COLOR_PRIMARY.name(),
                ConvertUtils.parseColorOrDefault(style.genericButtonColorPrimary, context.getResources().getColor(R.color.palette_1)));
        Paper.book().write(PaperKey.GENERIC_BUTTON_COLOR_SECONDARY.name(),
                ConvertUtils.parseColorOrDefault(style.genericButtonColorSecondary, context.getResources().getColor(R.color.grey)));

        Paper.book().write(PaperKey.TAB_BAR_COLOR_PRIMARY.name(),
                ConvertUtils.parseColorOrDefault(style.tabbarColorPrimary, context.getResources().getColor(R.color.black_80)));
        Paper.book().write(PaperKey.TAB_BAR_COLOR_SECONDARY.name(),
                ConvertUtils.parseColorOrDefault(style.tabbarColorSecondary, context.getResources().getColor(R.color.palette_1)));

        Paper.book().write(PaperKey.CART_COLOR_PRIMARY.name(),
                ConvertUtils.parseColorOrDefault(style.cartColorPrimary, context.getResources().getColor(R.color.cart_color_primary)));

        Paper.book().write(PaperKey.CART_COLOR_SECONDARY.name(),
                ConvertUtils.parseColorOrDefault(style.cartColorSecondary, context.getResources().getColor(R.color.black_80)));
    }

    public static void saveConfigRegisterPermission(List<PolicyModel> PolicyModels) {
        // Null is stored as an empty list, so getConfigRegisterPermission returns null only when
        // nothing was ever saved.
        if (PolicyModels == null) {
            PolicyModels = new ArrayList<>();
        }
        Paper.book().write(PaperKey.CONFIG_REGISTER_PERMISSION.name(), PolicyModels);
    }

    public static List<PolicyModel> getConfigRegisterPermission() {
        return Paper.book().read(PaperKey.CONFIG_REGISTER_PERMISSION.name(), null);
    }

    /**
     * Returns the selected hotel's onboarding list, or null when no hotel is selected.
     */
    public static List<OnboardingModel> getOnboardingList(Context context) {
        if (getSelectedHotel() != null) {
            return getSelectedHotel().onboarding;
        } else {
            return null;
        }
    }

    public static List<String> getAddressList() {
        return Paper.book().read(PaperKey.ADDRESS_LIST.name(), new ArrayList<>());
    }

    public static Shop getShopOrderData() {
        return Paper.book().read(PaperKey.SHOP_ORDER_DATA.name(), null);
    }

    public static void saveShopOrderData(Shop shop) {
        // A null shop is ignored, so the last saved order data stays in place.
        if (shop == null) return;
        Paper.book().write(PaperKey.SHOP_ORDER_DATA.name(), shop);
    }

    /**
     * Removes only the signed-in user's session keys. USER, USER_ATTRIBUTE_MAP, the request and
     * hotel lists, config and colours remain until clearAllPaperData.
     */
    public static void clearUserSession() {
        removeKey(PaperKey.USER_ID);
        removeKey(PaperKey.SELECTED_STAY);
        removeKey(PaperKey.SELECTED_ACCOMMODATION_ID);
        removeKey(PaperKey.STAY_LIST);
        removeKey(PaperKey.USER_REGISTER_PERMISSION);
        removeKey(PaperKey.USED_ONE_TIME_REQUEST_ID_LIST);
    }


    public static void saveUserRegisterPermission(PolicyPermission policyPermission) {
        Paper.book().write(PaperKey.USER_REGISTER_PERMISSION.name(), policyPermission);
    }

    public static void clearUserRegisterPermission() {
        Paper.book().delete(PaperKey.USER_REGISTER_PERMISSION.name());
    }

    public static void saveStayAppPassword(long password) {
        Paper.book().write(PaperKey.STAY_APP_PASSWORD.name(), password);
    }

    public static List<String> getUsedOneTimeRequestIdList() {
        return Paper.book().read(PaperKey.USED_ONE_TIME_REQUEST_ID_LIST.name(), new ArrayList<>());
    }

    public static void clearUsedOneTimeRequestIdList() {
        removeKey(PaperKey.USED_ONE_TIME_REQUEST_ID_LIST);
    }

    public static void addUsedOneTimeRequestId(String oneTimeRerrId) {
        // Reads the list, appends the id and writes it back, with no duplicate check, so adding
        // the same id twice stores it twice. The list is dropped by clearUsedOneTimeRequestIdList
        // and by clearUserSession.
        List<String> oneTimeReqIdList = getUsedOneTimeRequestIdList();
        oneTimeReqIdList.add(oneTimeRerrId);
        Paper.book().write(PaperKey.USED_ONE_TIME_REQUEST_ID_LIST.name(), oneTimeReqIdList);
    }

    public static List<OracleSetting> getOracleSettings() {
        // Null both when there is no config and when the config has no oracle settings.
        Config config = getConfig();
        if (config != null && config.oracleSettings != null) {
            return config.oracleSettings;
        }
        return null;
    }

    public static void saveSelectedAccommodationId(String selectedAccommodationId) {
        Paper.book().write(PaperKey.SELECTED_ACCOMMODATION_ID.name(), selectedAccommodationId);
    }

    private static String getSelectedAccommodationId() {
        return Paper.book().read(PaperKey.SELECTED_ACCOMMODATION_ID.name(), "");
    }

    private static void clearSelectedAccommodationId() {
        removeKey(PaperKey.SELECTED_ACCOMMODATION_ID);
    }

    /**
     * Appends a slash to a non-empty base URL, so a config value "api" becomes "api/". With no
     * config or an empty value the result is the empty string, with no slash.
     */
    public static String getBaseUrl() {
        Config config = getConfig();
        if (config != null && !TextUtils.isEmpty(config.baseUrl)) {
            return config.baseUrl + "/";
        }
        return "";
    }

    public static String getApiKey() {
        Config config = getConfig();
        if (config != null && !TextUtils.isEmpty(config.apiKey)) {
            return config.apiKey;
        }
        return "";
    }

    public static void setShowStoreRatingDialog(boolean isShow) {
        Paper.book().write(PaperKey.SHOW_STORE_RATING_DIALOG.name(), isShow);
    }

    /**
     * The count is read, incremented and written, then read again for the check. Starting from
     * nothing, the first call stores 1, and the call that stores 4 is the first to set the
     * store-rating flag. Every later call sets the flag to true again, overwriting any false
     * written by setShowStoreRatingDialog.
     */
    public static void incrementAppStartCount() {
        int currentAppStartCount = getAppStartCount();
        Paper.book().write(PaperKey.APP_START_COUNT.name(), currentAppStartCount + 1);
        if (getAppStartCount() > 3) {
            setShowStoreRatingDialog(true);
        }
    }

    public static int getAppStartCount() {
        // Zero until incrementAppStartCount has run.
        return Paper.book().read(PaperKey.APP_START_COUNT.name(), 0);
    }

    /**
     * Null when no hotel is selected; otherwise the hotel's own field, which may itself be null.
     */
    public static Restaurant getInRoomDiningRestaurant() {
        Hotel hotel = getSelectedHotel();
        if (hotel != null) {
            return hotel.InRoomDiningRestaurant;
        }
        return null;
    }

    public static List<CountryCode> getBlockedCountryCodes() {
        Config config = getConfig();
        if (config != null) {
            // Returns the config's list as it is, which may be null; also returns null when no
            // config can be read.
            return config.blockedCountryCodes;
        }
        return null;
    }
}
