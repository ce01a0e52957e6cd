package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.ui.hotel_group_list.HotelGroupListActivity;
import done.webee.ui.hotel_list.HotelListActivity;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.redeem_code.RedeemCodeActivity;
import done.webee.ui.splash.SplashActivity;
import done.webee.ui.two_hotel_list.TwoHotelListActivity;
import done.webee.ui.user.sign_in.SignInActivity;

/** The start: config, redeem code, hotel choice, sign-in gate; against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static String str(int id) {
        return AppDriver.context().getString(id);
    }

    private void called(String call, boolean expected) {
        List<String> calls = app.backend.calls();
        assertEquals(call + " in " + calls, expected, calls.stream().anyMatch(c -> c.startsWith(call)));
    }

    /** The splash's dialog (a DeloreanDialogFragment) once shown: its texts; the splash opened no screen. */
    private static List<String> splashDialog(Activity splash) {
        Dialog d = AppDriver.dialog(5000);
        assertNotNull("no dialog", d);
        assertNull(shadowOf(splash).getNextStartedActivity());
        return texts(d.getWindow().getDecorView());
    }

    private static void shows(List<String> texts, String... expected) {
        assertTrue(texts + " lacks " + Arrays.toString(expected), texts.containsAll(Arrays.asList(expected)));
    }

    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clickDialogButton() {
        AppDriver.dialog(0).findViewById(R.id.button_delorean_dialog_positive_action).performClick();
        AppDriver.idle(100);
    }

    private static void clickCell(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerview_hotel_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static MainActivity explore(HotelSelectionActivity selection) {
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        AppDriver.idle(300);
        return main;
    }

    // Start

    @Test
    public void splashFetchesAndStoresConfigSetsUpUserPoolAndGoesOn() {
        Activity splash = AppDriver.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        follow(splash, HotelSelectionActivity.class);
        called("GET app-settings?hotel_identifier=com.example.hotelapp", true);
        Config config = LocalDataManager.getConfig();
        assertEquals(app.backend.apiKey(), config.apiKey);
        assertEquals(app.backend.url() + "/", LocalDataManager.getBaseUrl());
        assertEquals("standin-client-01", field(field(UserDataManager.getInstance(), "cognitoUserPool"), "clientId"));
        called("GET hotels", true);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disabledAppShowsItsDialogAndExits() {
        app.backend.setConfig("is_app_disabled", true);
        Activity splash = AppDriver.launch();
        List<String> dialog = splashDialog(splash);
        assertEquals(Arrays.asList(str(R.string.label_warning_uppercase), str(R.string.message_contact_service_provider), str(R.string.label_ok)), dialog);
        called("GET hotels", false);
        clickDialogButton();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void olderVersionThanRequiredShowsForceUpdateAndOpensTheStore() {
        app.backend.setConfig("force_update_min_version", 445);
        Activity splash = AppDriver.launch();
        List<String> dialog = splashDialog(splash);
        shows(dialog, str(R.string.message_force_update_title), str(R.string.message_force_update_description));
        called("GET hotels", false);
        clickDialogButton();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=" + splash.getPackageName()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failingSettingsServerShowsTheErrorDialogAndClearsStoredData() {
        LocalDataManager.saveRedeemCode("300300");
        app.backend.failSettings(500);
        Activity splash = AppDriver.launch();
        assertEquals(Arrays.asList(str(R.string.label_error_uppercase), "Internal Server Error", str(R.string.label_ok)), splashDialog(splash));
        assertNull(LocalDataManager.getConfig());
        assertEquals("", LocalDataManager.getStoredRedeemCode());
        clickDialogButton();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableSettingsServerShowsTheNoNetworkError() {
        app.backend.stop();
        Activity splash = AppDriver.launch();
        assertEquals(Arrays.asList(str(R.string.label_error_uppercase), str(R.string.message_no_network_connection), str(R.string.label_ok)), splashDialog(splash));
    }

    // Redeem a hotel code

    private RedeemCodeActivity redeemScreen() {
        app.backend.setConfig("code", null);
        Activity splash = AppDriver.launch();
        RedeemCodeActivity redeem = follow(splash, RedeemCodeActivity.class);
        assertTrue(splash.isFinishing());
        called("GET hotels", false);
        return redeem;
    }

    /** The redeem screen stored the code and restarted the splash; that splash runs on to the next screen. */
    private <T extends Activity> T splashAgain(Activity redeem, String code, Class<T> next) {
        assertEquals(code, LocalDataManager.getStoredRedeemCode());
        Activity splash = follow(redeem, SplashActivity.class);
        assertTrue((splash.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(redeem.isFinishing());
        return follow(splash, next);
    }

    @Test
    public void enteredCodeIsStoredAndTheSplashRunsAgain() {
        RedeemCodeActivity redeem = redeemScreen();
        ((EditText) redeem.findViewById(R.id.edittext_redeem_code)).setText("145145");
        redeem.findViewById(R.id.button_redeem_code).performClick();
        splashAgain(redeem, "145145", TwoHotelListActivity.class);
        assertEquals(2, LocalDataManager.getHotelList().size());
    }

    @Test
    public void pickedDemoHotelIsStoredAndTheSplashRunsAgain() {
        RedeemCodeActivity redeem = redeemScreen();
        redeem.findViewById(R.id.textview_redeem_code_hotel_selection).performClick();
        ListView demos = ((androidx.appcompat.app.AlertDialog) AppDriver.dialog(1000)).getListView();
        assertEquals("Seaside Inn Demo", demos.getAdapter().getItem(0));
        demos.performItemClick(null, 0, 0);
        splashAgain(redeem, "251251", HotelSelectionActivity.class);
    }

    @Test
    public void emptyCodeIsRefusedByTheScreen() {
        RedeemCodeActivity redeem = redeemScreen();
        redeem.findViewById(R.id.button_redeem_code).performClick();
        AppDriver.idle(100);
        assertEquals("Hotel code is empty", String.valueOf(((EditText) redeem.findViewById(R.id.edittext_redeem_code)).getError()));
        assertNull(shadowOf(redeem).getNextStartedActivity());
        assertEquals("", LocalDataManager.getStoredRedeemCode());
    }

    @Test
    public void unknownCodeIsRefusedByTheServerAndForgotten() {
        RedeemCodeActivity redeem = redeemScreen();
        ((EditText) redeem.findViewById(R.id.edittext_redeem_code)).setText("999000");
        redeem.findViewById(R.id.button_redeem_code).performClick();
        assertEquals("999000", LocalDataManager.getStoredRedeemCode());
        Activity splash = follow(redeem, SplashActivity.class);
        assertEquals(Arrays.asList(str(R.string.label_error_uppercase), "Not Found", str(R.string.label_ok)), splashDialog(splash));
        called("GET hotels", true);
        assertEquals("", LocalDataManager.getStoredRedeemCode());
    }

    // Hotel choice

    @Test
    public void oneHotelOpensHotelSelectionThenMainWithItsTabs() {
        HotelSelectionActivity selection = follow(AppDriver.launch(), HotelSelectionActivity.class);
        assertEquals("h-seaside", LocalDataManager.getSelectedHotel().id);
        shows(texts(selection), "Explore");
        MainActivity main = explore(selection);
        assertEquals(Arrays.asList(str(R.string.label_tab_item_home), str(R.string.label_services_uppercase), str(R.string.label_tab_item_offers),
                str(R.string.label_inbox_uppercase), str(R.string.label_tab_item_account)), texts(main.findViewById(R.id.bottom_navigation_main)));
        called("GET hotels/services?hotel_id=h-seaside", true);
        shows(texts(main), "Guest Services", "EXTRA TOWELS");
    }

    @Test
    public void twoHotelsOpenTheTwoHotelListAndTheChosenOneLeadsToMainWithOffers() {
        LocalDataManager.saveRedeemCode("145145");
        app.backend.setConfig("code", null);
        TwoHotelListActivity two = follow(AppDriver.launch(), TwoHotelListActivity.class);
        two.findViewById(R.id.imageview_two_hotel_list_second_hotel_photo).performClick();
        assertEquals("h-coral-south", LocalDataManager.getSelectedHotel().id);
        HotelSelectionActivity selection = follow(two, HotelSelectionActivity.class);
        MainActivity main = explore(selection);
        assertEquals("h-coral-south", LocalDataManager.getSelectedHotel().id);
        assertEquals(Arrays.asList(str(R.string.label_tab_item_home), str(R.string.label_services_uppercase), str(R.string.label_tab_item_offers),
                str(R.string.label_inbox_uppercase), str(R.string.label_tab_item_account)), texts(main.findViewById(R.id.bottom_navigation_main)));
        called("GET hotels/services?hotel_id=h-coral-south", true);
    }

    @Test
    public void moreHotelsOpenTheHotelList() {
        for (JsonElement h : app.backend.table("hotels")) h.getAsJsonObject().getAsJsonArray("redeem_codes").add("777777");
        app.backend.setConfig("code", "777777");
        HotelListActivity list = follow(AppDriver.launch(), HotelListActivity.class);
        int hotels = app.backend.table("hotels").size();
        assertEquals(hotels, LocalDataManager.getHotelList().size());
        AppDriver.idle(100);
        assertEquals(hotels + 1, ((RecyclerView) list.findViewById(R.id.recyclerview_hotel_list)).getAdapter().getItemCount()); // the search header above them
        clickCell(list, 2);
        assertEquals("h-coral-north", LocalDataManager.getSelectedHotel().id);
        follow(list, HotelSelectionActivity.class);
    }

    @Test
    public void codeInGroupNavigationOpensTheGroupList() {
        app.backend.setConfig("code", "215245");
        HotelGroupListActivity groups = follow(AppDriver.launch(), HotelGroupListActivity.class);
        AppDriver.idle(100);
        clickCell(groups, 0);
        List<String> ids = new ArrayList<>();
        for (Hotel h : LocalDataManager.getTempHotelList()) ids.add(h.id);
        assertEquals(Arrays.asList("h-coral-north", "h-coral-south"), ids);
        follow(groups, TwoHotelListActivity.class);
    }

    // Sign-in required

    @Test
    public void requiredSignInOpensSignInFirstAndGoesOnWhenSignedIn() {
        app.backend.setConfig("is_login_required", true);
        Activity splash = AppDriver.launch();
        ShadowActivity shadow = shadowOf(splash);
        AppDriver.await(() -> shadow.peekNextStartedActivityForResult() != null, 5000);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertNotNull(signIn);
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(1001, signIn.requestCode);
        assertEquals(signIn.intent, shadow.getNextStartedActivity());
        called("GET hotels", false);
        assertEquals(SignInActivity.class, AppDriver.start(signIn.intent).getClass());
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, null);
        follow(splash, HotelSelectionActivity.class);
    }

    @Test
    public void cancelledSignInClosesTheSplash() {
        app.backend.setConfig("is_login_required", true);
        Activity splash = AppDriver.launch();
        AppDriver.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null, 5000);
        ShadowActivity.IntentForResult signIn = shadowOf(splash).getNextStartedActivityForResult();
        shadowOf(splash).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
        called("GET hotels", false);
    }
}
