package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static done.webee.GuestRequestsJobsTest.GUEST;
import static done.webee.GuestRequestsJobsTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import done.webee.ui.main.MainActivity;
import done.webee.ui.notification.NotificationActivity;
import done.webee.ui.preference_list.PreferenceListActivity;
import done.webee.ui.survey.SurveyActivity2;

/** The account's notifications (a survey from one, TripAdvisor after a top rating) and preferences. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        for (JsonElement n : app.backend.table("notifications")) n.getAsJsonObject().addProperty("user_id", GUEST); // the guest's own
        app.backend.find("preferences", "c-guest-1").addProperty("cognito_user_id", GUEST);
    }

    private MainActivity accountTab() {
        MainActivity main = GuestRequestsJobsTest.main(app.backend, true);
        GuestRequestsJobsTest.tab(main, 4);
        return main;
    }

    @Test
    public void surveyFromANotificationIsSentAndATopRatingOpensTripAdvisor() {
        MainActivity main = accountTab();
        rowOf(main.findViewById(R.id.accountRecyclerView), "NOTIFICATIONS").performClick();
        NotificationActivity list = follow(main, NotificationActivity.class);
        AppDriver.idle(300);
        rowOf(list.findViewById(R.id.recyclerview_inbox), "Request update");
        rowOf(list.findViewById(R.id.recyclerview_inbox), "How is your stay?").performClick();
        SurveyActivity2 survey = follow(list, SurveyActivity2.class);
        AppDriver.idle(500);
        assertTrue(texts(survey).toString(), texts(survey).contains("What did you like?") || texts(survey).contains("How is your stay?"));
        ((RatingBar) survey.findViewById(R.id.ratingbar_survey)).setRating(5);
        survey.findViewById(R.id.button_survey_submit).performClick();
        View[] thanks = new View[1];
        for (long end = System.currentTimeMillis() + 10000; thanks[0] == null && System.currentTimeMillis() < end; ) {
            // the banner is up for half a second of the looper's clock, and in a full run one idle() could move that clock
            // past it: the due tasks run one at a time, and the banner is looked for after each
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
            thanks[0] = GuestRequestsJobsTest.viewWithText(survey.getWindow().getDecorView(), "Thank you!");
        }
        assertNotNull("the survey's success banner " + app.backend.calls() + GuestRequestsJobsTest.shownTexts(survey), thanks[0]);
        ((View) thanks[0].getParent()).performClick(); // the guest taps it
        assertTrue(survey.isFinishing());
        Intent next = AppDriver.nextStarted(survey, 3000);
        assertTrue("TripAdvisor after a five: " + next, next != null && String.valueOf(next.getDataString() + next.getComponent()).toLowerCase().contains("tripadvisor"));
        JsonObject sent = app.backend.table("surveys").get(app.backend.table("surveys").size() - 1).getAsJsonObject();
        assertEquals("5", sent.get("rating").getAsString());
        assertEquals("true", app.backend.find("notifications", "n-2").get("is_opened").getAsString());
    }

    @Test
    public void preferencesAreShownAndSaved() {
        MainActivity main = accountTab();
        rowOf(main.findViewById(R.id.accountRecyclerView), "PREFERENCES").performClick();
        PreferenceListActivity preferences = follow(main, PreferenceListActivity.class);
        AppDriver.idle(300);
        GuestRequestsJobsTest.viewWithText(preferences.getWindow().getDecorView(), "Quiet room").performClick();
        preferences.findViewById(R.id.button_preference_list_save).performClick();
        JsonObject saved = app.backend.find("preferences", done.webee.data.local.LocalDataManager.getUserId());
        assertTrue(AppDriver.await(() -> saved.getAsJsonArray("preferences").get(1).getAsJsonObject().get("is_selected").getAsBoolean(), 5000));
        assertTrue("unchanged stays", saved.getAsJsonArray("preferences").get(0).getAsJsonObject().get("is_selected").getAsBoolean());
    }
}
