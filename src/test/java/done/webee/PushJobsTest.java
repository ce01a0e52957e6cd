package done.webee;

import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.ParcelWrapper;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import done.webee.data.AppDataManager;
import done.webee.firebase.MyFirebaseInstanceIDService;
import done.webee.firebase.MyFirebaseMessagingService;
import done.webee.ui.card_list.CardListActivity;
import done.webee.ui.detail.DetailActivity;
import done.webee.ui.detail.NewDetailActivity;
import done.webee.ui.dialog.PopUpActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.notification.NotificationActivity;
import done.webee.ui.offer_detail.OfferDetailActivity;
import done.webee.ui.request_detail.RequestDetailActivity;
import done.webee.ui.room_order.RoomOrderActivity2;
import done.webee.ui.service_detail.ServiceDetailActivity;
import done.webee.ui.service_list.ServiceListActivity;
import done.webee.ui.shop.ShopActivity2;
import done.webee.ui.survey.SurveyActivity;
import done.webee.ui.widget.web_view.WebViewActivity;
import done.webee.xxnv.presentation.skarlet.SkarletActivity;

import java.util.Arrays;

/** Push messages (notified, tapped, routed), token refresh and the push reminder, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        AppDataManager.pushData = null;
    }

    private static NotificationManager notifications() {
        return AppDriver.context().getSystemService(NotificationManager.class);
    }

    /** FCM hands the message (key, value, ...) to the app's messaging service; the notification it posts, or null. */
    private static Notification push(String... data) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        int before = shadowOf(notifications()).size();
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        AppDriver.await(() -> shadowOf(notifications()).size() > before, 2000);
        return shadowOf(notifications()).size() > before ? shadowOf(notifications()).getAllNotifications().get(0) : null;
    }

    /** The guest taps the notification: the screen it opens, started. */
    private static MainActivity tap(Notification notification) {
        assertNotNull("no notification", notification);
        MainActivity main = (MainActivity) AppDriver.start(shadowOf(notification.contentIntent).getSavedIntent());
        AppDriver.idle(300);
        return main;
    }

    /** The screens opened since the last call, less the notification permission request. */
    private static Intent opened(Activity from, Class<?> cls) {
        for (Intent next; (next = AppDriver.nextStarted(from, 2000)) != null; )
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        return null;
    }

    /** The extras the screen was opened with, as text (Parceler's wrappers unwrapped). */
    private static String extras(Intent screen) {
        StringBuilder text = new StringBuilder();
        for (String key : screen.getExtras().keySet()) {
            Object value = screen.getExtras().get(key);
            text.append(new Gson().toJson(value instanceof ParcelWrapper ? Parcels.unwrap((Parcelable) value) : value));
        }
        return text.toString();
    }

    @Test
    public void tokenRefreshReachesTheInstanceIdServiceAndTheGuestsRecord() {
        GuestRequestsJobsTest.main(app.backend, false);
        Context context = AppDriver.context();
        String token = FirebaseMessaging.getInstance().refreshToken(context);
        Intent started = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertTrue("the messaging service takes no token", !MyFirebaseMessagingService.class.getName().equals(next.getComponent().getClassName()));
            if (MyFirebaseInstanceIDService.class.getName().equals(next.getComponent().getClassName())) started = next;
        }
        assertNotNull("the token service is started", started);
        Robolectric.buildService(MyFirebaseInstanceIDService.class, started).create().startCommand(0, 1);
        assertTrue("the signed-out guest's record carries the new token", AppDriver.await(() -> {
            for (JsonElement user : app.backend.table("users"))
                if (user.getAsJsonObject().has("firebase_token") && token.equals(user.getAsJsonObject().get("firebase_token").getAsString())) return true;
            return false;
        }, 5000));
    }

    @Test
    public void requestPushOpensTheRequestOrWithoutAnIdTheInbox() {
        GuestRequestsJobsTest.main(app.backend, true);
        MainActivity tapped = tap(push("direction", "REQUEST", "request_id", "rq-1", "title", "Request update", "body", "On the way"));
        assertNotNull("the request opens", opened(tapped, RequestDetailActivity.class));
        tapped = tap(push("direction", "REQUEST", "title", "Request update", "body", "Done"));
        assertEquals("the inbox tab", 3, tapped.bottomNavigation.getCurrentItem());
        assertEquals(3, tapped.noSwipePager.getCurrentItem());
    }

    @Test
    public void surveyPushOpensTheSurveyOfItsIdAndItsAnswerIsThatSurveys() {
        GuestRequestsJobsTest.main(app.backend, true);
        MainActivity tapped = tap(push("direction", "SURVEY", "survey_type", "stay", "survey_id", "sv-1", "title", "Dinner?"));
        Intent survey = opened(tapped, SurveyActivity.class);
        assertNotNull("the survey opens", survey);
        Activity screen = AppDriver.start(survey);
        AppDriver.idle(500);
        assertTrue(texts(screen).toString(), texts(screen).contains("How was dinner?"));
        int surveys = app.backend.table("surveys").size();
        ((android.widget.RatingBar) screen.findViewById(R.id.ratingbar_survey)).setRating(4);
        ((android.widget.EditText) screen.findViewById(R.id.textview_survey_note)).setText("A quiet table");
        screen.findViewById(R.id.button_survey_submit).performClick();
        com.google.gson.JsonObject stored = app.backend.find("surveys", "sv-1");
        assertTrue("the answer is kept " + stored, AppDriver.await(() -> "4".equals(stored.get("rating").getAsString()), 5000));
        assertEquals("A quiet table", stored.get("comments").getAsString());
        assertEquals(surveys, app.backend.table("surveys").size());
    }

    @Test
    public void everyOtherRoutedDirectionOpensItsScreen() {
        GuestRequestsJobsTest.main(app.backend, true);
        Object[][] routes = { // direction, parameters (null: none), the screen or bottom tab it opens, what that screen is given
                {"offers", "o-sea-spa", OfferDetailActivity.class, "o-sea-spa"},
                {"offers", null, 2, null},
                {"message_view", null, NotificationActivity.class, "push-1"},
                {"web_view", app.backend.url() + "/public/terms.html", WebViewActivity.class, "/public/terms.html"},
                {"services", "s-sea-towels", ServiceDetailActivity.class, "s-sea-towels"},
                {"services", null, 1, null},
                {"in_room_dining", null, RoomOrderActivity2.class, null},
                {"city_guide", null, ServiceListActivity.class, "CITYGUIDE_SERVICE"},
                {"shop", "shop-sea", ShopActivity2.class, "Harbour Shop"},
                {"shop", null, ShopActivity2.class, "Harbour Shop"},
                {"spa", "spa-sea", DetailActivity.class, "Tide Spa"},
                {"spa", null, DetailActivity.class, "Tide Spa"},
                {"hotel", null, DetailActivity.class, "Seaside Inn"},
                {"alacarte_reservation", "r-sea-terrace", DetailActivity.class, "Blue Terrace"},
                {"alacarte_reservation", null, CardListActivity.class, "\"ALACARTE\""},
                {"restaurants", "r-sea-grill", DetailActivity.class, "Harbour Grill"},
                {"restaurants", null, CardListActivity.class, "\"RESTAURANT\""},
                {"rooms", "room-sea-2", DetailActivity.class, "Garden Single"},
                {"rooms", null, CardListActivity.class, "\"ROOM\""},
                {"custom_page", "cp-sea-1", NewDetailActivity.class, "Harbour Walk"},
                {"activities", "act-sea-1", SkarletActivity.class, "act-sea-1"},
                {"activity_detail", "ac-sea-volley", NewDetailActivity.class, "Beach Volley"},
                {"facilities", "f-sea-2", DetailActivity.class, "Old Town Museum"},
        };
        for (Object[] route : routes) {
            EventBus.getDefault().removeAllStickyEvents();
            String[] data = {"direction", (String) route[0], "title", "News", "body", "Tap", "unique_id", "push-1", "parameters", (String) route[1]};
            MainActivity tapped = tap(push(route[1] == null ? Arrays.copyOf(data, 8) : data));
            String what = route[0] + " " + route[1];
            if (route[2] instanceof Integer) {
                assertEquals(what, route[2], tapped.bottomNavigation.getCurrentItem());
                continue;
            }
            Intent screen = opened(tapped, (Class<?>) route[2]);
            assertNotNull(what + " opens " + route[2], screen);
            if (route[3] != null) assertTrue(what + ": " + extras(screen), extras(screen).contains((String) route[3]));
        }
    }

    @Test
    public void popUpPushClosesOnTheActionButton() {
        GuestRequestsJobsTest.main(app.backend, true);
        Notification n = push("direction", "pop_up", "title", "Spa week", "body", "20% off", "positive_action_title", "Show me",
                "positive_action_url", app.backend.url() + "/public/terms.html");
        Intent popUpIntent = n != null ? opened(tap(n), PopUpActivity.class) : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PopUpActivity popUp = (PopUpActivity) AppDriver.start(popUpIntent);
        popUp.findViewById(R.id.button_pop_up_positive).performClick();
        assertTrue(popUp.isFinishing());
    }

    @Test
    public void pushWithoutADirectionIsNotNotifiedAndTheAppStillOpens() {
        assertNull(push("title", "Hello", "body", "No direction"));
        assertNull(AppDataManager.pushData);
        GuestRequestsJobsTest.main(app.backend, false);
    }

    @Test
    public void reminderToTurnOnNotificationsShowsOnceWhenTheyAreOff() {
        shadowOf(notifications()).setNotificationsEnabled(false);
        MainActivity main = GuestRequestsJobsTest.main(app.backend, false);
        String reminder = AppDriver.context().getString(R.string.label_push_notification_reminder_description);
        assertTrue(GuestRequestsJobsTest.shownTexts(main).contains(reminder));
        main = tap(push("direction", "REQUEST", "title", "Later", "body", "Again"));
        assertTrue("not again within ten days", !GuestRequestsJobsTest.shownTexts(main).contains(reminder));
    }
}
