/*
 * Launch helpers for the app's screens and for outside apps: most static methods here build an
 * Intent from their arguments and start it at once from the Context passed in, and every one
 * returns nothing. Most arguments go in as Parceler-wrapped values, but a few go in as plain
 * strings, Serializable enums or a Uri, so a receiver must read each key the same way its launcher
 * wrote it. A handful pick the target at call time from LocalDataManager: the Elektra flag in the
 * stored config, or the stored redeem code. Several start for a result, which needs the Context to
 * be an Activity. The mail, browser, URL and store helpers send implicit intents instead of naming
 * a screen, and the class keeps no state, so calls can be made in any order.
 */
package done.webee.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import org.parceler.Parcels;

import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Amenity;
import done.webee.data.model.Booking;
import done.webee.data.model.CustomField;
import done.webee.data.model.Facility;
import done.webee.data.model.Hotel;
import done.webee.data.model.LifeCoTherapy;
import done.webee.data.model.MenuItem;
import done.webee.data.model.Notification;
import done.webee.data.model.Offer;
import done.webee.data.model.Page2;
import done.webee.data.model.Preference;
import done.webee.data.model.QrCodeData;
import done.webee.data.model.ReservationSlot;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.data.model.Shop;
import done.webee.data.model.alacarte.AlacarteConfig;
import done.webee.ui.about.AboutActivity;
import done.webee.ui.alacarte.PeopleSelectionActivity;
import done.webee.ui.alacarte.reservation_form.AlacarteFormActivity;
import done.webee.ui.alacarte.reservation_slot.ReservationSlotActivity;
import done.webee.ui.alert.AlertLocationActivity;
import done.webee.ui.alert_booking.AlertBookingActivity;
import done.webee.ui.alert_sign_in.AlertSignInActivity;
import done.webee.ui.amenity_list.AmenityListActivity;
import done.webee.ui.booking_whizz.BookingWhizzActivity;
import done.webee.ui.calendario.CalendarioActivity;
import done.webee.ui.card_list.CardListActivity;
import done.webee.ui.card_list.CardListActivity2;
import done.webee.ui.card_list.CardModel;
import done.webee.ui.card_list.PageType;
import done.webee.ui.cart.CartActivity;
import done.webee.ui.cart.CartItemType;
import done.webee.ui.country_code.CountryCodeActivity;
import done.webee.ui.detail.DetailActivity;
import done.webee.ui.detail.DetailModel;
import done.webee.ui.detail.NewDetailActivity;
import done.webee.ui.dues.DuesActivity;
import done.webee.ui.elektra.ElektraAllergen;
import done.webee.ui.elektra.ElektraAllergensActivity;
import done.webee.ui.elektra.ElektraCheckInActivity;
import done.webee.ui.elektra.ElektraCheckOutActivity;
import done.webee.ui.elektra.ElektraDebtActivity;
import done.webee.ui.elektra.ElektraFavoriteRooms;
import done.webee.ui.elektra.ElektraLoyaltyActivity;
import done.webee.ui.elektra.ElektraProfileActivity;
import done.webee.ui.event_calender.Event;
import done.webee.ui.event_calender.EventCalenderActivity;
import done.webee.ui.event_calender.EventDetailActivity;
import done.webee.ui.ezee_check_in.EzeeAddAccommodationActivity;
import done.webee.ui.ezee_check_in.EzeeCheckInActivity;
import done.webee.ui.fast_checkin.booking_maker.BookingMakerActivity;
import done.webee.ui.fast_checkin.guest_list.GuestListActivity;
import done.webee.ui.fast_checkin.people_count.PeopleCountActivity;
import done.webee.ui.fast_checkin2.BookingMakerActivity2;
import done.webee.ui.fast_checkin2.GuestListActivity2;
import done.webee.ui.fast_checkin2.PeopleCountActivity2;
import done.webee.ui.fast_login.CameraActivity;
import done.webee.ui.fast_login.FastLoginActivity;
import done.webee.ui.fast_login.FastRegisterActivity;
import done.webee.ui.form.RequestDemoActivity;
import done.webee.ui.generic_service.GenericServiceActivity;
import done.webee.ui.home_add.AddHomeActivity;
import done.webee.ui.hotel_group_list.HotelGroupListActivity;
import done.webee.ui.hotel_list.HotelListActivity;
import done.webee.ui.hotel_map.HotelMapActivity;
import done.webee.ui.hotel_search_result.HotelSearchResultActivity;
import done.webee.ui.supported_language_list.SupportedLanguageListActivity;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.karecode.KareCodeActivity;
import done.webee.ui.keyless_access.KeylessAccessActivity;
import done.webee.ui.keyless_access.keyless_onboarding.KeylessOnboardingActivity;
import done.webee.ui.lifeco_therapy_planning.TheraphyActivity;
import done.webee.ui.lifeco_user_events.LifeCoUserEventsActivity;
import done.webee.ui.loyalty.LoyaltyActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.menu_item.MenuItemActivity;
import done.webee.ui.nearbylocations.NearByLocationsActivity;
import done.webee.ui.notification.NotificationActivity;
import done.webee.ui.notification.NotificationDetailActivity;
import done.webee.ui.offer_detail.OfferDetailActivity;
import done.webee.ui.onboarding.OnboardingActivity;
import done.webee.ui.onboarding.OnboardingModel;
import done.webee.ui.onzone.add_user.AddUserActivity;
import done.webee.ui.onzone.home_list.HomeListActivity;
import done.webee.ui.onzone.onzone_policy_list.OnzonePolicyListActivity;
import done.webee.ui.onzone.user_list.UserListActivity;
import done.webee.ui.oracle.CheckInActivity;
import done.webee.ui.oracle.CheckOutActivity;
import done.webee.ui.oracle.InvoiceActivity;
import done.webee.ui.pass.PassActivity;
import done.webee.ui.pass.PassBundle;
import done.webee.ui.payment.PaymentActivity;
import done.webee.ui.payment.PaymentWebView;
import done.webee.ui.payment.Purchase;
import done.webee.ui.preference_list.PreferenceListActivity;
import done.webee.ui.premium_wifi.PremiumWifiActivity;
import done.webee.ui.profile.ProfileActivity;
import done.webee.ui.redeem_code.RedeemCodeActivity;
import done.webee.ui.request_detail.RequestDetailActivity;
import done.webee.ui.room_order.RoomOrderActivity;
import done.webee.ui.room_order.RoomOrderActivity2;
import done.webee.ui.service_detail.ServiceDetailActivity;
import done.webee.ui.service_list.ServiceCategory;
import done.webee.ui.service_list.ServiceListActivity;
import done.webee.ui.shop.ShopActivity2;
import done.webee.ui.splash.SplashActivity;
import done.webee.ui.stay_add.AddStayActivity;
import done.webee.ui.stay_list.StayListActivity;
import done.webee.ui.survey.SurveyActivity;
import done.webee.ui.survey.SurveyActivity2;
import done.webee.ui.survey.TripAdvisorActivity;
import done.webee.ui.two_hotel_list.TwoHotelListActivity;
import done.webee.ui.user.HostingRegionAlertActivity;
import done.webee.ui.user.change_password.ChangePasswordActivity;
import done.webee.ui.user.forgot_password.ForgotPasswordActivity;
import done.webee.ui.user.forgot_password.NewPasswordVerificationActivity;
import done.webee.ui.user.sign_in.SignInActivity;
import done.webee.ui.user.sign_up.SignUpActivity;
import done.webee.ui.user.verify.VerifyActivity;
import done.webee.ui.video.VideoActivity;
import done.webee.ui.widget.web_view.WebViewActivity;
import done.webee.xxnv.data.skarlet.Page;
import done.webee.xxnv.presentation.dynamic.DynamicActivity;
import done.webee.xxnv.presentation.dynamic.features.DynamicType;
import done.webee.xxnv.presentation.skarlet.SkarletActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Static helpers that start each screen. Each one builds an Intent, puts the arguments into a
 * Bundle under string keys and starts it from the given Context. The receiving screen reads the
 * same keys, so renaming a key here means renaming it there too. Most values go through
 * Parcels.wrap, so the receiver has to unwrap them with the matching call rather than read
 * them as plain extras.
 */
