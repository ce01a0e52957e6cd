package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.cardform.view.CardForm;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import done.webee.data.cognito.UserDataManager;
import done.webee.data.RemoteDataManager;
import done.webee.ui.alacarte.PeopleSelectionActivity;
import done.webee.ui.alacarte.reservation_form.AlacarteFormActivity;
import done.webee.ui.alacarte.reservation_slot.ReservationSlotActivity;
import done.webee.ui.booking_whizz.BookingWhizzActivity;
import done.webee.ui.calendario.CalendarioActivity;
import done.webee.ui.detail.DetailActivity;
import done.webee.ui.dues.DuesActivity;
import done.webee.ui.loyalty.LoyaltyActivity;
import done.webee.ui.offer_detail.OfferDetailActivity;
import done.webee.ui.payment.PaymentActivity;
import done.webee.ui.payment.PaymentWebView;
import done.webee.ui.service_detail.ServiceDetailActivity;
import done.webee.ui.shop.ShopActivity2;
import done.webee.ui.cart.CartActivity;
import done.webee.ui.cart.CartManager;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.room_order.RoomOrderActivity2;
import done.webee.ui.widget.web_view.WebViewActivity;
import done.webee.xxnv.presentation.dynamic.DynamicActivity;

/**
 * Food and beverage, shop, cart, card payment, table booking, dues, offers and loyalty, each from
 * the launcher through the app's own taps against the stand-in; a returning guest (c-guest-1, the
 * seed's stay b-sea-1) is signed in on the device before the launch.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersBookingsLoyaltyJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        CartManager.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        UserDataManager.isUserLogin = false;
    }

    // Jobs

    @Test
    public void inRoomDiningOrderOfTwoLinesPaidInCash() {
        MainActivity main = enterHotel();
        RoomOrderActivity2 menu = tapRow(main, R.id.recyclerview_dashboard, "In-Room Dining", RoomOrderActivity2.class);
        addToCart(menu, "Tomato soup", null, 2);
        addToCart(menu, "Club sandwich", "Brown", 1);
        CartActivity cart = openCart(menu);
        click(find(cart, R.id.recyclerview_cart_item_list, R.id.radiobutton_payment_type_cash));
        InfoActivity info = placeOrder(cart);
        assertNotNull(info);
        JsonObject order = lastRequest();
        assertEquals("IN_ROOM_DINING", str(order, "service_type"));
        assertEquals("2", str(order.getAsJsonObject("payment"), "payment_type"));
        assertEquals(2, order.getAsJsonArray("custom_fields_values").size());
        assertEquals("31.00", str(order, "total_amount"));
        assertEquals(0, CartManager.getInstance().getItemCount());
    }


    @Test
    public void roomChargePostsEachUnitToTheFolio() {
        MainActivity main = enterHotel();
        RoomOrderActivity2 menu = tapRow(main, R.id.recyclerview_dashboard, "In-Room Dining", RoomOrderActivity2.class);
        addToCart(menu, "Tomato soup", null, 2);
        assertNotNull(placeOrder(openCart(menu)));
        assertEquals(2, app.backend.calls().stream().filter(c -> c.startsWith("POST oracle/postCharge")).count());
        long folioLines = 0;
        for (JsonElement e : app.backend.table("oracle_invoices")) folioLines += "Tomato soup".equals(str(e.getAsJsonObject(), "description")) ? 1 : 0;
        assertEquals(2, folioLines);
        assertEquals("1", str(lastRequest().getAsJsonObject("payment"), "payment_type"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp") // a tall screen: the whole cart, header to note, shows
    public void shopOrderAfterADiningLineHasTheShopLineAlone() {
        MainActivity main = enterHotel();
        addToCart(tapRow(main, R.id.recyclerview_dashboard, "In-Room Dining", RoomOrderActivity2.class), "Tomato soup", null, 1);
        back(main);
        ShopActivity2 shop = tapRow(main, R.id.recyclerview_dashboard, "Harbour Shop", ShopActivity2.class);
        addToCart(shop, "Beach towel", null, 1);
        CartActivity cart = openCart(shop);
        String item = cart.getString(R.string.label_cart_uppercase) + ": 1 " + cart.getString(R.string.label_item_uppercase);
        assertEquals("total, count, the one line", java.util.Arrays.asList("€15.00", item, "BEACH TOWEL", "€15.00", "1"), texts(cart).subList(0, 5));
        assertNotNull(placeOrder(cart));
        JsonObject order = lastRequest();
        assertEquals("SHOP", str(order, "service_type"));
        assertEquals("shop-sea", str(order, "service_item_order_id"));
        assertEquals(1, order.getAsJsonArray("custom_fields_values").size());
        assertEquals("15.00", str(order, "total_amount"));
    }

    @Test
    public void inRoomDiningOrderAfterADiscountedPoolBarCartIsNotDiscounted() {
        JsonObject pool = app.backend.find("hotels", "h-seaside").getAsJsonArray("restaurants").get(2).getAsJsonObject(); // Pool Bar
        pool.addProperty("discount", "20");
        JsonObject drinks = pool.getAsJsonArray("menu").get(0).getAsJsonObject();
        drinks.addProperty("starts_at_24", "00:00"); // open all day, as the dining menu is
        drinks.addProperty("ends_at_24", "00:00");
        MainActivity main = enterHotel();
        RoomOrderActivity2 bar = tapRow(main, R.id.recyclerview_dashboard, "Pool Bar", RoomOrderActivity2.class);
        addToCart(bar, "Lemonade", null, 1);
        openCart(bar); // the bar's cart, 20% off
        back(main);
        RoomOrderActivity2 menu = tapRow(main, R.id.recyclerview_dashboard, "In-Room Dining", RoomOrderActivity2.class);
        addToCart(menu, "Tomato soup", null, 1);
        assertNotNull(placeOrder(openCart(menu)));
        JsonObject order = lastRequest();
        assertEquals("IN_ROOM_DINING", str(order, "service_type"));
        assertEquals("8.00", str(order, "total_amount"));
    }

    @Test
    public void cardPaymentStaysUnpaidWhileThePageDeclines() {
        PaymentWebView page = payTransferWith("4111111111111111");
        Dialog failure = AppDriver.dialog(3000);
        assertNotNull("failure dialog", failure);
        assertTrue(texts(failure.getWindow().getDecorView()).contains(page.getString(R.string.message_payment_fail)));
        assertEquals("awaiting_payment", str(lastRequest(), "order_status"));
    }

    @Test
    public void cardPaymentIsPaidWhenThePageAccepts() {
        app.backend.acceptPayments(true);
        PaymentWebView page = payTransferWith("4111111111111111");
        assertNotNull(follow(page, InfoActivity.class));
        assertEquals("paid", str(lastRequest(), "order_status"));
    }

    @Test
    public void tableBookingHoldsItsSeats() {
        AlacarteFormActivity form = openReservationForm();
        ((TextView) form.getWindow().getDecorView().findViewWithTag("name0")).setText("Ada Guest");
        click(withText(form.getWindow().getDecorView(), form.getString(R.string.label_send_uppercase)));
        assertNotNull(follow(form, InfoActivity.class));
        assertEquals("RESERVED", str(lastRequest(), "reservation_status"));
        assertEquals("19", seatsLeft());
    }

    @Test
    public void reservationFormTimingOutCancelsTheHold() {
        AlacarteFormActivity form = openReservationForm();
        assertEquals("19", seatsLeft());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(6));
        assertTrue(AppDriver.await(form::isFinishing, 5000));
        assertEquals("CANCELED", str(lastRequest(), "status"));
        assertEquals("20", seatsLeft());
    }

    @Test
    public void reservationCalendarRequestsTheChosenDayTimeAndPartyAndTheTimeIsGoneAfterAReload() {
        CalendarioActivity calendar = grillCalendar(enterHotel());
        click(find(calendar, R.id.epoxy_calendario, "20:30"));
        click(find(calendar, R.id.epoxy_calendario, R.id.button_people_count_plus));
        calendar.findViewById(R.id.button_calendario_action).performClick();
        assertNotNull(follow(calendar, InfoActivity.class));
        JsonObject request = lastRequest();
        assertEquals("s-sea-grill", str(request, "service_id"));
        JsonElement fields = request.get("custom_fields_values");
        assertEquals(JsonParser.parseString("[{\"id\":\"cf-grill-restaurant\",\"value\":\"r-sea-grill\"},{\"id\":\"cf-grill-people\",\"value\":\"2\"}]"), fields);
        java.time.ZonedDateTime due = java.time.Instant.ofEpochSecond(Long.parseLong(str(request, "due_at"))).atZone(java.time.ZoneId.of("Europe/Istanbul"));
        assertEquals("20:30", due.toLocalTime().toString().substring(0, 5));
        JsonObject grill = restaurant("r-sea-grill");
        assertEquals(JsonParser.parseString("[\"19:00\"]"), grill.getAsJsonArray("reservation_slot_list").get(0).getAsJsonObject().get("time_slots"));
        CalendarioActivity reloaded = grillCalendar(AppDriver.explore()); // the app started again loads the hotel again
        assertNotNull(find(reloaded, R.id.epoxy_calendario, "19:00"));
        assertEquals(null, find((RecyclerView) reloaded.findViewById(R.id.epoxy_calendario), "20:30"));
    }

    /** Harbour Grill's page from the dashboard, its "Book a table": the reservation calendar. */
    private static CalendarioActivity grillCalendar(MainActivity main) {
        DetailActivity page = tapRow(main, R.id.recyclerview_dashboard, "Harbour Grill", DetailActivity.class);
        click(find(page, R.id.recyclerview_detail, "Book a table"));
        CalendarioActivity calendar = follow(page, CalendarioActivity.class);
        AppDriver.idle(200);
        return calendar;
    }

    @Test
    public void duesFromTheDashboardTotalTheOpenLinesAndArePaidThroughTheirPage() {
        MainActivity main = enterHotel();
        DuesActivity dues = tapRow(main, R.id.recyclerview_dashboard, "My dues", DuesActivity.class);
        assertTrue(AppDriver.await(() -> String.join(" ", texts(dues)).contains("86"), 5000));
        assertTrue(texts(dues).toString(), texts(dues).contains("Minibar"));
        assertTrue(payDues(dues).contains("Payment failed")); // the billing stand-in declines until the test accepts payments
        app.backend.acceptPayments(true);
        assertTrue(payDues(dues).contains("Payment done"));
        DuesActivity again = tapRow(main, R.id.recyclerview_dashboard, "My dues", DuesActivity.class);
        assertTrue(AppDriver.await(() -> again.findViewById(R.id.textview_total_balance) != null, 5000));
        String balance = ((TextView) again.findViewById(R.id.textview_total_balance)).getText().toString();
        assertTrue(balance, balance.contains("0.00") && !balance.contains("86"));
    }

    @Test
    public void duesThatFailToLoadSayItAndKeepTheirPageOpen() {
        app.backend.fail("users/dues", 500);
        MainActivity main = enterHotel();
        DuesActivity dues = tapRow(main, R.id.recyclerview_dashboard, "My dues", DuesActivity.class);
        assertTrue(AppDriver.await(() -> dues.getString(R.string.message_generic_error).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        AppDriver.idle(300); // the list is rebuilt after the toast
        assertTrue(!dues.isFinishing());
    }

    @Test
    public void offerDetailShowsItsCodeAndCopiesIt() {
        MainActivity main = enterHotel();
        click(find(main, R.id.recyclerview_dashboard, "Offers"));
        AppDriver.idle(300);
        // the cell's listener is on its linearlayout_offer_photo_main
        row(main.findViewById(R.id.recyclerview_offers), "Spa week").findViewById(R.id.linearlayout_offer_photo_main).performClick();
        OfferDetailActivity offer = follow(main, OfferDetailActivity.class);
        AppDriver.idle(200);
        View code = find(offer, R.id.recyclerview_offer_detail, R.id.textview_offer_detail_code);
        assertEquals("SPA20", ((TextView) code).getText().toString());
        click(find(offer, R.id.recyclerview_offer_detail, offer.getString(R.string.label_code_uppercase)));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) offer.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("SPA20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loyaltyTransactionsOpenFromTheAccount() {
        app.backend.setConfig("is_loyalty_enabled", true);
        MainActivity main = enterHotel();
        LoyaltyActivity loyalty = tapAccountRow(main, R.string.label_transactions_uppercase, LoyaltyActivity.class);
        AppDriver.idle(300);
        RecyclerView list = loyalty.findViewById(R.id.recyclerview_loyalty_transactions);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void bookingWhizzShowsTheGuestsLoyaltyCard() {
        app.backend.setConfig("code", "463477");
        MainActivity main = enterHotel();
        BookingWhizzActivity whizz = tapAccountRow(main, R.string.label_loyalty_program_uppercase, BookingWhizzActivity.class);
        assertTrue(AppDriver.await(() -> texts(whizz).contains("LC-0001"), 5000));
        assertTrue(texts(whizz).toString(), texts(whizz).containsAll(java.util.Arrays.asList("ada.guest@mail.example", "Silver", "120")));
    }

    // Error paths

    @Test
    public void emptyCartAsksFirstAndEmptiesOnlyOnEmptyCart() {
        MainActivity main = enterHotel();
        RoomOrderActivity2 menu = tapRow(main, R.id.recyclerview_dashboard, "In-Room Dining", RoomOrderActivity2.class);
        addToCart(menu, "Tomato soup", null, 1);
        CartActivity cart = openCart(menu);
        cart.findViewById(R.id.button_cart_header_empty_cart).performClick();
        AppDriver.dialog(3000).findViewById(R.id.button_confirmation_dialog_negative_action).performClick();
        AppDriver.idle(100);
        assertEquals("Cancel keeps the cart", 1, CartManager.getInstance().getItemCount());
        cart.findViewById(R.id.button_cart_header_empty_cart).performClick();
        Dialog ask = AppDriver.dialog(3000);
        assertTrue(texts(ask.getWindow().getDecorView()).contains(cart.getString(R.string.message_are_you_sure_empty_cart)));
        ask.findViewById(R.id.button_confirmation_dialog_positive_action).performClick();
        AppDriver.idle(100);
        assertEquals(0, CartManager.getInstance().getItemCount());
        assertTrue(cart.isFinishing());
    }

    @Test
    public void requiredOptionNotChosenKeepsTheItemOutOfTheCart() {
        MainActivity main = enterHotel();
        RoomOrderActivity2 menu = tapRow(main, R.id.recyclerview_dashboard, "In-Room Dining", RoomOrderActivity2.class);
        DynamicActivity detail = openItem(menu, "Club sandwich");
        click(detail.findViewById(R.id.button_menu_item_detail_add_to_card));
        Dialog warning = AppDriver.dialog(3000);
        assertNotNull(warning);
        assertTrue(texts(warning.getWindow().getDecorView()).contains("Choose a bread."));
        assertEquals(0, CartManager.getInstance().getItemCount());
    }

    @Test
    public void bookingWhizzWithAnUnknownEmailSaysNotFoundAndCloses() {
        app.backend.setConfig("code", "463477");
        MainActivity main = enterHotel("nobody@mail.example");
        BookingWhizzActivity whizz = tapAccountRow(main, R.string.label_loyalty_program_uppercase, BookingWhizzActivity.class);
        assertTrue(AppDriver.await(whizz::isFinishing, 5000));
        assertEquals(whizz.getString(R.string.label_booking_whizz_user_not_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badCardNumberOpensNoPaymentPage() {
        PaymentActivity form = transferCardForm();
        fillCard(form, "4111111111111112");
        click(form.findViewById(R.id.button_purchase_action));
        assertEquals(null, AppDriver.nextStarted(form, 500));
        assertEquals("awaiting_payment", str(lastRequest(), "order_status"));
    }

    @Test
    public void emptyGuestNameSendsNoReservation() {
        AlacarteFormActivity form = openReservationForm();
        click(withText(form.getWindow().getDecorView(), form.getString(R.string.label_send_uppercase)));
        TextView name = form.getWindow().getDecorView().findViewWithTag("name0");
        assertEquals(form.getString(R.string.message_user_first_name_empty), String.valueOf(name.getError()));
        assertEquals(0, app.backend.calls().stream().filter(c -> c.startsWith("PUT requests/")).count());
        assertEquals(null, AppDriver.nextStarted(form, 300));
    }

    // Helpers: the guest, the screens, the taps

    /** Signed in on the device as c-guest-1, launched, past the hotel selection, the guest's stays loaded (the seed's b-sea-1 at Seaside Inn). */
    private MainActivity enterHotel() {
        return enterHotel("ada.guest@mail.example");
    }

    private MainActivity enterHotel(String email) {
        Activity splash = AppDriver.launch();
        HotelSelectionActivity selection = follow(splash, HotelSelectionActivity.class);
        AppDriver.adoptSeedGuest(app.backend, "c-guest-1", AppDriver.signIn(email, email, "Secret123!"));
        AppDriver.idle(200);
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        assertTrue("stays loaded", AppDriver.await(() -> app.backend.calls().stream().anyMatch(c -> c.startsWith("GET users/bookings")), 5000));
        AppDriver.idle(300);
        return main;
    }

    /** The Services tab's airport transfer requested; the card form it opens (45.00 EUR). */
    private PaymentActivity transferCardForm() {
        MainActivity main = enterHotel();
        click(find(main, R.id.recyclerview_dashboard, "Guest Services"));
        AppDriver.idle(300);
        // the row's listener is on its linearlayout_service_item_container
        row(main.findViewById(R.id.recyclerview_service_list), "AIRPORT TRANSFER").findViewById(R.id.linearlayout_service_item_container).performClick();
        ServiceDetailActivity detail = follow(main, ServiceDetailActivity.class);
        AppDriver.idle(200);
        click(find(detail, R.id.recyclerview_service_detail, detail.getString(R.string.label_request_transfer_uppercase)));
        PaymentActivity form = follow(detail, PaymentActivity.class);
        AppDriver.idle(200);
        assertTrue(texts(form).toString(), texts(form).contains("Total Amount: 45.00 EUR"));
        return form;
    }

    private static void fillCard(PaymentActivity form, String number) {
        CardForm card = (CardForm) find(form, R.id.recyclerview_payment, R.id.card_form);
        card.getCardholderNameEditText().setText("Ada Guest");
        card.getCardEditText().setText(number);
        card.getExpirationDateEditText().setText("12" + (java.time.Year.now().getValue() % 100 + 2));
        card.getCvvEditText().setText("123");
    }

    /** Card details given, the payment page opened; the test plays the page's browser: it posts what the bridge hands it and finishes on the page the stand-in sends it to. */
    private PaymentWebView payTransferWith(String number) {
        PaymentActivity form = transferCardForm();
        fillCard(form, number);
        click(form.findViewById(R.id.button_purchase_action));
        PaymentWebView page = follow(form, PaymentWebView.class);
        WebView web = page.findViewById(R.id.webview_payment);
        org.robolectric.shadows.ShadowWebView shadow = org.robolectric.Shadows.shadowOf(web);
        String start = shadow.getLastLoadedUrl();
        shadow.getWebViewClient().onPageStarted(web, start, null);
        shadow.getWebViewClient().onPageFinished(web, start);
        PaymentWebView.WebAppInterface bridge = (PaymentWebView.WebAppInterface) shadow.getJavascriptInterface("WeBee");
        String body = "order_id=" + bridge.getOrderId() + "&card_number=" + bridge.getCardNumber() + "&expiration=" + bridge.getExpirationDate()
                + "&cvv=" + bridge.getCvv() + "&holder=" + java.net.URLEncoder.encode(bridge.getCardHolderName(), java.nio.charset.StandardCharsets.UTF_8);
        String result;
        try {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(start).openConnection();
            post.setInstanceFollowRedirects(false);
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            assertEquals(302, post.getResponseCode());
            result = post.getHeaderField("Location");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadow.getWebViewClient().onPageStarted(web, result, null);
        shadow.getWebViewClient().onPageFinished(web, result);
        AppDriver.idle(300);
        return page;
    }

    /** The dues' MAKE PAYMENT opens their page; the test plays its browser: the page shows the open balance, the guest's card is posted to it. Its answer. */
    private String payDues(DuesActivity dues) {
        click(dues.findViewById(R.id.button_due_make_payment));
        WebViewActivity page = follow(dues, WebViewActivity.class);
        String url = org.robolectric.Shadows.shadowOf((WebView) page.findViewById(R.id.webview_web_view)).getLastLoadedUrl();
        try {
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertTrue(new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Open balance: 86.00 EUR"));
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.getOutputStream().write(("card_number=4111111111111111&expiration=12" + (java.time.Year.now().getValue() % 100 + 2) + "&cvv=123&holder=Ada+Guest").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(post.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Blue Terrace's "Book a table", its Dinner slot, one adult reserved: the form that holds the seat. */
    private AlacarteFormActivity openReservationForm() {
        MainActivity main = enterHotel();
        DetailActivity page = tapRow(main, R.id.recyclerview_dashboard, "Blue Terrace", DetailActivity.class);
        click(find(page, R.id.recyclerview_detail, "Book a table"));
        ReservationSlotActivity slots = follow(page, ReservationSlotActivity.class);
        AppDriver.idle(300);
        PeopleSelectionActivity people = tapRow(slots, R.id.recyclerview_reservation_slot_list, "Dinner", PeopleSelectionActivity.class);
        click(find(people, R.id.recyclerview_people_selection_list, people.getString(R.string.label_reserve_uppercase)));
        AlacarteFormActivity form = follow(people, AlacarteFormActivity.class);
        AppDriver.idle(200);
        return form;
    }

    private JsonObject restaurant(String id) {
        try {
            return new Gson().toJsonTree(RemoteDataManager.getInstance().getRestaurant("h-seaside", id, null).execute().body()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private String seatsLeft() {
        return str(restaurant("r-sea-terrace").getAsJsonArray("listOfReservationSlots").get(0).getAsJsonObject(), "available_seats");
    }

    /** The Account tab, then its row titled by the string. */
    private static <T extends Activity> T tapAccountRow(MainActivity main, int title, Class<T> next) {
        click(withText(main.findViewById(R.id.bottom_navigation_main), main.getString(R.string.label_tab_item_account)));
        AppDriver.idle(500);
        return tapRow(main, R.id.accountRecyclerView, main.getString(title), next);
    }

    /** Menu section 0 expanded (on the ExpansionLayout its adapter listens to), the item's row tapped, options chosen, added. */
    private static void addToCart(Activity menu, String item, String option, int quantity) {
        DynamicActivity detail = openItem(menu, item);
        if (option != null) click(find(detail, R.id.epoxy_dynamic_service, option));
        for (int i = 1; i < quantity; i++) click(detail.findViewById(R.id.imagebutton_menu_item_detail_plus));
        click(detail.findViewById(R.id.button_menu_item_detail_add_to_card));
        // the banner that tells of it closes the item when tapped
        click(withText(detail.getWindow().getDecorView(), item + " " + detail.getString(R.string.message_item_add_into_cart_success)));
        assertTrue("added " + item, detail.isFinishing());
    }

    private static DynamicActivity openItem(Activity menu, String item) {
        RecyclerView sections = menu.findViewById(menu instanceof ShopActivity2 ? R.id.recyclerview_shop_menu_item_list : R.id.recyclerview_room_order_menu_item_list);
        AppDriver.idle(100);
        View section = sections.findViewHolderForAdapterPosition(0).itemView;
        ExpansionLayout expansion = section.findViewById(R.id.expansionLayout);
        if (!expansion.isExpanded()) expansion.expand(false);
        AppDriver.idle(100);
        // the row's listener is on its container_menu_item (that view wraps the row)
        row(section.findViewById(R.id.recyclerview_menu), item).findViewById(R.id.container_menu_item).performClick();
        DynamicActivity detail = follow(menu, DynamicActivity.class);
        AppDriver.idle(200);
        return detail;
    }

    private static CartActivity openCart(Activity menu) {
        back(menu);
        menu.findViewById(R.id.button_room_order_cart_action).performClick();
        CartActivity cart = follow(menu, CartActivity.class);
        AppDriver.idle(300);
        return cart;
    }

    /** The guest is back on screen (the one above it closed): paused and resumed, as the system does. */
    private static void back(Activity screen) {
        new Instrumentation().callActivityOnPause(screen);
        new Instrumentation().callActivityOnResume(screen);
        AppDriver.idle(100);
    }

    /** PROCESS ORDER, then OK in its dialog; the screen that follows (the result) or null. */
    private static InfoActivity placeOrder(CartActivity cart) {
        cart.findViewById(R.id.button_cart_process_order_action).performClick();
        Dialog d = AppDriver.dialog(3000);
        assertNotNull("confirmation", d);
        d.findViewById(R.id.button_confirmation_dialog_positive_action).performClick();
        return follow(cart, InfoActivity.class);
    }

    private JsonObject lastRequest() {
        List<JsonElement> rows = new ArrayList<>();
        app.backend.table("requests").forEach(rows::add);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    /** Taps the row of a list that shows text (scrolling the list to it) and returns the screen it opens. */
    private static <T extends Activity> T tapRow(Activity screen, int listId, String text, Class<T> next) {
        return tapRow(screen, screen.findViewById(listId), text, next);
    }

    private static <T extends Activity> T tapRow(Activity screen, RecyclerView list, String text, Class<T> next) {
        View row = find(list, text);
        assertNotNull(text + " in " + texts(list), row);
        click(row);
        android.content.Intent i = AppDriver.nextStarted(screen, 3000);
        if (i == null || i.getComponent() == null) throw new AssertionError("started " + i + (i == null ? "" : " " + i.getExtras()));
        return next.cast(AppDriver.start(i));
    }

    /** The view under a list that shows text, or has the id (an Integer), scrolling the list through its rows; null if none. */
    private static View find(RecyclerView list, Object textOrId) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            AppDriver.idle(30);
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
            View v = vh == null ? null : textOrId instanceof Integer ? vh.itemView.findViewById((Integer) textOrId) : withText(vh.itemView, (String) textOrId);
            if (v != null) return v;
        }
        return null;
    }

    /** The row (the list's child) that shows text. */
    private static View row(RecyclerView list, String text) {
        View v = find(list, text);
        assertNotNull(text + " in " + texts(list), v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private static View find(Activity screen, int listId, Object textOrId) {
        View v = find((RecyclerView) screen.findViewById(listId), textOrId);
        assertNotNull(textOrId + " in " + texts(screen), v);
        return v;
    }

    /** The view under v that shows text, or text with a price after it ("Brown (+ 1.00)"); null if none. */
    private static View withText(View v, String text) {
        String shown = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (shown != null && (shown.equals(text) || shown.startsWith(text + " ("))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or its nearest clickable ancestor (a row's text sits in its clickable container). */
    private static void click(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        AppDriver.idle(100);
    }
}
