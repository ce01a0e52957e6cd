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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import done.webee.standin.StandInBackend;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.generic_service.GenericServiceActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.karecode.KareCodeActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.premium_wifi.PremiumWifiActivity;
import done.webee.ui.service_detail.ServiceDetailActivity;
import done.webee.xxnv.presentation.dynamic.DynamicActivity;

/** Guest requests from the services tab: service requests, the generic and dynamic services. */
@RunWith(RobolectricTestRunner.class)
public class GuestRequestsJobsTest {

    static final String GUEST = "guest@example.com";

    @Rule
    public final AppDriver app = new AppDriver();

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

    @Test
    public void genericServiceSendsItsFormAndRefusesABlankRequiredField() {
        MainActivity main = main(app.backend, true);
        openService(main, "LOST AND FOUND");
        GenericServiceActivity form = follow(main, GenericServiceActivity.class);
        int before = app.backend.table("requests").size();
        form.findViewById(R.id.button_generic_service_action).performClick();
        AppDriver.idle(300);
        assertEquals("a blank required field sends nothing", before, app.backend.table("requests").size());
        ((EditText) hinted(form.getWindow().getDecorView(), "What did you lose?*")).setText("Blue scarf");
        form.findViewById(R.id.button_generic_service_action).performClick();
        InfoActivity info = follow(form, InfoActivity.class);
        JsonObject sent = lastRequest(app.backend);
        assertEquals("FORM_REQUEST", sent.get("service_type").getAsString());
        assertTrue(sent.toString(), sent.get("custom_fields_values").toString().contains("Blue scarf"));
        assertTrue(texts(info).contains("We are looking for it."));
    }

    @Test
    public void serviceWithOptionsChecksItsSectionsAndSendsTheChosenItems() {
        JsonArray sections = app.backend.find("services", "s-sea-minibar").getAsJsonObject("option").getAsJsonArray("sections");
        sections.add(JsonParser.parseString("{\"header\":{\"title\":\"Pillow\"},\"component\":{\"id\":\"pillow\",\"type\":\"radiobutton_list\","
                + "\"data\":[{\"id\":\"1\",\"title\":\"Soft\"},{\"id\":\"2\",\"title\":\"Firm\"}]}}"));
        sections.add(JsonParser.parseString("{\"header\":{\"title\":\"Snacks\"},\"component\":{\"id\":\"snacks\",\"type\":\"counter_list\","
                + "\"data\":[{\"id\":\"nuts\",\"value\":\"Nuts\",\"price\":\"0\",\"min_count\":0,\"max_count\":5},"
                + "{\"id\":\"fruit\",\"value\":\"Fruit\",\"price\":\"\",\"min_count\":0,\"max_count\":5}]}}")); // a snack without a price
        MainActivity main = main(app.backend, true);
        openService(main, "MINIBAR REFILL");
        DynamicActivity dynamic = follow(main, DynamicActivity.class);
        AppDriver.idle(300);
        List<String> shown = texts(dynamic);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Minibar refill", "Pick what to refill", "Drinks", "Water", "Cola", "REFILL")));
        dynamic.findViewById(R.id.button_action_dynamic_service).performClick();
        android.app.Dialog warning = AppDriver.dialog(2000);
        assertNotNull("no drink chosen: a warning", warning);
        assertTrue(texts(warning.getWindow().getDecorView()).contains("Pick at least one drink."));
        warning.dismiss();
        viewWithText(dynamic.getWindow().getDecorView(), "Water").performClick();
        viewWithText(dynamic.getWindow().getDecorView(), "Cola").performClick();
        RecyclerView form = dynamic.findViewById(R.id.epoxy_dynamic_service);
        viewWithText(rowOf(form, "Firm"), "Firm").performClick();
        near(rowOf(form, "Nuts"), "Nuts", R.id.button_plus).performClick();
        near(rowOf(form, "Nuts"), "Nuts", R.id.button_plus).performClick();
        near(rowOf(form, "Fruit"), "Fruit", R.id.button_plus).performClick(); // picked, then put back
        near(rowOf(form, "Fruit"), "Fruit", R.id.button_minus).performClick();
        dynamic.findViewById(R.id.button_action_dynamic_service).performClick();
        follow(dynamic, InfoActivity.class);
        JsonObject sent = lastRequest(app.backend);
        assertEquals("s-sea-minibar", sent.get("service_id").getAsString());
        assertEquals("[{\"section_id\":\"drinks\",\"selected_items\":[{\"value\":\"Water\",\"id\":\"water\"},{\"value\":\"Cola\",\"id\":\"cola\"}]},"
                + "{\"section_id\":\"pillow\",\"selected_items\":[{\"value\":\"Firm\",\"id\":\"2\"}]},"
                + "{\"section_id\":\"snacks\",\"selected_items\":[{\"value\":\"Nuts\",\"id\":\"nuts\",\"count\":\"2\"}]}]",
                sent.get("extra_items").toString());
    }

