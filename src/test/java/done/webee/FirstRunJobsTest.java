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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import done.webee.ui.alert_sign_in.AlertSignInActivity;
import done.webee.ui.form.RequestDemoActivity;
import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.onboarding.OnboardingActivity;
import done.webee.ui.redeem_code.RedeemCodeActivity;
import done.webee.ui.splash.SplashActivity;
import done.webee.ui.supported_language_list.SupportedLanguageListActivity;
import done.webee.util.DeviceUtils;

/** Onboarding on the first run, language list, demo-request form; from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void onboardingOpensOnTheFirstRunOnlyUntilSkipped() {
        app.backend.find("hotels", "h-seaside").add("onboarding", JsonParser.parseString("[{\"title\":\"Welcome\",\"description\":\"Your stay in one app\",\"image\":"
                + R.drawable.ic_home + ",\"icon\":" + R.drawable.ic_guest_services + "},{\"title\":\"Requests\",\"description\":\"Ask for anything\",\"image\":" + R.drawable.ic_home + "}]"));
        MainActivity main = AppDriver.explore();
        Intent next = startedOf(main, OnboardingActivity.class);
        assertNotNull("the main screen opens the onboarding on the first run", next);

        OnboardingActivity onboarding = (OnboardingActivity) AppDriver.start(next);
        assertEquals("Welcome", ((TextView) onboarding.findViewById(R.id.textview_onboarding_title)).getText().toString());
        assertEquals(2, ((ViewPager) onboarding.findViewById(R.id.viewpager_onboarding_pager)).getAdapter().getCount());
        onboarding.findViewById(R.id.textview_onboarding_skip).performClick();
        assertTrue(onboarding.isFinishing());

        assertNull("not shown again", startedOf(AppDriver.explore(), OnboardingActivity.class));
    }

    @Test
    public void languageListOffersTheHotelsLanguagesAndTheSplashAppliesTheChosenOne() {
        MainActivity main = AppDriver.explore();
        StaysJobsTest.tap(main.findViewById(R.id.bottom_navigation_main), main.getString(R.string.label_tab_item_account));
        StaysJobsTest.tap(main, main.getString(R.string.label_language_uppercase));
        SupportedLanguageListActivity list = follow(main, SupportedLanguageListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recyclerview_supported_language_list);
        AppDriver.idle(100);
        assertEquals(Arrays.asList("English", "Turkish", "German"), texts(recycler));

        // cancel keeps the language
        clickCell(recycler, 1);
        confirm(list, R.id.button_delorean_dialog_negative_action);
        assertEquals("en", DeviceUtils.getLanguage());
        assertNull(startedOf(list, SplashActivity.class));

        clickCell(recycler, 2);
        confirm(list, R.id.button_delorean_dialog_positive_action);
        assertEquals("de", DeviceUtils.getLanguage());
        follow(follow(list, SplashActivity.class), HotelSelectionActivity.class); // the app starts again from the splash
        assertEquals("de", Locale.getDefault().getLanguage());

        // at the next start a language the hotel no longer offers gives way to the hotel's first
        JsonArray languages = app.backend.find("hotels", "h-seaside").getAsJsonObject("app_settings").getAsJsonArray("supported_languages");
        languages.remove(JsonParser.parseString("\"de\""));
        follow(AppDriver.launch(), HotelSelectionActivity.class);
        assertEquals("en", DeviceUtils.getLanguage());
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void demoRequestNeedsSignInAndSendsTheFormThroughUtilitiesEmail() {
        app.backend.setConfig("code", null); // no code in the config: the splash opens the redeem screen
        RedeemCodeActivity redeem = follow(AppDriver.launch(), RedeemCodeActivity.class);
        click(redeem, R.id.button_redeem_code_request_free_demo);
        assertNotNull("signed out: the sign-in alert", startedOf(redeem, AlertSignInActivity.class));
        assertNull(startedOf(redeem, RequestDemoActivity.class));

        AppDriver.signIn("guest@example.com", "guest@example.com", "Secret123!");
        click(redeem, R.id.button_redeem_code_request_free_demo);
        Intent next = startedOf(redeem, RequestDemoActivity.class);
        assertNotNull(next);

        RequestDemoActivity form = (RequestDemoActivity) AppDriver.start(next);
        fill(form, R.id.edittext_request_free_demo_first_name, "Ada");
        fill(form, R.id.edittext_request_free_demo_last_name, "Lovelace");
        fill(form, R.id.edittext_request_free_demo_property_company, "Harbour Hotels");
        fill(form, R.id.edittext_request_free_demo_email, "not-an-email");
        fill(form, R.id.edittext_request_free_demo_phone_number, "+905551112233");
        fill(form, R.id.edittext_request_free_demo_country, "Turkey");
        fill(form, R.id.edittext_request_free_demo_message, "Please show us the app");
        click(form, R.id.button_request_free_demo_action);
        TextView email = form.findViewById(R.id.edittext_request_free_demo_email);
        assertNotNull("invalid e-mail refused", email.getError());
        AppDriver.idle(100);
        assertTrue(app.backend.sentEmails().isEmpty());

        email.setText("ada@harbour.example");
        click(form, R.id.button_request_free_demo_action);
        assertTrue(AppDriver.await(() -> !app.backend.sentEmails().isEmpty() && form.isFinishing(), 10_000));
        JsonObject mail = app.backend.sentEmails().get(0), details = mail.getAsJsonObject("details");
        assertEquals("[\"info@company.example\"]", mail.get("recipients").toString());
        assertEquals("Ada Lovelace", details.get("Name").getAsString());
        assertEquals("ada@harbour.example", details.get("E-mail").getAsString());
        assertEquals("Harbour Hotels", details.get("Company Name").getAsString());
        assertEquals("Turkey", details.get("Country").getAsString());
        assertEquals("+905551112233", details.get("Phone Number").getAsString());
        assertEquals("Please show us the app", details.get("Message").getAsString());
        assertEquals("Request free demo", mail.get("subject").getAsString());
        assertNotNull("thank-you screen", startedOf(form, InfoActivity.class));
    }

    // --- plumbing ---

    /** The first activity of this class started by the activity (others started are skipped). */
    private static Intent startedOf(Activity activity, Class<? extends Activity> target) {
        AppDriver.idle(100);
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        return null;
    }

    /** ButterKnife's debounce re-arms on the main looper. */
    private static void click(Activity activity, int id) {
        AppDriver.idle(50);
        activity.findViewById(id).performClick();
    }

    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void clickCell(RecyclerView recycler, int position) {
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle(100);
    }

    private static void confirm(AppCompatActivity activity, int buttonId) {
        DialogFragment dialog = null;
        for (Object f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment && ((DialogFragment) f).isAdded()) dialog = (DialogFragment) f;
        AppDriver.idle(50);
        dialog.getView().findViewById(buttonId).performClick();
        AppDriver.idle(100);
    }
}
