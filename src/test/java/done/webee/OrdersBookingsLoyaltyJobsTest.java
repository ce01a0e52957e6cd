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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.cart.CartActivity;
import done.webee.ui.cart.CartManager;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.room_order.RoomOrderActivity2;
import done.webee.xxnv.presentation.dynamic.DynamicActivity;

/**
 * Food and beverage, shop, cart, card payment, table booking, dues, offers and loyalty, each from
 * the launcher through the app's own taps against the stand-in; a returning guest (c-guest-1, the
 * seed's stay b-sea-1) is signed in on the device before the launch.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersBookingsLoyaltyJobsTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        CartManager.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        UserDataManager.isUserLogin = false;
        app.stop();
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

    // Helpers: the guest, the screens, the taps

    /** Signed in on the device as c-guest-1, launched, past the hotel selection, with the seed's stay selected. */
    private MainActivity enterHotel() {
        LocalDataManager.saveConfig(new Gson().fromJson(app.backend.config(), Config.class));
        signIn("c-guest-1", "ada.guest@mail.example", "Secret123!");
        Activity splash = AppDriver.launch();
        HotelSelectionActivity selection = follow(splash, HotelSelectionActivity.class);
        AppDriver.idle(200);
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        assertTrue("stay selected", AppDriver.await(() -> LocalDataManager.getSelectedStay() != null, 5000));
        AppDriver.idle(300);
        return main;
    }

    private static void signIn(String username, String email, String password) {
        CognitoUserAttributes attrs = new CognitoUserAttributes();
        attrs.addAttribute("email", email);
        attrs.addAttribute("name", "Ada");
        UserDataManager.getInstance().getCognitoUserPool().signUpInBackground(username, password, attrs, null, new SignUpHandler() {
            @Override public void onSuccess(CognitoUser user, boolean confirmed, CognitoUserCodeDeliveryDetails details) { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        AppDriver.idle(100);
        UserDataManager.getInstance().getCognitoUserByName(username).getSessionInBackground(new AuthenticationHandler() {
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
        assertTrue("signed in", AppDriver.await(() -> UserDataManager.isUserLogin, 5000));
    }

    /** Menu section 0 expanded (on the ExpansionLayout its adapter listens to), the item's row tapped, options chosen, added. */
    private static void addToCart(Activity menu, String item, String option, int quantity) {
        RecyclerView sections = menu.findViewById(R.id.recyclerview_room_order_menu_item_list);
        AppDriver.idle(100);
        View section = sections.findViewHolderForAdapterPosition(0).itemView;
        ExpansionLayout expansion = section.findViewById(R.id.expansionLayout);
        if (!expansion.isExpanded()) expansion.expand(false);
        AppDriver.idle(100);
        // the row's listener is on its container_menu_item (issue 7 makes that view wrap the row)
        View name = find((RecyclerView) section.findViewById(R.id.recyclerview_menu), item);
        while (name.getId() != R.id.recyclerview_menu && ((View) name.getParent()).getId() != R.id.recyclerview_menu) name = (View) name.getParent();
        name.findViewById(R.id.container_menu_item).performClick();
        DynamicActivity detail = follow(menu, DynamicActivity.class);
        AppDriver.idle(200);
        if (option != null) click(find(detail, R.id.epoxy_dynamic_service, option));
        for (int i = 1; i < quantity; i++) click(detail.findViewById(R.id.imagebutton_menu_item_detail_plus));
        click(detail.findViewById(R.id.button_menu_item_detail_add_to_card));
        // the banner that tells of it closes the item when tapped
        click(withText(detail.getWindow().getDecorView(), item + " " + detail.getString(R.string.message_item_add_into_cart_success)));
        assertTrue("added " + item, detail.isFinishing());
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
