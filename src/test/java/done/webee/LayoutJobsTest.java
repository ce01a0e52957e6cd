package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.tap;
import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import done.webee.data.cognito.UserDataManager;
import done.webee.data.model.Service;
import done.webee.ui.main.MainActivity;
import done.webee.ui.nearbylocations.NearByLocationsActivity;
import done.webee.ui.room_order.RoomOrderActivity2;
import done.webee.ui.service_detail.ServiceDetailActivity;
import done.webee.ui.service_list.ServiceListActivity;
import done.webee.ui.survey.SurveyActivity;
import done.webee.ui.user.sign_in.SignInActivity;
import done.webee.ui.user.sign_up.SignUpActivity;
import done.webee.ui.user.verify.VerifyActivity;
import done.webee.xxnv.presentation.dynamic.DynamicActivity;

/** Jobs that the layouts written for this build blocked, each from the launcher through the app's own taps. */
@RunWith(RobolectricTestRunner.class)
public class LayoutJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static MainActivity main() {
        MainActivity main = AppDriver.explore();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request the main screen makes at its start
        }
        return main;
    }

    /** The main screen's tab at position, chosen by tapping it. */
    private static void tab(MainActivity main, int position) {
        tap(((ViewGroup) main.findViewById(R.id.bottom_navigation_main)).getChildAt(position));
        AppDriver.idle(300);
    }

    /** The shown text view under root whose text is text, on the page in view (a pager's other pages lie beside it). */
    private static TextView text(View root, String text) {
        int[] at = new int[2];
        root.getLocationInWindow(at);
        if (at[0] < 0 || at[0] >= root.getRootView().getWidth()) return null;
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void tapText(Activity screen, String text) {
        AppDriver.await(() -> text(screen.getWindow().getDecorView(), text) != null, 3000);
        TextView view = text(screen.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + texts(screen), view);
        tap(view);
    }

    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** A dashboard item opening module, put first on the main hotel's dashboard. */
    private void dashboardItem(String title, String module) {
        JsonObject hotel = app.backend.find("hotels", "h-seaside");
        JsonArray items = new JsonArray();
        items.add(JsonParser.parseString("{\"id\":\"d-test\",\"title\":\"" + title + "\",\"url_background\":\"@img\",\"module\":{\"id\":\"" + module + "\"}}"));
        items.addAll(hotel.getAsJsonArray("dashboard_items"));
        hotel.add("dashboard_items", items);
    }

    /** Account tab, its sign-in entry, the sign-up link, the form filled with an e-mail as the user id, as it opens, and the code the stand-in sent. */
    private static SignUpActivity signUp(MainActivity main) {
        tab(main, 4);
        tapText(main, AppDriver.context().getString(R.string.label_sign_in));
        SignInActivity signIn = follow(main, SignInActivity.class);
        tap(signIn.findViewById(R.id.textview_sign_in_go_sign_up));
        SignUpActivity signUp = follow(signIn, SignUpActivity.class);
        type(signUp, R.id.edittext_sign_up_first_name, "Ada");
        type(signUp, R.id.edittext_sign_up_last_name, "Lovelace");
        type(signUp, R.id.edittext_sign_up_email_for_userid, "ada@guest.example");
        type(signUp, R.id.edittext_sign_up_password, "secret99");
        tap(signUp.findViewById(R.id.button_sign_up));
        VerifyActivity verify = follow(signUp, VerifyActivity.class);
        type(verify, R.id.edittext_verify_code, AppDriver.sentCode());
        tap(verify.findViewById(R.id.button_verify_action));
        AppDriver.await(verify::isFinishing, 5000);
        shadowOf(signUp).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        AppDriver.await(signUp::isFinishing, 5000);
        return signUp;
    }

    @Test
    public void emailSignUpAsTheFormOpensRegistersAndSignsTheGuestIn() {
        SignUpActivity signUp = signUp(main());
        assertTrue("sign-up refused: " + texts(signUp), signUp.isFinishing());
        assertTrue(UserDataManager.isUserLogin);
        assertTrue(app.backend.calls().toString(), AppDriver.await(() -> app.backend.calls().contains("POST users/v2"), 5000));
    }

    @Test
    public void serviceTappedOnTheServicesTabOpensItsDetail() {
        app.backend.find("services", "s-sea-towels").addProperty("is_accommodation_not_required", true);
        MainActivity main = main();
        signUp(main);
        tab(main, 1);
        tapText(main, "EXTRA TOWELS");
        ServiceDetailActivity detail = follow(main, ServiceDetailActivity.class);
        Service service = Parcels.unwrap(detail.getIntent().getParcelableExtra("service_detail_data"));
        assertEquals("s-sea-towels", service.id);
    }

    @Test
    public void inRoomDiningMenuOpensAndItsItemIsTapped() {
        JsonObject menu = app.backend.find("hotels", "h-seaside").getAsJsonObject("in_room_dining").getAsJsonArray("menu").get(0).getAsJsonObject();
        menu.addProperty("starts_at_24", "00:00");
        menu.addProperty("ends_at_24", "23:59");
        dashboardItem("Room service", "in_room_dining");
        MainActivity main = main();
        tapText(main, "Room service");
        RoomOrderActivity2 order = follow(main, RoomOrderActivity2.class);
        AppDriver.idle(300);
        assertTrue(text(order.getWindow().getDecorView(), "Club sandwich") == null);
        tapText(order, "All day");
        tapText(order, "Club sandwich");
        DynamicActivity item = follow(order, DynamicActivity.class);
        AppDriver.idle(300);
        assertTrue(texts(item).toString(), texts(item).contains("Club sandwich"));
    }

    @Test
    public void cityGuideListsItsPlaces() {
        dashboardItem("City guide", "city_guide");
        MainActivity main = main();
        tapText(main, "City guide");
        ServiceListActivity guide = follow(main, ServiceListActivity.class);
        AppDriver.idle(500);
        assertTrue(texts(guide).toString(), texts(guide).contains("OLD TOWN WALK"));
    }

    @Test
    public void nearbyPlaceTappedIsShownOnTheMap() {
        app.backend.find("hotels", "h-seaside").getAsJsonArray("facilities").add(JsonParser.parseString("{\"id\":\"f-near\",\"title\":\"Harbour museum\","
                + "\"sub_title\":\"Ten minutes on foot\",\"is_near_by_location\":\"1\",\"location_lat\":\"36.885\",\"location_lng\":\"30.704\"}"));
        dashboardItem("Nearby", "near_by_locations");
        MainActivity main = main();
        tapText(main, "Nearby");
        NearByLocationsActivity near = follow(main, NearByLocationsActivity.class);
        List<CameraPosition> moves = new ArrayList<>();
        CameraUpdateFactory.zza(host(ICameraUpdateFactoryDelegate.class, moves));
        BitmapDescriptorFactory.zza(host(com.google.android.gms.internal.maps.zzi.class, moves));
        near.onMapReady(new GoogleMap(host(IGoogleMapDelegate.class, moves)));
        AppDriver.idle(300);
        moves.clear();
        tapText(near, "Harbour museum");
        assertEquals(1, moves.size());
        assertEquals(new LatLng(36.885, 30.704), moves.get(0).target);
        assertEquals(17f, moves.get(0).zoom, 0f);
    }

    /**
     * The map that Play services hands the screen on a device through onMapReady (Robolectric has none): camera
     * updates are the positions asked for, and each camera move is kept in moves.
     */
    @SuppressWarnings("unchecked")
    private static <T> T host(Class<T> type, List<CameraPosition> moves) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (method.getName().startsWith("animateCamera") || method.getName().equals("moveCamera")) moves.add(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
            if (r == IObjectWrapper.class) return ObjectWrapper.wrap(args == null ? method.getName() : args[0]);
            if (r == CameraPosition.class) return new CameraPosition(new LatLng(0, 0), 4, 0, 0);
            if (r == VisibleRegion.class) {
                LatLng sw = new LatLng(-80, -179), ne = new LatLng(80, 179);
                return new VisibleRegion(sw, sw, ne, ne, new LatLngBounds(sw, ne));
            }
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r.isInterface() && r != android.os.IBinder.class) return host(r, moves);
            return null;
        });
    }

    @Test
    public void offerSurveyEntryOpensTheSurvey() {
        JsonObject offer = app.backend.find("offers", "o-sea-spa");
        offer.addProperty("survey_id", "sv-offer");
        offer.addProperty("survey_type", "stay");
        MainActivity main = main();
        tab(main, 2);
        tapText(main, AppDriver.context().getString(R.string.label_click_to_rate));
        SurveyActivity survey = follow(main, SurveyActivity.class);
        assertEquals("o-sea-spa", Parcels.unwrap(survey.getIntent().getParcelableExtra("survey_offer_id")));
    }
}
