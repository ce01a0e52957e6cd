package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Dashboard;
import done.webee.ui.about.AboutActivity;
import done.webee.ui.amenity_list.AmenityListActivity;
import done.webee.ui.detail.NewDetailActivity;
import done.webee.ui.event_calender.EventCalenderActivity;
import done.webee.ui.event_calender.EventDetailActivity;
import done.webee.ui.hotel_list.HotelListActivity;
import done.webee.ui.hotel_map.HotelMapActivity;
import done.webee.ui.hotel_search_result.HotelSearchResultActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.nearbylocations.NearByLocationsActivity;
import done.webee.ui.onzone.onzone_policy_list.OnzonePolicyListActivity;
import done.webee.ui.redeem_code.RedeemCodeActivity;
import done.webee.ui.splash.SplashActivity;
import done.webee.ui.supported_language_list.SupportedLanguageListActivity;
import done.webee.ui.video.VideoActivity;
import done.webee.ui.widget.web_view.WebViewActivity;
import done.webee.util.DeviceUtils;
import done.webee.xxnv.presentation.skarlet.SkarletActivity;
import done.webee.ui.card_list.CardListActivity;
import done.webee.ui.detail.DetailActivity;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.main.MainActivity;

/** Hotel content jobs: dashboard tiles, card lists, detail pages, CMS pages, maps, events, web and video, language. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static void shows(List<String> texts, String... expected) {
        assertTrue(texts + " lacks " + Arrays.toString(expected), texts.containsAll(Arrays.asList(expected)));
    }

    /** Taps the list's row at position, once it is laid out. */
    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.await(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle(100);
    }

    /** Taps the dashboard tile of the given id (the header cell comes first). */
    private static void tapTile(MainActivity main, String id) {
        List<Dashboard> tiles = LocalDataManager.getSelectedHotel().dashboardList;
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).id.equals(id)) {
                tapRow(main.findViewById(R.id.recyclerview_dashboard), i + 1);
                return;
            }
        }
        throw new AssertionError("no tile " + id);
    }

    private static String started(Activity from) {
        Intent next = AppDriver.nextStarted(from, 1000);
        if (next == null) return null;
        return next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    // Dashboard

    @Test
    public void everyDashboardTileOpensItsScreen() {
        MainActivity main = AppDriver.explore();
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("d-sea-6", "NewDetailActivity");          // custom_pages first: later taps still work
        expected.put("d-sea-2", "DetailActivity");             // restaurants
        expected.put("d-sea-4", "DetailActivity");             // spa
        expected.put("d-sea-7", "CardListActivity");           // rooms
        expected.put("d-sea-8", "DetailActivity");             // hotel
        expected.put("d-sea-9", "InfoActivity");               // message_view
        expected.put("d-sea-10", "CardListActivity");          // alacarte_reservation
        expected.put("d-sea-11", "CardListActivity");          // facilities
        expected.put("d-sea-12", "NearByLocationsActivity");
        expected.put("d-sea-13", "WebViewActivity");
        expected.put("d-sea-14", Intent.ACTION_VIEW);          // open_url
        expected.put("d-sea-15", "ServiceListActivity");       // city_guide
        expected.put("d-sea-16", "KeylessOnboardingActivity");
        expected.put("d-sea-18", "ServiceDetailActivity");     // concierge
        expected.put("d-sea-19", "ServiceDetailActivity");     // service_detail
        expected.put("d-sea-20", "SkarletActivity");           // dynamic_page
        expected.put("d-sea-22", "NewDetailActivity");         // detail_page
        expected.put("d-sea-23", "SkarletActivity");           // activities
        expected.put("d-sea-24", "EventCalenderActivity");
        expected.put("d-sea-25", "AlertSignInActivity");       // lifeco_user_events, signed out
        expected.put("d-sea-26", "AlertSignInActivity");       // accommodations, signed out
        expected.put("d-sea-27", "RoomOrderActivity2");        // order: the one orderable restaurant it names
        for (Map.Entry<String, String> e : expected.entrySet()) {
            tapTile(main, e.getKey());
            assertEquals(e.getKey(), e.getValue(), started(main));
        }
        tapTile(main, "d-sea-3");
        AppDriver.idle(200);
        assertEquals(2, ((com.aurelhubert.ahbottomnavigation.AHBottomNavigation) main.findViewById(R.id.bottom_navigation_main)).getCurrentItem());
        tapTile(main, "d-sea-1");
        AppDriver.idle(200);
        assertEquals(1, ((com.aurelhubert.ahbottomnavigation.AHBottomNavigation) main.findViewById(R.id.bottom_navigation_main)).getCurrentItem());
    }

    /** The first row of the list that matches, scrolling row by row until it is bound. */
    private static View rowWhere(RecyclerView list, Predicate<View> match, String what) {
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            AppDriver.idle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
            if (holder != null && match.test(holder.itemView)) return holder.itemView;
        }
        throw new AssertionError("no row " + what);
    }

    /** The view of the given id in the list's rows. */
    private static View row(RecyclerView list, int id) {
        Predicate<View> shown = v -> v.findViewById(id) != null && v.findViewById(id).isShown();
        return rowWhere(list, shown, AppDriver.context().getResources().getResourceEntryName(id)).findViewById(id);
    }

    /** Taps the row of the list that shows text. */
    private static void tapText(RecyclerView list, String text) {
        rowWhere(list, v -> texts(v).contains(text), text).performClick();
        AppDriver.idle(100);
    }

    private static <T extends Activity> T open(MainActivity main, String tile, Class<T> cls) {
        tapTile(main, tile);
        T screen = follow(main, cls);
        AppDriver.idle(300);
        return screen;
    }

    // Card list and detail pages

    @Test
    public void facilityCardOpensItsDetailWithItsCategory() {
        CardListActivity list = open(AppDriver.explore(), "d-sea-11", CardListActivity.class);
        shows(texts(list), "Facilities", "Pool");
        tapRow(list.findViewById(R.id.recyclerview_card_list), 1);
        DetailActivity detail = follow(list, DetailActivity.class);
        AppDriver.idle(300);
        shows(texts(detail), "Old Town Museum", "Culture");
    }

    @Test
    public void spaListShowsASpaThatHasNoPhotos() {
        app.backend.find("hotels", "h-seaside").getAsJsonArray("spa").add(JsonParser.parseString("{\"id\": \"spa-bare\", \"name\": \"Pebble Spa\", \"slider\": []}"));
        app.backend.find("hotels", "h-seaside").getAsJsonArray("dashboard_items").add(JsonParser.parseString(
                "{\"id\": \"d-x-spas\", \"title\": \"Spas\", \"module\": {\"id\": \"spa\", \"parameters\": \"spa-sea, spa-bare\"}}"));
        CardListActivity list = open(AppDriver.explore(), "d-x-spas", CardListActivity.class);
        rowWhere(list.findViewById(R.id.recyclerview_card_list), v -> texts(v).contains("Pebble Spa"), "Pebble Spa");
    }

    @Test
    public void hotelPageCallsMailsShowsTheMapAndListsTheAmenities() {
        DetailActivity detail = open(AppDriver.explore(), "d-sea-8", DetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerview_detail);
        shows(texts(detail), "Seaside Inn", "4-Star \u2605\u2605\u2605\u2605");
        row(list, R.id.textview_contact_phone_number).performClick();
        shows(texts(AppDriver.dialog(1000).getWindow().getDecorView()), AppDriver.context().getString(R.string.message_phone_call_confirmation_description));
        AppDriver.dialog(0).dismiss();
        row(list, R.id.textview_contact_email).performClick();
        Intent mail = AppDriver.nextStarted(detail, 1000);
        Intent mailto = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("front@seaside.example", (mailto == null ? mail : mailto).getData().getSchemeSpecificPart());
        row(list, R.id.imageview_contact_map).performClick();
        shows(texts(AppDriver.dialog(1000).getWindow().getDecorView()), AppDriver.context().getString(R.string.message_map_direction));
        AppDriver.dialog(0).dismiss();
        TextView more = (TextView) row(list, R.id.textview_amenities_total_count);
        assertEquals("+ 1", more.getText().toString());
        more.performClick();
        Activity amenities = follow(detail, AmenityListActivity.class);
        AppDriver.idle(300);
        shows(texts(amenities), "Free Wi-Fi", "Pool");
    }

    @Test
    public void restaurantPageShowsItsHoursAndMenu() {
        DetailActivity detail = open(AppDriver.explore(), "d-sea-2", DetailActivity.class);
        shows(texts(detail), "Blue Terrace");
        row(detail.findViewById(R.id.recyclerview_detail), R.id.textview_room_order_section_title);
        shows(texts(detail), "Seafood", "18:00 - 23:00", AppDriver.context().getString(R.string.label_menu_uppercase), "Mains");
    }

    @Test
    public void tappedPhotoOpensTheViewerAtThatPhoto() {
        DetailActivity detail = open(AppDriver.explore(), "d-sea-2", DetailActivity.class);
        RecyclerView grid = (RecyclerView) row(detail.findViewById(R.id.recyclerview_detail), R.id.photos_grid_recyclerview);
        AppDriver.await(() -> grid.findViewHolderForAdapterPosition(1) != null, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageview_grid_photo).performClick();
        ViewGroup viewer = AppDriver.dialog(1000).findViewById(android.R.id.content);
        assertEquals(1, ((ViewPager) viewer.getChildAt(0)).getCurrentItem());
    }

    @Test
    public void fewAmenitiesShowNoRemainder() {
        JsonArray amenities = app.backend.find("hotels", "h-seaside").getAsJsonArray("amenities");
        while (amenities.size() > 1) amenities.remove(1);
        DetailActivity detail = open(AppDriver.explore(), "d-sea-8", DetailActivity.class);
        assertEquals("", ((TextView) row(detail.findViewById(R.id.recyclerview_detail), R.id.textview_title_amenities).getRootView()
                .findViewById(R.id.textview_amenities_total_count)).getText().toString());
    }

    // CMS pages

    @Test
    public void verticalPageListsItsSectionsAndOpensAComponent() {
        SkarletActivity page = open(AppDriver.explore(), "d-sea-20", SkarletActivity.class);
        shows(texts(page), "Discover", "Around the bay", "Highlights");
        tapText(page.findViewById(R.id.epoxy_main_skarlet), "Lighthouse");
        NewDetailActivity detail = follow(page, NewDetailActivity.class);
        AppDriver.idle(300);
        shows(texts(detail), "Lighthouse");
    }

    /** Taps the component of the given title in list and returns how many images its detail slides through. */
    private static int detailImages(SkarletActivity page, RecyclerView list, String title) {
        tapText(list, title);
        NewDetailActivity detail = follow(page, NewDetailActivity.class);
        AppDriver.idle(300);
        shows(texts(detail), title);
        return ((ViewPager) row(detail.findViewById(R.id.recyclerview_detail), R.id.viewpager_slider)).getAdapter().getCount();
    }

    @Test
    public void pageComponentOpensItsDetailWithItsImageOnceEachTime() {
        JsonObject lighthouse = app.backend.find("hotels", "h-seaside").getAsJsonArray("pages").get(0).getAsJsonObject().getAsJsonObject("body")
                .getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonArray("components").get(0).getAsJsonObject().getAsJsonObject("data");
        lighthouse.remove("gallery"); // a component with no gallery at all; Boat Tour's is empty
        SkarletActivity page = open(AppDriver.explore(), "d-sea-20", SkarletActivity.class);
        RecyclerView list = page.findViewById(R.id.epoxy_main_skarlet);
        RecyclerView highlights = (RecyclerView) rowWhere(list, v -> v instanceof RecyclerView, "Highlights carousel");
        assertEquals(1, detailImages(page, highlights, "Boat Tour"));
        assertEquals(1, detailImages(page, highlights, "Boat Tour"));
        assertEquals(1, detailImages(page, list, "Lighthouse"));
    }

    @Test
    public void verticalPageShowsEachBigSectionWithItsOwnComponents() {
        JsonArray sections = app.backend.find("hotels", "h-seaside").getAsJsonArray("pages").get(0).getAsJsonObject().getAsJsonObject("body")
                .getAsJsonArray("sections");
        JsonObject more = sections.get(0).deepCopy().getAsJsonObject();
        more.addProperty("title", "More highlights");
        more.getAsJsonArray("components").get(0).getAsJsonObject().getAsJsonObject("data").addProperty("title", "Kayak Tour");
        sections.add(more);
        SkarletActivity page = open(AppDriver.explore(), "d-sea-20", SkarletActivity.class);
        RecyclerView kayak = (RecyclerView) rowWhere(page.findViewById(R.id.epoxy_main_skarlet), v -> v instanceof RecyclerView && texts(v).contains("Kayak Tour"), "second carousel");
        assertEquals(1, detailImages(page, kayak, "Kayak Tour"));
    }

    @Test
    public void horizontalPageShowsItsSectionsAsTabs() {
        SkarletActivity page = open(AppDriver.explore(), "d-sea-21", SkarletActivity.class);
        shows(texts(page), "Weekly Programme", "Monday", "Tuesday", "Aqua Gym");
    }

    // Nearby places

    @Test
    public void nearbyPlacesListTheHotelsNearbyFacilities() {
        NearByLocationsActivity nearby = open(AppDriver.explore(), "d-sea-12", NearByLocationsActivity.class);
        RecyclerView list = nearby.findViewById(R.id.recyclerview_near_by_locations);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Old Town Museum", "10 min walk", "History of the harbour."), texts(list)); // the nearby one, not the pool
    }

    // Events

    @Test
    public void eventCalendarListsTheDayAndAnEventOpensItsDetail() {
        EventCalenderActivity calendar = open(AppDriver.explore(), "d-sea-24", EventCalenderActivity.class);
        View title = row(calendar.findViewById(R.id.recyclerview_event_calender), R.id.textview_event_title);
        assertEquals("Sunrise yoga", ((TextView) title).getText().toString());
        View event = title;
        while (!event.hasOnClickListeners()) event = (View) event.getParent();
        event.performClick();
        EventDetailActivity detail = follow(calendar, EventDetailActivity.class);
        AppDriver.idle(200);
        shows(texts(detail), "Sunrise yoga", "On the lawn");
    }

    // Web page, video, info

    @Test
    public void webTileOpensThePageWithItsTitle() {
        WebViewActivity web = open(AppDriver.explore(), "d-sea-13", WebViewActivity.class);
        shows(texts(web), "Weather");
        assertEquals(app.backend.url() + "/public/terms.html", shadowOf((WebView) web.findViewById(R.id.webview_web_view)).getLastLoadedUrl());
    }

    @Test
    public void detailPageVideoPlaysFromItsThumbnail() {
        String video = app.backend.url() + "/public/cruise.mp4";
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(video, new HashMap<>(), 1, frame); // the frame the player's retriever reads
        NewDetailActivity detail = open(AppDriver.explore(), "d-sea-22", NewDetailActivity.class);
        shows(texts(detail), "Sunset Cruise");
        RecyclerView list = detail.findViewById(R.id.recyclerview_detail);
        AppDriver.await(() -> list.getAdapter().getItemCount() == 4, 3000);
        tapRow(list, 3);
        VideoActivity player = follow(detail, VideoActivity.class);
        assertEquals(video, player.getIntent().getExtras().toString().replaceAll(".*(http[^,}]*).*", "$1"));
    }

    @Test
    public void messageTileOpensTheInfoScreen() {
        InfoActivity info = open(AppDriver.explore(), "d-sea-9", InfoActivity.class);
        shows(texts(info), "Kids Club", "Opening next season");
    }

    // Account: About and language

    private static Activity fromAccountMenu(MainActivity main, String row, Class<? extends Activity> cls) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_main)).getChildAt(4).performClick();
        AppDriver.idle(500);
        tapText(main.findViewById(R.id.accountRecyclerView), row);
        Activity screen = follow(main, cls);
        AppDriver.idle(300);
        return screen;
    }

    @Test
    public void aboutShowsTheAppAndOpensTheInformationNotice() {
        Activity about = fromAccountMenu(AppDriver.explore(), AppDriver.context().getString(R.string.label_about_uppercase), AboutActivity.class);
        shows(texts(about), AppDriver.context().getString(R.string.app_name));
        about.findViewById(R.id.textview_about_information_notice).performClick();
        follow(about, WebViewActivity.class);
    }

    @Test
    public void chosenLanguageIsAppliedAndTheAppStartsAgain() {
        Activity languages = fromAccountMenu(AppDriver.explore(), AppDriver.context().getString(R.string.label_language_uppercase), SupportedLanguageListActivity.class);
        shows(texts(languages), "English", "Turkish", "German");
        tapText(languages.findViewById(R.id.recyclerview_supported_language_list), "German");
        AppDriver.dialog(1000).findViewById(R.id.button_delorean_dialog_positive_action).performClick();
        follow(languages, SplashActivity.class);
        assertEquals("de", DeviceUtils.getLanguage());
    }

    // Hotel search and map

    /** The redeem screen given the seed's code of eleven hotels: the hotel list, with its search header. */
    private HotelListActivity hotelList() {
        app.backend.setConfig("code", null);
        RedeemCodeActivity redeem = follow(AppDriver.launch(), RedeemCodeActivity.class);
        ((EditText) redeem.findViewById(R.id.edittext_redeem_code)).setText("808808");
        redeem.findViewById(R.id.button_redeem_code).performClick();
        HotelListActivity list = follow(follow(redeem, SplashActivity.class), HotelListActivity.class);
        AppDriver.idle(300);
        return list;
    }

    private static HotelSearchResultActivity search(HotelListActivity list, String query) {
        EditText field = (EditText) row(list.findViewById(R.id.recyclerview_hotel_list), R.id.edittext_search_hotel_list);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HotelSearchResultActivity result = follow(list, HotelSearchResultActivity.class);
        AppDriver.idle(300);
        return result;
    }

    @Test
    public void hotelSearchFindsTheHotelAndTheMapListOpensIt() {
        HotelSearchResultActivity result = search(hotelList(), "bay");
        shows(texts(result), "BAY VIEW HOTEL");
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.recyclerview_search_result)).getAdapter().getItemCount());
        result.findViewById(R.id.fab).performClick();
        HotelMapActivity map = follow(result, HotelMapActivity.class);
        AppDriver.idle(300);
        RecyclerView hotels = map.findViewById(R.id.recycler_view);
        hotels.scrollToPosition(1);
        AppDriver.await(() -> hotels.findViewHolderForAdapterPosition(1) != null, 2000);
        hotels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageview_hotel_photo).performClick(); // a one-photo hotel
        follow(map, HotelSelectionActivity.class);
        assertEquals("h-coast-2", LocalDataManager.getSelectedHotel().id);
    }

    // Error paths

    @Test
    public void searchWithNoMatchShowsTheEmptyStateAndAnEmptySearchAllHotels() {
        HotelSearchResultActivity result = search(hotelList(), "zzz");
        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_empty_state).getVisibility());
        ((EditText) result.findViewById(R.id.edittext_search)).setText("");
        AppDriver.idle(200);
        assertEquals(View.GONE, result.findViewById(R.id.layout_empty_state).getVisibility());
        assertEquals(11, ((RecyclerView) result.findViewById(R.id.recyclerview_search_result)).getAdapter().getItemCount());
    }

    @Test
    public void unknownPageIdsOpenNothingAndLaterTilesStillOpen() {
        JsonArray tiles = app.backend.find("hotels", "h-seaside").getAsJsonArray("dashboard_items");
        tiles.add(JsonParser.parseString("{\"id\": \"d-x-1\", \"title\": \"Gone\", \"module\": {\"id\": \"dynamic_page\", \"parameters\": \"pg-none\"}}"));
        tiles.add(JsonParser.parseString("{\"id\": \"d-x-2\", \"title\": \"None\", \"module\": {\"id\": \"custom_pages\", \"parameters\": \"0\"}}"));
        tiles.add(JsonParser.parseString("{\"id\": \"d-x-3\", \"title\": \"Gone too\", \"module\": {\"id\": \"detail_page\", \"parameters\": \"p2-none\"}}"));
        tiles.add(JsonParser.parseString("{\"id\": \"d-x-4\", \"title\": \"No spa\", \"module\": {\"id\": \"spa\", \"parameters\": \"spa-none\"}}"));
        MainActivity main = AppDriver.explore();
        while (AppDriver.nextStarted(main, 300) != null) AppDriver.idle(0);
        for (String tile : new String[] {"d-x-1", "d-x-2", "d-x-3", "d-x-4"}) {
            tapTile(main, tile);
            assertNull(tile, AppDriver.nextStarted(main, 300));
        }
        tapTile(main, "d-sea-9");
        assertEquals("InfoActivity", started(main));
    }

    // Header buttons

    @Test
    public void callHeaderAsksThenCallsReception() {
        MainActivity main = AppDriver.explore();
        row(main.findViewById(R.id.recyclerview_dashboard), R.id.button_dashboard_header_action).performClick();
        android.app.Dialog ask = AppDriver.dialog(1000);
        shows(texts(ask.getWindow().getDecorView()), AppDriver.context().getString(R.string.message_phone_call_confirmation_description));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE); // the guest allows calls
        ask.findViewById(R.id.button_delorean_dialog_positive_action).performClick();
        Intent call = AppDriver.nextStarted(main, 1000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+902420000000", call.getDataString());
    }

    @Test
    public void callHeaderAsksForThePermissionAndCallsOnceTheGuestGrantsIt() {
        MainActivity main = AppDriver.explore();
        row(main.findViewById(R.id.recyclerview_dashboard), R.id.button_dashboard_header_action).performClick();
        AppDriver.dialog(1000).findViewById(R.id.button_delorean_dialog_positive_action).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        assertEquals("the system's prompt, no call yet", "android.content.pm.action.REQUEST_PERMISSIONS", AppDriver.nextStarted(main, 300).getAction());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE); // the guest allows calls in the system's dialog
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent call = AppDriver.nextStarted(main, 1000);
        assertEquals("tel:+902420000000", call.getDataString());
    }


    @Test
    public void onzoneCodeShowsItsHeaderWithTheStay() {
        app.backend.setConfig("code", "156156");
        OnzonePolicyListActivity policies = follow(AppDriver.launch(), OnzonePolicyListActivity.class);
        policies.findViewById(R.id.button_onzone_policy_list_action).performClick(); // the guest agrees; the splash runs again
        HotelSelectionActivity selection = follow(follow(policies, SplashActivity.class), HotelSelectionActivity.class);
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        AppDriver.idle(300);
        RecyclerView dashboard = main.findViewById(R.id.recyclerview_dashboard);
        assertNotNull(row(dashboard, R.id.textview_onzone_header_title));
        row(dashboard, R.id.button_dashboard_header_action).performClick();
        AppDriver.idle(200);
        assertEquals(1, ((com.aurelhubert.ahbottomnavigation.AHBottomNavigation) main.findViewById(R.id.bottom_navigation_main)).getCurrentItem());
    }
}
