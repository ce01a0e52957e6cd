package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import done.webee.data.cognito.UserDataManager;
import done.webee.standin.StandInBackend;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.service_detail.ServiceDetailActivity;

/** Guest requests from the services tab: service requests, the generic and dynamic services. */
@RunWith(RobolectricTestRunner.class)
public class GuestRequestsJobsTest {

    static final String GUEST = "guest@example.com";

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void problemRequestWithTwoItemsAndAPhotoIsSent() throws Exception {
        MainActivity main = main(app.backend, true);
        openService(main, "REPORT A PROBLEM");
        ServiceDetailActivity detail = follow(main, ServiceDetailActivity.class);
        RecyclerView cells = detail.findViewById(R.id.recyclerview_service_detail);
        near(rowOf(cells, "Air conditioning"), "Air conditioning", R.id.checkbox_multiple_choice).performClick();
        near(rowOf(cells, "TV"), "TV", R.id.checkbox_multiple_choice).performClick();
        inCell(cells, R.id.button_photo_picker).performClick();
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo()));
        inCell(cells, R.id.button_service_detail_action).performClick();
        InfoActivity info = follow(detail, InfoActivity.class);
        JsonObject sent = lastRequest(app.backend);
        assertEquals("s-sea-problem", sent.get("service_id").getAsString());
        assertEquals("[{\"id\":\"cf-ac\",\"value\":\"1\"},{\"id\":\"cf-tv\",\"value\":\"1\"}]", sent.get("custom_fields_values").toString());
        assertEquals(1, sent.getAsJsonArray("files").size());
        assertTrue(app.backend.calls().contains("POST image/upload"));
        assertTrue(texts(info).toString(), texts(info).contains("Maintenance is on the way."));
    }

    // Helpers

    /** From the launcher to the main hotel's MainActivity (optionally signed in first). */
    static MainActivity main(StandInBackend backend, boolean signedIn) {
        Activity splash = AppDriver.launch();
        HotelSelectionActivity selection = follow(splash, HotelSelectionActivity.class);
        if (signedIn) { // the splash has set up the user pool; the seed's stay b-sea-1 becomes this guest's
            signIn(GUEST, "Secret123!");
            backend.find("bookings", "b-sea-1").addProperty("user_id", GUEST);
        }
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        AppDriver.idle(300);
        while (shadowOf(main).getNextStartedActivity() != null) { } // MainActivity's notification permission request
        return main;
    }

    /** Taps the bottom tab at index. */
    static void tab(MainActivity main, int index) {
        ((ViewGroup) main.bottomNavigation).getChildAt(index).performClick();
        AppDriver.idle(200);
    }

    /** On the services tab, taps the row of the named service where its listener is (the row's container). */
    static void openService(MainActivity main, String name) {
        tab(main, 1);
        View root = main.getWindow().getDecorView();
        near(main.getWindow().getDecorView(), name, R.id.linearlayout_service_item_container).performClick();
    }

    /** The shown cell (scrolled to) of list whose view has the text; its row view. */
    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle(50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && viewWithText(h.itemView, text) != null) return h.itemView;
        }
        throw new AssertionError(text + " in no cell");
    }

    /** The first view with id in a cell of list, scrolled to. */
    static View inCell(RecyclerView list, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle(50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(id) != null) return h.itemView.findViewById(id);
        }
        throw new AssertionError(AppDriver.context().getResources().getResourceEntryName(id) + " in no cell");
    }

    /** A small PNG in the app's cache, as the system picker hands back. */
    static Uri photo() throws java.io.IOException {
        java.io.File f = new java.io.File(AppDriver.context().getCacheDir(), "photo.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    static JsonObject lastRequest(StandInBackend backend) {
        assertTrue(AppDriver.await(() -> backend.table("requests").size() > 1, 5000));
        return backend.table("requests").get(backend.table("requests").size() - 1).getAsJsonObject();
    }

    /** The view with id closest to the view under root whose text is text (the text's row). */
    static View near(View root, String text, int id) {
        View v = viewWithText(root, text);
        assertNotNull(text + " not in " + texts(root), v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The view under root whose text is text, or null. */
    static View viewWithText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** A guest of the on-device Cognito pool, signed in before the launch; the app then sees the session. */
    static void signIn(String email, String password) {
        CognitoUserAttributes attrs = new CognitoUserAttributes();
        attrs.addAttribute("email", email);
        attrs.addAttribute("name", "Ada");
        UserDataManager.getInstance().getCognitoUserPool().signUpInBackground(email, password, attrs, null, new SignUpHandler() {
            @Override public void onSuccess(CognitoUser user, boolean confirmed, CognitoUserCodeDeliveryDetails details) { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        AppDriver.idle(100);
        UserDataManager.getInstance().getCognitoUserByName(email).getSessionInBackground(new AuthenticationHandler() {
            @Override public void onSuccess(CognitoUserSession session, CognitoDevice device) { }
            @Override public void getAuthenticationDetails(AuthenticationContinuation c, String id) {
                c.setAuthenticationDetails(new AuthenticationDetails(id, password, null));
                c.continueTask();
            }
            @Override public void getMFACode(MultiFactorAuthenticationContinuation c) { }
            @Override public void authenticationChallenge(ChallengeContinuation c) { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        AppDriver.idle(100);
        UserDataManager.getInstance().isLoggedIn();
        assertTrue(AppDriver.await(() -> UserDataManager.isUserLogin, 3000));
    }
}
