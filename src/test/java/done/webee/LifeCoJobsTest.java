package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;

import done.webee.data.cognito.UserDataManager;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.detail.DetailActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.lifeco_therapy.TherapyPlanningActivity;
import done.webee.ui.lifeco_therapy_planning.TheraphyActivity;
import done.webee.ui.lifeco_therapy_planning.TherapyAdapter;
import done.webee.firebase.MyFirebaseMessagingService;
import done.webee.ui.keyless_access.KeylessAccessActivity;
import done.webee.ui.keyless_access.keyless_onboarding.KeylessOnboardingActivity;
import done.webee.ui.lifeco_user_events.LifeCoUserEventsActivity;
import done.webee.ui.main.MainActivity;

/** LifeCo therapy booking, my events and the digital key, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LifeCoJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        app.backend.table("services").add(JsonParser.parseString("{\"id\": \"s-sea-therapy\", \"hotel_id\": \"h-seaside\", \"name\": \"Therapies\","
                + " \"type\": \"LIFE_CO_TERAPHY_SERVICE\", \"category\": \"HOTEL_SERVICE\", \"order\": \"9\", \"active\": \"true\", \"visible\": \"true\","
                + " \"payable\": \"false\", \"is_location_based\": \"false\", \"is_accommodation_not_required\": true, \"icon\": \"@img\","
                + " \"opening_hour\": \"00:00\", \"closing_hour\": \"23:59\", \"success_message\": \"Your therapy is booked.\"}"));
        JsonObject stay = app.backend.find("bookings", "b-sea-1").deepCopy();
        stay.addProperty("id", "b-ada-1");
        stay.addProperty("user_id", GUEST);
        stay.addProperty("lifecoMusteriId", "M-200");
        app.backend.table("bookings").add(stay);
    }

    // --- therapy booking from the services tab ---

    @Test
    public void twoTherapyBookingsFromTheServicesTabAreStoredWithServiceTherapistAndRoom() {
        MainActivity main = main();
        book(main, "10:00-10:50");
        book(main, "14:00-14:50");
        List<JsonObject> bookings = therapyRequests();
        assertEquals(2, bookings.size());
        for (int i = 0; i < 2; i++) {
            JsonObject request = bookings.get(i), therapy = request.getAsJsonObject("life_co_teraphy");
            assertEquals("s-sea-therapy", request.get("service_id").getAsString());
            assertEquals("Therapies", request.getAsJsonObject("service").get("name").getAsString());
            assertEquals("Detox massage", therapy.get("teraphy_id").getAsString());
            assertEquals("Elif", therapy.get("terapist_id").getAsString());
            assertEquals("Spa 1", therapy.get("teraphy_room").getAsString());
            assertEquals(i == 0 ? "10:00-10:50" : "14:00-14:50", therapy.get("teraphy_slot").getAsString());
        }
    }

    @Test
    public void searchedTherapyRowSelectsThatTherapyAndNoPickKeepsNextOff() {
        TheraphyActivity therapy = openTherapy(main());
        pickRow(therapy, 0, 0);
        next(therapy);
        AppDriver.await(() -> rows(therapy, 1) == 2, 5000);
        assertFalse("no therapy picked: Next stays off", therapy.findViewById(R.id.button_lifeco_therapy_next).isEnabled());
        android.widget.SearchView search = page(therapy, 1).getView().findViewById(R.id.search_plan);
        search.setQuery("Hot", false);
        AppDriver.await(() -> rows(therapy, 1) == 1, 5000);
        pickRow(therapy, 1, 0);
        next(therapy);
        assertTrue(app.backend.calls().toString(), AppDriver.await(() -> app.backend.calls().stream().anyMatch(c -> c.contains("GetTherapist?terapiyId=12")), 5000));
    }

    @Test
    public void serverErrorOnBookingOpensTheFailureScreenAndStoresNothing() {
        app.backend.fail("requests", 500);
        MainActivity main = main();
        TheraphyActivity therapy = openTherapy(main);
        Intent info = confirm(therapy, "10:00-10:50");
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(texts(AppDriver.start(info)).contains(AppDriver.context().getString(R.string.message_error_creating_request)));
        assertTrue(therapyRequests().isEmpty());
    }

    @Test
    public void bookingClosedWithBackWhileItIsSentIsStillStoredAndTheGuestStaysOnThePlan() {
        TheraphyActivity therapy = openTherapy(main());
        plan(therapy, "10:00-10:50");
        DialogFragment dialog = confirmation(therapy);
        synchronized (app.backend) { // a slow answer: the stand-in answers once the guest has closed the dialog
            dialog.getView().findViewById(R.id.button_life_co_confirmation).performClick();
            dialog.requireDialog().onBackPressed();
            AppDriver.idle(200);
        }
        assertTrue(AppDriver.await(() -> therapyRequests().size() == 1, 5000));
        AppDriver.idle(300);
        assertFalse(therapy.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1600dp") // a tall screen, so that the spa's menu shows below its header
    public void therapyPlanningFromItsSpaTreatmentBooksTheMatchedTherapy() {
        app.backend.find("hotels", "h-seaside").getAsJsonArray("redeem_codes").add("419442");
        app.backend.setConfig("code", "419442");
        JsonObject spa = app.backend.find("hotels", "h-seaside").getAsJsonArray("spa").get(0).getAsJsonObject();
        spa.getAsJsonArray("menu").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().addProperty("id", "mi-spa-1");
        spa.add("action_button", JsonParser.parseString("{\"visible\": \"1\", \"title\": \"Book\", \"module\": {\"id\": \"services\"}}"));
        dashboardItem("Tide Spa", "{\"id\": \"spa\", \"parameters\": \"spa-sea\"}");
        MainActivity main = main();
        assertTrue(AppDriver.await(() -> clickText(main.getWindow().getDecorView(), "Tide Spa"), 5000));
        DetailActivity spaPage = follow(main, DetailActivity.class);
        assertTrue(AppDriver.await(() -> clickText(spaPage.getWindow().getDecorView(), "Massages"), 5000));
        assertTrue(AppDriver.await(() -> clickText(spaPage.getWindow().getDecorView(), "Detox massage"), 5000));
        DetailActivity treatment = follow(spaPage, DetailActivity.class);
        assertTrue(AppDriver.await(() -> clickText(treatment.getWindow().getDecorView(), "Book"), 5000));
        TherapyPlanningActivity planning = follow(treatment, TherapyPlanningActivity.class);
        assertTrue("the matched therapy's dates", AppDriver.await(() -> pages(planning) == 1 && rows(planning, 0) == 2, 5000));
        for (int page = 0; page < 3; page++) {
            int p = page;
            AppDriver.await(() -> pages(planning) > p && rows(planning, p) > 0, 5000);
            pickRow(planning, page, 0);
            next(planning);
        }
        Intent info = confirmIn(planning);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        JsonObject request = therapyRequests().get(0), therapy = request.getAsJsonObject("life_co_teraphy");
        assertEquals("s-sea-therapy", request.get("service_id").getAsString());
        assertEquals("the spa item's therapy", "Detox massage", therapy.get("teraphy_id").getAsString());
        assertEquals("Elif", therapy.get("terapist_id").getAsString());
        assertEquals("10:00-10:50", therapy.get("teraphy_slot").getAsString());
        assertEquals("Spa 1", therapy.get("teraphy_room").getAsString());
    }

    // --- my events ---

    @Test
    public void myEventsShowTheSignedInGuestsEventsOfTheSelectedStay() {
        String during = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString(), after = LocalDate.now(ZoneOffset.UTC).plusDays(30).toString();
        app.backend.table("user_events").addAll(JsonParser.parseString("[{\"email\": \"" + GUEST + "\", \"startTime\": \"" + during + "\", \"endTime\": \"" + during + "\","
                + " \"terapiAd\": \"Hot stone\"}, {\"email\": \"" + GUEST + "\", \"startTime\": \"" + after + "\", \"terapiAd\": \"Juice cleanse\"}]").getAsJsonArray());
        dashboardItem("My events", "lifeco_user_events");
        MainActivity main = main();
        assertTrue(AppDriver.await(() -> clickText(main.getWindow().getDecorView(), "My events"), 5000));
        LifeCoUserEventsActivity events = follow(main, LifeCoUserEventsActivity.class);
        AppDriver.await(() -> texts(events).contains("Hot stone"), 5000);
        List<String> shown = texts(events);
        assertTrue(shown.toString(), shown.contains("Hot stone"));
        assertFalse("another guest's event", shown.contains("Detox massage"));
        assertFalse("after the stay", shown.contains("Juice cleanse"));
        String call = app.backend.calls().stream().filter(c -> c.contains("getUserEvents")).findFirst().get();
        assertTrue(call, call.contains("musteriId=M-200") && call.contains("firstName=Ada") && call.contains("lastName=Guest") && call.contains("gsmNo=%2B905551112233")
                && call.contains("email=ada%40guest.example"));
    }

    // --- digital key ---

    @Test
    public void digitalKeyIsIssuedForAKeylessStayRefreshedByAKeyPushAndItsInvitationDeletedAtSignOut() {
        app.backend.find("bookings", "b-ada-1").addProperty("keyless_integration_enabled", true);
        dashboardItem("Digital key", "keyless_access");
        MainActivity main = main();
        KeylessAccessActivity keys = openKeys(main);
        TextView status = keys.findViewById(R.id.textview_keyless_status);
        assertEquals(str(R.string.label_room_number) + ": 204", status.getText().toString());
        for (int tap = 1; tap <= 2; tap++) { // the second tap uses the endpoint of the first
            keys.findViewById(R.id.button_keyless_get_key).performClick();
            int keyCount = tap;
            assertTrue(AppDriver.await(() -> app.backend.table("mobile_keys").size() == keyCount, 5000));
            AppDriver.idle(100);
        }
        assertEquals(1, app.backend.table("invitations").size());
        JsonObject invitation = app.backend.table("invitations").get(0).getAsJsonObject(), key = app.backend.table("mobile_keys").get(1).getAsJsonObject();
        assertEquals(guestId, invitation.get("endpoint_id").getAsString());
        assertEquals(invitation.get("endpointId").getAsString(), key.get("endpoint_id").getAsString());
        assertEquals("b-ada-1", key.get("booking_id").getAsString());
        assertEquals("mobile key created", status.getText().toString());

        app.backend.find("bookings", "b-ada-1").addProperty("keyless_integration_enabled", false);
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("direction", "key_revoking")).create().startCommand(0, 1);
        assertTrue(AppDriver.await(() -> str(R.string.message_keyless_not_available).equals(status.getText().toString()), 5000));
        assertFalse(keys.findViewById(R.id.button_keyless_get_key).isShown());

        ((ViewGroup) main.findViewById(R.id.bottom_navigation_main)).getChildAt(4).performClick();
        RecyclerView account = main.findViewById(R.id.accountRecyclerView);
        AppDriver.await(() -> account.getAdapter() != null && account.getAdapter().getItemCount() > 3, 5000);
        account.scrollToPosition(account.getAdapter().getItemCount() - 1);
        assertTrue(texts(main).toString(), AppDriver.await(() -> clickText(main.getWindow().getDecorView(), str(R.string.label_sign_out_uppercase)), 5000));
        assertTrue(AppDriver.await(() -> clickInDialogs(main, R.id.button_confirmation_dialog_positive_action), 5000));
        assertTrue(AppDriver.await(() -> app.backend.table("invitations").size() == 0, 5000));
        assertTrue(app.backend.calls().contains("DELETE keyless/endpoint-invitation/" + invitation.get("endpointId").getAsString()));
        AppDriver.idle(500);
        assertFalse("the guest stays signed out", UserDataManager.isUserLogin);
        assertTrue(texts(main).toString(), AppDriver.await(() -> account.findViewById(R.id.textview_account_not_login_header_login) != null, 5000));
    }

    @Test
    public void keyForAStayWithoutKeylessAtTheHotelIsRefused() {
        app.backend.find("bookings", "b-ada-1").addProperty("keyless_integration_enabled", true);
        dashboardItem("Digital key", "keyless_access");
        MainActivity main = main();
        app.backend.find("bookings", "b-ada-1").addProperty("keyless_integration_enabled", false);
        KeylessAccessActivity keys = openKeys(main);
        keys.findViewById(R.id.button_keyless_get_key).performClick();
        TextView status = keys.findViewById(R.id.textview_keyless_status);
        assertTrue(AppDriver.await(() -> str(R.string.message_generic_error).equals(status.getText().toString()), 5000));
        assertEquals(0, app.backend.table("mobile_keys").size());
    }

    // --- plumbing ---

    /** A dashboard item put first, so that it shows. */
    private void dashboardItem(String title, String module) {
        JsonObject hotel = app.backend.find("hotels", "h-seaside");
        JsonArray items = JsonParser.parseString("[{\"id\": \"d-" + title + "\", \"title\": \"" + title + "\", \"url_background\": \"@img\","
                + " \"module\": " + (module.startsWith("{") ? module : "{\"id\": \"" + module + "\"}") + "}]").getAsJsonArray();
        items.addAll(hotel.getAsJsonArray("dashboard_items"));
        hotel.add("dashboard_items", items);
    }

    private static String str(int id) {
        return AppDriver.context().getString(id);
    }

    private KeylessAccessActivity openKeys(MainActivity main) {
        assertTrue(AppDriver.await(() -> clickText(main.getWindow().getDecorView(), "Digital key"), 5000));
        KeylessOnboardingActivity onboarding = follow(main, KeylessOnboardingActivity.class);
        onboarding.findViewById(R.id.button_keyless_onboarding_continue).performClick();
        KeylessAccessActivity keys = follow(onboarding, KeylessAccessActivity.class);
        AppDriver.idle(100);
        return keys;
    }

    /** Clicks the view with this id in a dialog fragment shown anywhere under the activity; false while there is none. */
    private static boolean clickInDialogs(AppCompatActivity screen, int id) {
        List<Fragment> fragments = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id).performClick();
            }
            if (f.isAdded()) fragments.addAll(f.getChildFragmentManager().getFragments());
        }
        return false;
    }

    /** Launched, the guest signed in through the pool with a stay at the hotel, and Explore pressed. */
    private MainActivity main() {
        HotelSelectionActivity selection = follow(AppDriver.launch(), HotelSelectionActivity.class);
        signIn();
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        AppDriver.idle(300);
        return main;
    }

    private static final String GUEST = "ada@guest.example", PASSWORD = "Secret123!";
    private String guestId;

    private void signIn() {
        guestId = AppDriver.signIn(GUEST, GUEST, PASSWORD); // the pool's own id for the guest
        CognitoUserAttributes attrs = new CognitoUserAttributes(); // the guest's account also holds a family name and a phone
        attrs.addAttribute("family_name", "Guest");
        attrs.addAttribute("phone_number", "+905551112233");
        UserDataManager.getInstance().getCognitoUserByName(GUEST).updateAttributesInBackground(attrs, new UpdateAttributesHandler() {
            @Override public void onSuccess(List<CognitoUserCodeDeliveryDetails> details) { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        AppDriver.idle(50);
        app.backend.find("bookings", "b-ada-1").addProperty("user_id", guestId);
        app.backend.table("preferences").add(JsonParser.parseString("{\"cognito_user_id\": \"" + guestId + "\", \"loyalty_point\": 0, \"preferences\": []}"));
    }

    private List<JsonObject> therapyRequests() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : app.backend.table("requests")) if (e.getAsJsonObject().has("life_co_teraphy")) out.add(e.getAsJsonObject());
        return out;
    }

    /** Services tab, the therapy service's cell. */
    private static TheraphyActivity openTherapy(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_main)).getChildAt(1).performClick();
        androidx.recyclerview.widget.RecyclerView services = main.findViewById(R.id.recyclerview_service_list);
        AppDriver.await(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0, 5000);
        services.scrollToPosition(services.getAdapter().getItemCount() - 1); // the guest scrolls down to the last service
        assertTrue(texts(main).toString(), AppDriver.await(() -> clickText(main.getWindow().getDecorView(), "THERAPIES"), 5000));
        TheraphyActivity therapy = follow(main, TheraphyActivity.class);
        AppDriver.await(() -> rows(therapy, 0) > 0, 5000);
        return therapy;
    }

    private static void book(MainActivity main, String slot) {
        Intent info = confirm(openTherapy(main), slot);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
    }

    /** Massage, Detox massage, the first date, the first free slot (expected), the first room; confirmed. */
    private static Intent confirm(TheraphyActivity therapy, String slot) {
        plan(therapy, slot);
        return confirmIn(therapy);
    }

    /** The steps of confirm up to its confirmation dialog. */
    private static void plan(TheraphyActivity therapy, String slot) {
        pickRow(therapy, 0, 0);
        next(therapy);
        AppDriver.await(() -> rows(therapy, 1) > 0, 5000);
        pickRow(therapy, 1, 0);
        next(therapy);
        assertTrue(AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        dates.getListView().performItemClick(null, 0, 0);
        AppDriver.await(() -> rows(therapy, 2) > 0, 5000);
        ListView slots = page(therapy, 2).getView().findViewById(R.id.listview_life_co_plan);
        assertEquals(slot, slots.getItemAtPosition(0));
        pickRow(therapy, 2, 0);
        next(therapy);
        AppDriver.await(() -> rows(therapy, 3) > 0, 5000);
        pickRow(therapy, 3, 0);
        next(therapy);
    }

    /** Confirms in the confirmation dialog; the next screen started. */
    private static Intent confirmIn(AppCompatActivity therapy) {
        confirmation(therapy).getView().findViewById(R.id.button_life_co_confirmation).performClick();
        Intent next = AppDriver.nextStarted(therapy, 5000);
        while (next != null && next.getComponent() == null) next = AppDriver.nextStarted(therapy, 5000); // the system permission prompt
        return next;
    }

    /** The confirmation dialog, once shown. */
    private static DialogFragment confirmation(AppCompatActivity therapy) {
        AppDriver.idle(200);
        DialogFragment dialog = null;
        for (Fragment f : therapy.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        assertNotNull("confirmation dialog", dialog);
        return dialog;
    }

    private static Fragment page(AppCompatActivity screen, int page) {
        return ((TherapyAdapter) ((ViewPager2) screen.findViewById(R.id.viewpager_lifeco_therapy)).getAdapter()).getFragment(page);
    }

    private static int pages(AppCompatActivity screen) {
        RecyclerView.Adapter<?> pages = ((ViewPager2) screen.findViewById(R.id.viewpager_lifeco_therapy)).getAdapter();
        return pages == null ? 0 : pages.getItemCount();
    }

    private static int rows(AppCompatActivity screen, int page) {
        View view = page(screen, page).getView();
        ListView list = view == null ? null : view.findViewById(R.id.listview_life_co_plan);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static void pickRow(AppCompatActivity screen, int page, int row) {
        ListView list = page(screen, page).getView().findViewById(R.id.listview_life_co_plan);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        AppDriver.idle(50);
    }

    private static void next(AppCompatActivity screen) {
        screen.findViewById(R.id.button_lifeco_therapy_next).performClick();
        AppDriver.idle(100);
    }

    /** Clicks the shown view whose text is text (ignoring case), or its nearest clickable parent. */
    private static boolean clickText(View root, String text) {
        if (!root.isShown()) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().equalsIgnoreCase(text)) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) return v.performClick();
        }
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
}