    @Test
    public void spaReservationSendsEachGuestsTreatment() {
        JsonObject spa = app.backend.find("hotels", "h-seaside").getAsJsonArray("spa").get(0).getAsJsonObject();
        spa.addProperty("opening_hour_24", "00:00"); // open whenever the test runs
        spa.addProperty("closing_hour_24", "23:59");
        MainActivity main = main(app.backend, true);
        openService(main, "SPA BOOKING");
        ServiceDetailActivity detail = follow(main, ServiceDetailActivity.class);
        RecyclerView cells = detail.findViewById(R.id.recyclerview_service_detail);
        inCell(cells, R.id.button_service_detail_action).performClick();
        follow(detail, InfoActivity.class);
        String values = lastRequest(app.backend).get("custom_fields_values").toString();
        assertTrue(values, values.contains("{\"id\":\"183\",\"value\":\"smi-1\"}") && values.contains("{\"id\":\"184\",\"value\":\"smi-1\"}"));
    }

    @Test
    public void problemRequestWithNoItemChosenIsRefused() {
        MainActivity main = main(app.backend, true);
        openService(main, "REPORT A PROBLEM");
        ServiceDetailActivity detail = follow(main, ServiceDetailActivity.class);
        int before = app.backend.table("requests").size();
        inCell(detail.findViewById(R.id.recyclerview_service_detail), R.id.button_service_detail_action).performClick();
        AppDriver.idle(500);
        assertTrue(shownTexts(detail).contains(AppDriver.context().getString(R.string.message_should_select_one_item)));
        assertEquals(before, app.backend.table("requests").size());
    }

    @Test
    public void kareCodeHotelAsksForANumberAndUpgradesAKnownOne() {
        app.backend.setConfig("code", "551551");
        MainActivity main = main(app.backend, true);
        assertEquals(1, opened.size());
        KareCodeActivity kare = (KareCodeActivity) AppDriver.start(opened.get(0));
        EditText phone = kare.findViewById(R.id.edittext_kare_code_phone);
        kare.findViewById(R.id.button_kare_code_send).performClick();
        assertEquals(AppDriver.context().getString(R.string.message_phone_number_empty), String.valueOf(phone.getError()));
        phone.setText("+905550000000");
        kare.findViewById(R.id.button_kare_code_send).performClick();
        android.app.Dialog refused = AppDriver.dialog(3000);
        assertNotNull("an unknown number: a warning", refused);
        assertTrue(texts(refused.getWindow().getDecorView()).contains("unknown number"));
        refused.dismiss();
        phone.setText("+905551112233");
        kare.findViewById(R.id.button_kare_code_send).performClick();
        InfoActivity info = follow(kare, InfoActivity.class);
        assertTrue(texts(info).contains("Internet upgraded"));
        assertEquals(1, app.backend.table("karecode_upgrades").size());
    }

    @Test
    public void premiumWifiOnTheHotelWifiIsRequestedOnceAndAnsweredFromThatRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Seaside-Guest");
        shadowOf(wifi).setSupplicantState(android.net.wifi.SupplicantState.COMPLETED);
        shadowOf((android.net.wifi.WifiManager) AppDriver.context().getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        MainActivity main = main(app.backend, true);
        int before = app.backend.table("requests").size();
        for (int i = 0; i < 2; i++) {
            rowOf(main.findViewById(R.id.recyclerview_dashboard), "Premium Wi-Fi").performClick();
            PremiumWifiActivity premium = follow(main, PremiumWifiActivity.class);
            inCell(premium.findViewById(R.id.recycleriew_premium_wifi), R.id.button_service_detail_action).performClick();
            InfoActivity info = follow(premium, InfoActivity.class);
            assertTrue(texts(info).toString(), texts(info).contains("Faster internet is being set up for your room."));
        }
        assertEquals("one upgrade request for the stay", before + 1, app.backend.table("requests").size());
    }

    // Helpers

    /** The screens MainActivity opened by itself as it started. */
    static final List<Intent> opened = new java.util.ArrayList<>();

    /** From the launcher to the main hotel's MainActivity (optionally signed in first). */
    static MainActivity main(StandInBackend backend, boolean signedIn) {
        Activity splash = AppDriver.launch();
        HotelSelectionActivity selection = follow(splash, HotelSelectionActivity.class);
        if (signedIn) { // the splash has set up the user pool; the seed's stay b-sea-1 becomes this guest's
            String id = AppDriver.signIn(GUEST, GUEST, "Secret123!");
            backend.find("bookings", "b-sea-1").addProperty("user_id", id);
            AppDriver.adoptSeedGuest(backend, GUEST, id); // the pool's id for the guest the test shaped the rows for
        }
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        AppDriver.idle(300);
        opened.clear();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) // less the notification permission request
            if (next.getComponent() != null) opened.add(next);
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
        near(rowOf(main.findViewById(R.id.recyclerview_service_list), name), name, R.id.linearlayout_service_item_container).performClick();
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

    /** The texts of the activity and of the dialog fragments it shows. */
    static List<String> shownTexts(androidx.fragment.app.FragmentActivity a) {
        List<String> out = new java.util.ArrayList<>(texts(a));
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)
                out.addAll(texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView()));
        return out;
    }

    /** The EditText under root whose hint is hint, or null. */
    static View hinted(View root, String hint) {
        if (root instanceof EditText && hint.contentEquals(String.valueOf(((EditText) root).getHint()))) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = hinted(((ViewGroup) root).getChildAt(i), hint);
                if (v != null) return v;
            }
        return null;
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
}
