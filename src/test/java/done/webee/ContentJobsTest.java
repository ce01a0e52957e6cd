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

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Dashboard;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.main.MainActivity;

/** Hotel content jobs: dashboard tiles, card lists, detail pages, CMS pages, maps, events, web and video, language. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static MainActivity main() {
        HotelSelectionActivity selection = follow(AppDriver.launch(), HotelSelectionActivity.class);
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        AppDriver.idle(300);
        return main;
    }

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
        MainActivity main = main();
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
}