public class Navigator {

    /**
     * Opens DynamicActivity for one menu item. dynamicType and cartItemType go in through
     * putSerializable, so the receiver reads them with getSerializable. The item and the order id
     * are Parceler-wrapped, so the receiver unwraps those two.
     */
    public static void openDynamicMenuItem(Context context, MenuItem menuItem, DynamicType dynamicType, CartItemType cartItemType, String orderId) {
        Intent intent = new Intent(context, DynamicActivity.class);
        Bundle bundle = new Bundle();
        // "in_room_dining_menu_item" is the same key openMenuItem fills, so both screens unwrap a
        // MenuItem from it.
        bundle.putParcelable("in_room_dining_menu_item", Parcels.wrap(menuItem));
        bundle.putSerializable("dynamic_type", dynamicType);
        // openMenuItem and openCart fill "menu_item_cart_item_type" with a Parcels-wrapped value,
        // but here it is a raw Serializable enum. A receiver reached from more than one of these
        // paths has to read the key in the form its launcher used.
        bundle.putSerializable("menu_item_cart_item_type", cartItemType);
        // The order id goes under "in_room_dining_menu_id", the key that openMenuItem fills with a
        // restaurant id.
        bundle.putParcelable("in_room_dining_menu_id", Parcels.wrap(orderId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Opens a service's options screen (DynamicServiceFragment) for the option the service carries; what it collects goes as that service's request. */
    public static void openDynamicService(Context context, Service service) {
        // Keys come from the Bundles constants rather than string literals. Extras are put on the
        // Intent directly instead of through a separate Bundle, which gives the receiver the same
        // extras.
        Intent intent = new Intent(context, DynamicActivity.class);
        // An enum passed to putExtra takes the Serializable overload, so DynamicActivity reads the
        // type back with getSerializableExtra.
        intent.putExtra(done.webee.constant.Bundles.BUNDLE_DYNAMIC_TYPE, DynamicType.Service);
        // service.option is read here before anything starts, so a null service throws
        // NullPointerException in the caller rather than in the opened screen.
        intent.putExtra(done.webee.constant.Bundles.BUNDLE_DYNAMIC_SERVICE, Parcels.wrap(service.option));
        // The receiver gets the option on its own under one key and the whole Service under
        // another, and does not have to pull the option back out of the Service.
        intent.putExtra(done.webee.constant.Bundles.BUNDLE_GENERIC_SERVICE, Parcels.wrap(service));
        context.startActivity(intent);
    }

    /**
     * Opens the card form for a payable request; the purchase carries the order and request ids.
     */
    public static void openPayment(Context context, Purchase purchase) {
        // Each Purchase field is wrapped under its own key, unlike openPaymentWebView, which sends
        // the whole Purchase under one key. The purchase itself must be non-null because its
        // fields are read while building the Bundle.
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_order_id", Parcels.wrap(purchase.orderId));
        bundle.putParcelable("payment_request_id", Parcels.wrap(purchase.requestId));
        // The price and the currency travel as two separate wrapped values, so the receiver pairs
        // them again after it unwraps both keys.
        bundle.putParcelable("payment_price", Parcels.wrap(purchase.price));
        bundle.putParcelable("payment_currency", Parcels.wrap(purchase.currency));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends the whole Purchase, wrapped under "purchase_data", to PaymentWebView, so that screen
     * unwraps one object instead of reading the order, request, price and currency keys that
     * openPayment writes.
     */
    public static void openPaymentWebView(Context context, Purchase purchase) {
        Intent intent = new Intent(context, PaymentWebView.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("purchase_data", Parcels.wrap(purchase));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The allergen list is wrapped as one Parceler value, so ElektraAllergensActivity unwraps a
     * List under "bundle_elektra_allergens", not single items.
     */
    public static void openElektraAllergens(Context context, List<ElektraAllergen> elektraAllergens) {
        Intent intent = new Intent(context, ElektraAllergensActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_elektra_allergens", Parcels.wrap(elektraAllergens));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Carries a chosen reservation slot into PeopleSelectionActivity together with its restaurant,
     * schedule, config, service and all-day flag, with every value Parceler-wrapped. allDay is
     * boxed to Boolean before wrapping, so the receiver unwraps a Boolean.
     */
    public static void openPeopleSelection(Context context, String restaurantId, ReservationSlot reservationSlot, String scheduleId, AlacarteConfig config, boolean allDay, String serviceId) {
        Intent intent = new Intent(context, PeopleSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("alacarte_people_selection_restaurant_id", Parcels.wrap(restaurantId));
        bundle.putParcelable("alacarte_people_selection_reservation_slot", Parcels.wrap(reservationSlot));
        // scheduleId is stored under the "..._timezone_id" key, and that key is where the receiver
        // finds this value.
        bundle.putParcelable("alacarte_people_selection_timezone_id", Parcels.wrap(scheduleId));
        bundle.putParcelable("alacarte_people_selection_config", Parcels.wrap(config));
        bundle.putParcelable("alacarte_people_selection_all_day", Parcels.wrap(allDay));
        // serviceId is the same id that openReservationSlot takes, so a flow that passes it from
        // one screen to the next keeps the restaurant and service together.
        bundle.putParcelable("alacarte_people_selection_service_id", Parcels.wrap(serviceId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends four string ids to ElektraCheckInActivity, each wrapped under its own
     * "elektra_check_in_" key. Any of them may be null, which Parcels.wrap keeps as null.
     */
    public static void openElektraCheckIn(Context context, String guestId, String hotelId, String elReservationId, String elReservationNumber) {
        Intent intent = new Intent(context, ElektraCheckInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("elektra_check_in_guest_id", Parcels.wrap(guestId));
        // hotelId goes under the "accommodation_id" key, not under a hotel key.
        bundle.putParcelable("elektra_check_in_accommodation_id", Parcels.wrap(hotelId));
        bundle.putParcelable("elektra_check_in_elektra_reservation_uid", Parcels.wrap(elReservationId));
        bundle.putParcelable("elektra_check_in_elektra_reservation_number", Parcels.wrap(elReservationNumber));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The whole preference list goes as one wrapped value under "account_preferences".
     */
    public static void openPreferenceList(Context context, List<Preference> preferenceList) {
        Intent intent = new Intent(context, PreferenceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_preferences", Parcels.wrap(preferenceList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the Elektra check-out screen with no extras, so nothing from the caller reaches it
     * through the Intent.
     */
    public static void openElektraCheckOut(Context context) {
        Intent intent = new Intent(context, ElektraCheckOutActivity.class);
        context.startActivity(intent);
    }

    public static void openPremiumWifi(Context context) {
        context.startActivity(new Intent(context, PremiumWifiActivity.class));
    }

    /**
     * Starts ElektraDebtActivity with no extras.
     */
    public static void openElektraDebt(Context context) {
        Intent intent = new Intent(context, ElektraDebtActivity.class);
        context.startActivity(intent);
    }

    public static void openRedeemCode(Context context) {
        Intent intent = new Intent(context, RedeemCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * ElektraFavoriteRooms is the Activity class started here, with no extras.
     */
    public static void openElektraFavoriteRooms(Context context) {
        Intent intent = new Intent(context, ElektraFavoriteRooms.class);
        context.startActivity(intent);
    }

    /**
     * The boolean is boxed and wrapped, so RequestDemoActivity unwraps a Boolean under
     * "bundle_is_contact_us_page" rather than calling getBoolean.
     */
    public static void openRequestDemo(Context context, boolean isContactUsPage) {
        Intent intent = new Intent(context, RequestDemoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_is_contact_us_page", Parcels.wrap(isContactUsPage));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openElektraLoyalty(Context context) {
        Intent intent = new Intent(context, ElektraLoyaltyActivity.class);
        context.startActivity(intent);
    }

    /**
     * The request id and the button-text map are both wrapped. The HashMap goes as one Parceler
     * value, so its entries reach RequestDetailActivity as a map.
     */
    public static void openRequestDetail(Context context, String requestId, HashMap<String, String> translateButtonTextMap) {
        Intent intent = new Intent(context, RequestDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("request_detail_request_id", Parcels.wrap(requestId));
        bundle.putParcelable("request_detail_translate_button_text_map", Parcels.wrap(translateButtonTextMap));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * ACTION_SENDTO with a mailto Uri limits the offered apps to those that handle mailto.
     * Uri.fromParts takes emailAddress as the scheme-specific part and sets no fragment.
     */
    public static void sendEmail(Context context, String emailAddress, String title, String subject) {
        Intent testIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
        // title fills EXTRA_SUBJECT and the parameter named subject fills EXTRA_TEXT, so the
        // subject argument becomes the message body.
        testIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        testIntent.putExtra(Intent.EXTRA_TEXT, subject);
        // createChooser makes the system show an app picker labelled with the fixed text on every
        // call, rather than opening a default mail app directly.
        context.startActivity(Intent.createChooser(testIntent, "Send email..."));
    }

    /**
     * The hotel id and the restaurant id are wrapped under "room_order_" keys.
     * openRoomOrderFromCardList reuses "room_order_restaurant_id" but targets RoomOrderActivity2.
     */
    public static void openRoomOrder(Context context, String hotelId, String restaurantId) {
        Intent intent = new Intent(context, RoomOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("room_order_hotel_id", Parcels.wrap(hotelId));
        bundle.putParcelable("room_order_restaurant_id", Parcels.wrap(restaurantId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts nothing when config is null or eulaUrl is null or empty, since TextUtils.isEmpty is
     * true for both. Otherwise the URL opens in the in-app WebViewActivity through openWebView,
     * not in an outside browser.
     */
    public static void openEulaPage(Context context, Config config) {
        if (config != null && !TextUtils.isEmpty(config.eulaUrl)) {
            openWebView(context, config.eulaUrl);
        }
    }

    /**
     * Targets RoomOrderActivity2 and sends no hotel id. "is_navigate_from_card_list" is the same
     * key openShop fills for ShopActivity2.
     */
    public static void openRoomOrderFromCardList(Context context, String restaurantId, boolean isNavigateFromCardList) {
        Intent intent = new Intent(context, RoomOrderActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("room_order_restaurant_id", Parcels.wrap(restaurantId));
        bundle.putParcelable("is_navigate_from_card_list", Parcels.wrap(isNavigateFromCardList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The event and its date string are both wrapped. The date format is whatever the caller
     * passes, since it goes in unchanged.
     */
    public static void openEventDetail(Context context, Event event, String date) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_event_calendar_event_data", Parcels.wrap(event));
        bundle.putParcelable("bundle_event_calendar_event_date", Parcels.wrap(date));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts slot selection with a restaurant id and a service id. openPeopleSelection later takes
     * a ReservationSlot together with these same two ids.
     */
    public static void openReservationSlot(Context context, String restaurantId, String serviceId) {
        Intent intent = new Intent(context, ReservationSlotActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("alacarte_reservation_slot_restaurant_id", Parcels.wrap(restaurantId));
        bundle.putParcelable("alacarte_reservation_slot_service_id", Parcels.wrap(serviceId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts EzeeCheckInActivity with no extras.
     */
    public static void openEzeeCheckIn(Context context) {
        Intent intent = new Intent(context, EzeeCheckInActivity.class);
        context.startActivity(intent);
    }

    /**
     * The whole selected Service is wrapped under "service_detail_data".
     */
    public static void openServiceDetail(Context context, Service selectedItem) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("service_detail_data", Parcels.wrap(selectedItem));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts PeopleCountActivity2 with no extras. openGuestListV2 and openBookingMakerV2 are the
     * helpers that carry counts, custom fields and a service into that flow's later screens.
     */
    public static void openPeopleCountV2(Context context) {
        Intent intent = new Intent(context, PeopleCountActivity2.class);
        context.startActivity(intent);
    }

    /**
     * The ServiceCategory is wrapped under "service_list_category", the same key openCardList
     * fills with a plain String category.
     */
    public static void openServiceList(Context context, ServiceCategory serviceCategory) {
        Intent intent = new Intent(context, ServiceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("service_list_category", Parcels.wrap(serviceCategory));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts PeopleCountActivity with no extras. openGuestList and openBookingMaker carry the
     * counts for this flow's later screens.
     */
    public static void openPeopleCount(Context context) {
        Intent intent = new Intent(context, PeopleCountActivity.class);
        context.startActivity(intent);
    }

    /**
     * The Shop and the card-list flag are both wrapped. The flag is boxed to Boolean, so
     * ShopActivity2 unwraps a Boolean.
     */
    public static void openShop(Context context, Shop shop, boolean isNavigateFromCardList) {
        Intent intent = new Intent(context, ShopActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("shop_data", Parcels.wrap(shop));
        bundle.putParcelable("is_navigate_from_card_list", Parcels.wrap(isNavigateFromCardList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The scanned QR data is wrapped under "qr_data". openFastRegister writes the same key for
     * FastRegisterActivity, so both screens unwrap QrCodeData from it.
     */
    public static void openFastLogin(Context context, QrCodeData qrData) {
        Intent intent = new Intent(context, FastLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("qr_data", Parcels.wrap(qrData));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces any flags already on the Intent with that single numeric value, and no
     * extras are sent.
     */
    public static void openSignInTop(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.setFlags(33554432);
        context.startActivity(intent);
    }

    public static void openFastRegister(Context context, QrCodeData qrData) {
        Intent intent = new Intent(context, FastRegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("qr_data", Parcels.wrap(qrData));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The Context must be an Activity, or the cast throws ClassCastException. The result returns
     * to that Activity's onActivityResult with request code 1001, and the same number is also put
     * in the "requestCode" extra, where SignInActivity can read it.
     */
    public static void openSignInForResult(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        int requestCode = 1001;
        intent.putExtra("requestCode", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Starts ForgotPasswordActivity with no extras.
     */
    public static void openForgotPassword(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts SignUpActivity with no extras and no result. openSignUpForResult is the variant that
     * reports back.
     */
    public static void openSignUp(Context context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }

    /**
     * The whole Service is wrapped under "bundle_generic_service".
     */
    public static void openGenericService(Context context, Service service) {
        Intent intent = new Intent(context, GenericServiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_generic_service", Parcels.wrap(service));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The caller chooses the request code and must pass an Activity as the Context. Unlike
     * openSignInForResult, no extra carries the code to the opened screen.
     */
    public static void openSignUpForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, SignUpActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the store link from this app's own package name. It first tries a market: Uri, which
     * an installed store app handles. If no activity resolves it, startActivity throws
     * ActivityNotFoundException and the https page for the same package is opened instead.
     */
    public static void openPlayStore(Context context) {
        String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * The Page is wrapped under "dynamic_page" for SkarletActivity.
     */
    public static void openSkarlet(Context context, Page page) {
        Intent intent = new Intent(context, SkarletActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamic_page", Parcels.wrap(page));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * peopleCount is boxed to Integer and wrapped under "fast_checkin_guest_count". The
     * booking-maker and people-count custom fields go under their own keys.
     */
    public static void openGuestList(Context context, int peopleCount, CustomField bookingMakerCustomField, CustomField peopleCountCustomField) {
        Intent intent = new Intent(context, GuestListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("fast_checkin_guest_count", Parcels.wrap(peopleCount));
        bundle.putParcelable("fast_checkin_booking_maker_custom_field", Parcels.wrap(bookingMakerCustomField));
        bundle.putParcelable("fast_checkin_people_count_custom_field", Parcels.wrap(peopleCountCustomField));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity in the target task and makes the
     * splash its root, so Back cannot return to screens opened before. addFlags keeps any flags
     * set earlier on the Intent.
     */
    public static void openSplash(Context context){
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Writes the same three keys as openGuestList plus "fast_checkin_service", and targets
     * GuestListActivity2.
     */
    public static void openGuestListV2(Context context, int peopleCount, CustomField bookingMakerCustomField, CustomField peopleCountCustomField, Service service) {
        Intent intent = new Intent(context, GuestListActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("fast_checkin_guest_count", Parcels.wrap(peopleCount));
        bundle.putParcelable("fast_checkin_booking_maker_custom_field", Parcels.wrap(bookingMakerCustomField));
        bundle.putParcelable("fast_checkin_people_count_custom_field", Parcels.wrap(peopleCountCustomField));
        bundle.putParcelable("fast_checkin_service", Parcels.wrap(service));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts StayListActivity with no extras. openAddStayForResult uses that screen's result
     * constant.
     */
    public static void openStayList(Context context) {
        Intent intent = new Intent(context, StayListActivity.class);
        context.startActivity(intent);
    }

    /**
     * isInitialPage is boxed and wrapped, so HomeListActivity unwraps a Boolean.
     */
    public static void openHomeList(Context context, boolean isInitialPage) {
        Intent intent = new Intent(context, HomeListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_home_list_is_initial_page", Parcels.wrap(isInitialPage));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Three strings are wrapped. "survey_id" and "survey_offer_id" are shared with
     * openSurveyWithNotification, which targets SurveyActivity2 and sends a Notification in place
     * of the type string.
     */
    public static void openSurvey(Context context, String surveyId, String offerId, String type) {
        Intent intent = new Intent(context, SurveyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("survey_id", Parcels.wrap(surveyId));
        bundle.putParcelable("survey_offer_id", Parcels.wrap(offerId));
        bundle.putParcelable("survey_type", Parcels.wrap(type));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with request code 2019 and no extras. The Context must be an Activity,
     * whose onActivityResult then receives that code.
     */
    public static void openHostingRegionAlert(Context context) {
        Intent intent = new Intent(context, HostingRegionAlertActivity.class);
        int requestCode = 2019;
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The notification is wrapped under "survey_notification" next to the two survey keys that
     * openSurvey also writes.
     */
    public static void openSurveyWithNotification(Context context, String surveyId, String offerId, Notification notification) {
        Intent intent = new Intent(context, SurveyActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("survey_id", Parcels.wrap(surveyId));
        bundle.putParcelable("survey_offer_id", Parcels.wrap(offerId));
        bundle.putParcelable("survey_notification", Parcels.wrap(notification));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openHotelGroupList(Context context) {
        Intent intent = new Intent(context, HotelGroupListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts TripAdvisorActivity with no extras.
     */
    public static void openTripAdvisor(Context context) {
        Intent intent = new Intent(context, TripAdvisorActivity.class);
        context.startActivity(intent);
    }

    public static void openHotelList(Context context, List<Hotel> hotelList) {
        Intent intent = new Intent(context, HotelListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The hotel list is wrapped as a single value under "two_hotel_list_data".
     */
    public static void openTwoHotelList(Context context, List<Hotel> hotelList) {
        Intent intent = new Intent(context, TwoHotelListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("two_hotel_list_data", Parcels.wrap(hotelList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts HotelMapActivity with no extras.
     */
    public static void openHotelMap(Context context) {
        Intent intent = new Intent(context, HotelMapActivity.class);
        context.startActivity(intent);
    }

    /**
     * The query goes in as a plain String extra, so HotelSearchResultActivity reads it with
     * getStringExtra, not Parcels.unwrap.
     */
    public static void openHotelSearchResult(Context context, String query) {
        Intent intent = new Intent(context, HotelSearchResultActivity.class);
        intent.putExtra("query", query);
        context.startActivity(intent);
    }

    /**
     * Starts the language list with no extras.
     */
    public static void openSupportedLanguageList(Context context) {
        context.startActivity(new Intent(context, SupportedLanguageListActivity.class));
    }

    /**
     * The mobile number and the password go in as plain strings and forWhat as a Serializable
     * enum. The Context must be an Activity. Request code 1001 is the same one openSignInForResult
     * uses, so a caller that starts both gets the same code back from either.
     */
    public static void openVerify(Context context, String mobileNumber, String password, VerifyActivity.ForWhat forWhat) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile_number", mobileNumber);
        bundle.putString("password", password);
        bundle.putSerializable("verify_for_what", forWhat);
        Intent intent = new Intent(context, VerifyActivity.class);
        intent.putExtras(bundle);
        int requestCode = 1001;
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * hotelGroupId goes under "hotel_selection_hotel_data" and isNavigateFromCardList under
     * "hotel_selection_is_hotel_group". openHotelSelectionWithTransition fills those same keys
     * with its own arguments, so HotelSelectionActivity reads the card-list flag from this path as
     * its is_hotel_group value.
     */
    public static void openHotelSelection(Context context, String hotelGroupId, boolean isNavigateFromCardList) {
        Intent intent = new Intent(context, HotelSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("hotel_selection_hotel_data", Parcels.wrap(hotelGroupId));
        bundle.putParcelable("hotel_selection_is_hotel_group", Parcels.wrap(isNavigateFromCardList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The URL is parsed into a Uri and stored directly, not wrapped, under the "video_url" key.
     */
    public static void openVideo(Context context, String url) {
        // A Uri is a platform Parcelable, so VideoActivity reads it back as a Uri with
        // getParcelable.
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_url", Uri.parse(url));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts AboutActivity with no extras.
     */
    public static void openAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Writes the same two keys as openHotelSelection, then starts with a scene-transition options
     * Bundle built from the given view. The Context must be an Activity for the cast.
     */
    public static void openHotelSelectionWithTransition(Context context, String navController, boolean isHotelGroup, View view) {
        Intent intent = new Intent(context, HotelSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("hotel_selection_hotel_data", Parcels.wrap(navController));
        bundle.putParcelable("hotel_selection_is_hotel_group", Parcels.wrap(isHotelGroup));
        intent.putExtras(bundle);
        // If the view has no transition name, Objects.requireNonNull throws NullPointerException
        // here and no screen starts.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context), view, Objects.requireNonNull(ViewCompat.getTransitionName(view)));
        context.startActivity(intent, optionsCompat.toBundle());
    }

    /**
     * An implicit ACTION_VIEW lets Android choose the handling app by the URL's scheme, so a
     * non-http URL may open outside a browser. ActivityNotFoundException reaches the caller, since
     * nothing here catches it as openPlayStore does. openUrl builds the same Intent.
     */
    public static void openUrlInBrowser(Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * Reads the stored config on every call. ElektraProfileActivity opens when isElektraActive is
     * true, ProfileActivity otherwise, and neither gets extras.
     */
    public static void openProfile(Context context) {
        context.startActivity(LocalDataManager.getConfig().isElektraActive
                ? new Intent(context, ElektraProfileActivity.class)
                : new Intent(context, ProfileActivity.class));
    }

    /**
     * infoType goes in as a Serializable and the four texts through putString, so InfoActivity
     * reads them with getString. A null text is stored as null.
     */
    public static void openInfo(Context context, InfoActivity.InfoType infoType, String title, String description,
                                String actionTitle, String warningMessage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info_type", infoType);
        bundle.putString("info_title", title);
        bundle.putString("info_description", description);
        bundle.putString("info_action_title", actionTitle);
        bundle.putString("info_warning_message", warningMessage);
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The URL goes in as a plain string under "webview_url". openWebViewWithTitle fills the same
     * key and adds a title, and openEulaPage and openInformationNotice both route through here.
     */
    public static void openWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webview_url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * hotelId goes in as a plain string under "add_reservation_hotel_id", the key
     * openAddStayForResult also writes.
     */
    public static void openAddHome(Context context, String hotelId) {
        Bundle bundle = new Bundle();
        bundle.putString("add_reservation_hotel_id", hotelId);
        Intent intent = new Intent(context, AddHomeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses the same guard as openEulaPage: no screen starts for a null config or a null or empty
     * informationNotice. Otherwise that value is opened as a URL in the in-app web view.
     */
    public static void openInformationNotice(Context context, Config config) {
        if (config != null && !TextUtils.isEmpty(config.informationNotice)) {
            openWebView(context, config.informationNotice);
        }
    }

    /**
     * Adds "webview_title" beside the URL key, so WebViewActivity gets a title on this path and
     * none through openWebView.
     */
    public static void openWebViewWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webview_url", url);
        bundle.putString("webview_title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts AddUserActivity with no extras.
     */
    public static void openAddUser(Context context) {
        Intent intent = new Intent(context, AddUserActivity.class);
        context.startActivity(intent);
    }

    public static void openKareCode(Context context) {
        Intent intent = new Intent(context, KareCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The target depends on the stored redeem code. If it equals the literal "481481",
     * EzeeAddAccommodationActivity opens; any other stored value, for example "100200", opens
     * AddStayActivity. Either way the booking is wrapped under "add_reservation_booking".
     */
    public static void openAddStayWithBooking(Context context, Booking bookingData) {
        Intent intent;
        if (LocalDataManager.getRedeemCode().equals("481481")) {
            intent = new Intent(context, EzeeAddAccommodationActivity.class);
        } else {
            intent = new Intent(context, AddStayActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("add_reservation_booking", Parcels.wrap(bookingData));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openKeylessAccess(Context context) {
        Intent intent = new Intent(context, KeylessAccessActivity.class);
        context.startActivity(intent);
    }

    /**
     * Makes the same screen choice as openAddStayWithBooking but sends the hotel id as a plain
     * string. The Context must be an Activity, and StayListActivity.ACCOMMODATION_LIST_RESULT_CODE
     * serves as the request code, so the caller's onActivityResult has to match that constant.
     */
    public static void openAddStayForResult(Context context, String hotelId) {
        Intent intent;
        if (LocalDataManager.getRedeemCode().equals("481481")) {
            intent = new Intent(context, EzeeAddAccommodationActivity.class);
        } else {
            intent = new Intent(context, AddStayActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("add_reservation_hotel_id", hotelId);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, StayListActivity.ACCOMMODATION_LIST_RESULT_CODE);
    }

    public static void openKeylessOnboarding(Context context) {
        Intent intent = new Intent(context, KeylessOnboardingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both counts are boxed to Integer and wrapped, and the custom-field list and config travel as
     * single wrapped values.
     */
    public static void openAlacarteForm(Context context, int guestCount, int childrenCount, String restaurantId, String requestId, List<CustomField> customFieldList, String timezoneId, AlacarteConfig config) {
        Intent intent = new Intent(context, AlacarteFormActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("alacarte_form_restaurant_id", Parcels.wrap(restaurantId));
        bundle.putParcelable("alacarte_form_guest_count", Parcels.wrap(guestCount));
        bundle.putParcelable("alacarte_form_children_count", Parcels.wrap(childrenCount));
        bundle.putParcelable("alacarte_form_request_id", Parcels.wrap(requestId));
        bundle.putParcelable("alacarte_form_request_custom_fields", Parcels.wrap(customFieldList));
        // timezoneId is stored under "alacarte_form_request_summary", and that key is where
        // AlacarteFormActivity finds it.
        bundle.putParcelable("alacarte_form_request_summary", Parcels.wrap(timezoneId));
        bundle.putParcelable("alacarte_form_request_config", Parcels.wrap(config));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The whole LifeCoTherapy is wrapped under "bundle_life_co_therapy".
     */
    public static void openTheraphy(Context context, LifeCoTherapy lifeCoTherapy) {
        Intent intent = new Intent(context, TheraphyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_life_co_therapy", Parcels.wrap(lifeCoTherapy));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Therapy planning for a CMS menu item, which TherapyPlanningActivity maps to a therapy through matches.json; the item's title names the therapy. */
    public static void openTherapyPlanning(Context context, String cmsTherapyId, String therapyName) {
        // Only cmsTherapyID and therapyName are set, and every other field keeps what the
        // no-argument constructor leaves. The object uses the key openTheraphy writes but goes to
        // a different screen.
        LifeCoTherapy lifeCoTherapy = new LifeCoTherapy();
        lifeCoTherapy.cmsTherapyID = cmsTherapyId;
        lifeCoTherapy.therapyName = therapyName;
        // The wrapped therapy is put on the Intent directly with putExtra, which the receiver
        // reads under the same key as a Bundle entry.
        context.startActivity(new Intent(context, done.webee.ui.lifeco_therapy.TherapyPlanningActivity.class)
                .putExtra("bundle_life_co_therapy", Parcels.wrap(lifeCoTherapy)));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, and setFlags
     * replaces any flags set before. fromActivity goes in as a plain string under
     * "alert_add_booking_message".
     */
    public static void openAlertBooking(Context context, String fromActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("alert_add_booking_message", fromActivity);
        Intent intent = new Intent(context, AlertBookingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the signed-in user's events with the dashboard header: title, subtitle and image go
     * under the header keys that LifeCoUserEventsActivity reads. Use openEventCalenderByCategory
     * for the hotel's activity programme.
     */
    public static void openEventCalender(Context context, String title, String subtitle, String image) {
        // The three header texts are wrapped rather than put as strings, so the receiver must
        // unwrap them.
        Intent intent = new Intent(context, LifeCoUserEventsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("header_title", Parcels.wrap(title));
        bundle.putParcelable("header_subtitle", Parcels.wrap(subtitle));
        bundle.putParcelable("header_image", Parcels.wrap(image));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sets only FLAG_ACTIVITY_NEW_TASK and sends no extras, so this can start from a non-Activity
     * Context.
     */
    public static void openAlertLocation(Context context) {
        Intent intent = new Intent(context, AlertLocationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts LoyaltyActivity with no extras. openElektraLoyalty opens the Elektra screen instead.
     */
    public static void openLoyalty(Context context) {
        Intent intent = new Intent(context, LoyaltyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Built like openAlertBooking, with the new-task flag, but writes the string under
     * "alert_sign_in_message" for AlertSignInActivity.
     */
    public static void openAlertSignIn(Context context, String fromActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("alert_sign_in_message", fromActivity);
        Intent intent = new Intent(context, AlertSignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * No flags are set, so MainActivity goes on top of the caller's task.
     */
    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The amenity list is wrapped as one value under "amenity_list_data".
     */
    public static void openAmenityList(Context context, List<Amenity> amenityArrayList) {
        Intent intent = new Intent(context, AmenityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("amenity_list_data", Parcels.wrap(amenityArrayList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * All three values are Parcels-wrapped here, including the CartItemType enum, unlike
     * openDynamicMenuItem, which writes that same key as a Serializable.
     */
    public static void openMenuItem(Context context, MenuItem menuItem, CartItemType cartItemType, String restaurantId) {
        Intent intent = new Intent(context, MenuItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("in_room_dining_menu_item", Parcels.wrap(menuItem));
        bundle.putParcelable("menu_item_cart_item_type", Parcels.wrap(cartItemType));
        bundle.putParcelable("in_room_dining_menu_id", Parcels.wrap(restaurantId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * guestCount is boxed and wrapped under "fast_checkin_people_count", with the people-count
     * custom field under its own key.
     */
    public static void openBookingMaker(Context context, int guestCount, CustomField peopleCountCustomField) {
        Intent intent = new Intent(context, BookingMakerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("fast_checkin_people_count", Parcels.wrap(guestCount));
        bundle.putParcelable("fast_checkin_people_count_custom_field", Parcels.wrap(peopleCountCustomField));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The facility list is wrapped as one value under "near_by_location_list_data".
     */
    public static void openNearByLocations(Context context, List<Facility> facilityList) {
        Intent intent = new Intent(context, NearByLocationsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("near_by_location_list_data", Parcels.wrap(facilityList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * bookingMakerCustomField goes under "fast_checkin_people_count_custom_field", the key
     * openBookingMaker fills with a people-count field. The Service is added under
     * "fast_checkin_service" for BookingMakerActivity2.
     */
    public static void openBookingMakerV2(Context context, int peopleCount, CustomField bookingMakerCustomField, Service service) {
        Intent intent = new Intent(context, BookingMakerActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("fast_checkin_people_count", Parcels.wrap(peopleCount));
        bundle.putParcelable("fast_checkin_people_count_custom_field", Parcels.wrap(bookingMakerCustomField));
        bundle.putParcelable("fast_checkin_service", Parcels.wrap(service));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Page2 is wrapped under "detail_data", the same key openDetail fills with a DetailModel, so
     * the two detail screens unwrap different types from one key.
     */
    public static void openNewDetail(Context context, Page2 page2) {
        Intent intent = new Intent(context, NewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail_data", Parcels.wrap(page2));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts BookingWhizzActivity with no extras.
     */
    public static void openBookingWhizz(Context context) {
        Intent intent = new Intent(context, BookingWhizzActivity.class);
        context.startActivity(intent);
    }

    /**
     * The phone number is wrapped under "new_password_verification_phone_number".
     */
    public static void openNewPasswordVerification(Context context, String phoneNumber) {
        Intent intent = new Intent(context, NewPasswordVerificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("new_password_verification_phone_number", Parcels.wrap(phoneNumber));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the same implicit ACTION_VIEW Intent as openUrlInBrowser, with the same behaviour
     * when no app can handle the URL.
     */
    public static void openUrl(Context context, String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Starts NotificationActivity with no extras. openPushNotification starts the same screen, and
     * the only difference between the two launches is its "push_notification_unique_id" key.
     */
    public static void openNotifications(Context context){
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * The Service and the Restaurant are wrapped under separate "calendario_data_" keys. Either
     * may be null, which Parcels.wrap keeps as null.
     */
    public static void openCalendario(Context context, Service service, Restaurant restaurant) {
        Intent intent = new Intent(context, CalendarioActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("calendario_data_service", Parcels.wrap(service));
        bundle.putParcelable("calendario_data_restaurant", Parcels.wrap(restaurant));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The unique id is wrapped, so NotificationActivity unwraps a String under
     * "push_notification_unique_id".
     */
    public static void openPushNotification(Context context, String uniqueId){
        Intent intent = new Intent(context, NotificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("push_notification_unique_id", Parcels.wrap(uniqueId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts CameraActivity with no extras.
     */
    public static void openCamera(Context context){
        Intent intent = new Intent(context, CameraActivity.class);
        context.startActivity(intent);
    }

    /**
     * The Notification is wrapped under "notification_item".
     */
    public static void openNotificationDetail(Context context, Notification notification){
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("notification_item", Parcels.wrap(notification));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Six values are wrapped. The String category goes under "service_list_category", the key
     * openServiceList fills with a ServiceCategory.
     */
    public static void openCardList(Context context, PageType pageType, String title, String subTitle, String image, String category, List<CardModel> cardModels) {
        Intent intent = new Intent(context, CardListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("card_list_type", Parcels.wrap(pageType));
        bundle.putParcelable("card_list_title", Parcels.wrap(title));
        bundle.putParcelable("card_list_sub_title", Parcels.wrap(subTitle));
        bundle.putParcelable("card_list_image", Parcels.wrap(image));
        bundle.putParcelable("card_list_data", Parcels.wrap(cardModels));
        bundle.putParcelable("service_list_category", Parcels.wrap(category));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends a whole Offer under "offer_detail_offer_data". openOfferDetailById sends only an id
     * under a different key, so OfferDetailActivity gets one key or the other.
     */
    public static void openOfferDetail(Context context, Offer offer){
        Intent intent = new Intent(context, OfferDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("offer_detail_offer_data", Parcels.wrap(offer));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Writes the same six keys as openCardList plus "card_list_with_order_pictures". On the
     * openCardList path that key is absent.
     */
    public static void openCardListWithOrderPictures(Context context, PageType pageType, String title, String subTitle, String image, String category, List<CardModel> cardModels, boolean withOrderPictures) {
        Intent intent = new Intent(context, CardListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("card_list_type", Parcels.wrap(pageType));
        bundle.putParcelable("card_list_title", Parcels.wrap(title));
        bundle.putParcelable("card_list_sub_title", Parcels.wrap(subTitle));
        bundle.putParcelable("card_list_image", Parcels.wrap(image));
        bundle.putParcelable("card_list_data", Parcels.wrap(cardModels));
        bundle.putParcelable("service_list_category", Parcels.wrap(category));
        bundle.putParcelable("card_list_with_order_pictures", Parcels.wrap(withOrderPictures));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only the offer id is sent, wrapped under "offer_detail_offer_id".
     */
    public static void openOfferDetailById(Context context, String offerId){
        Intent intent = new Intent(context, OfferDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("offer_detail_offer_id", Parcels.wrap(offerId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends only the page type and the cards, to CardListActivity2, with no title, subtitle, image
     * or category keys.
     */
    public static void openCardListV2(Context context, PageType pageType, List<CardModel> cardModels) {
        Intent intent = new Intent(context, CardListActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("card_list_type", Parcels.wrap(pageType));
        bundle.putParcelable("card_list_data", Parcels.wrap(cardModels));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The onboarding model list is wrapped as one value under "onboarding_data".
     */
    public static void openOnboarding(Context context, List<OnboardingModel> onboardingModels) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("onboarding_data", Parcels.wrap(onboardingModels));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * cartItemType is Parcels-wrapped under the shared "menu_item_cart_item_type" key, with the
     * guest-service id and the restaurant id under "bundle_cart_" keys.
     */
    public static void openCart(Context context, CartItemType cartItemType, String guestServiceId, String restaurantId) {
        Intent intent = new Intent(context, CartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu_item_cart_item_type", Parcels.wrap(cartItemType));
        bundle.putParcelable("bundle_cart_guest_service_id", Parcels.wrap(guestServiceId));
        bundle.putParcelable("bundle_cart_restaurant_id", Parcels.wrap(restaurantId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts OnzonePolicyListActivity with no extras.
     */
    public static void openOnzonePolicyList(Context context) {
        Intent intent = new Intent(context, OnzonePolicyListActivity.class);
        context.startActivity(intent);
    }

    public static void openChangePassword(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    public static void openUserList(Context context) {
        Intent intent = new Intent(context, UserListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts CountryCodeActivity with no extras and not for a result.
     */
    public static void openCountryCode(Context context) {
        Intent intent = new Intent(context, CountryCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The booking id is wrapped under "booking_id", the key openCheckOut also writes.
     */
    public static void openCheckIn(Context context, String bookingId) {
        Intent intent = new Intent(context, CheckInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("booking_id", Parcels.wrap(bookingId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The category goes under "bundle_event_calendar_event_category_id" for EventCalenderActivity.
     * openEventCalender opens a different screen with header texts instead.
     */
    public static void openEventCalenderByCategory(Context context, String category) {
        Intent intent = new Intent(context, EventCalenderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_event_calendar_event_category_id", Parcels.wrap(category));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * oracleId goes under "reservation_id" and the isOracle string under "oracle_id". openInvoice
     * fills those two keys with reservationId and oracleId.
     */
    public static void openCheckOut(Context context, String bookingId, String oracleId, String isOracle) {
        Intent intent = new Intent(context, CheckOutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("booking_id", Parcels.wrap(bookingId));
        bundle.putParcelable("reservation_id", Parcels.wrap(oracleId));
        bundle.putParcelable("oracle_id", Parcels.wrap(isOracle));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The DetailModel is wrapped under "detail_data", the key openNewDetail fills with a Page2.
     */
    public static void openDetail(Context context, DetailModel detailModel) {
        Intent intent = new Intent(context, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail_data", Parcels.wrap(detailModel));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The reservation id and the oracle id are both wrapped, under the keys openCheckOut also
     * uses.
     */
    public static void openInvoice(Context context, String reservationId,String oracleId) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("reservation_id", Parcels.wrap(reservationId));
        bundle.putParcelable("oracle_id", Parcels.wrap(oracleId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts DuesActivity with no extras.
     */
    public static void openDues(Context context) {
        Intent intent = new Intent(context, DuesActivity.class);
        context.startActivity(intent);
    }

    /**
     * The PassBundle is wrapped as one value under "bundle_pass".
     */
    public static void openPass(Context context, PassBundle passBundle) {
        Intent intent = new Intent(context, PassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_pass", Parcels.wrap(passBundle));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
