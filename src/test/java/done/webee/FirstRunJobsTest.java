package done.webee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import done.webee.data.AppSettingsManager;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.SessionManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.local.PaperKey;
import done.webee.data.model.Hotel;
import done.webee.data.network.Hosts;
import done.webee.standin.StandInBackend;
import done.webee.ui.alert_sign_in.AlertSignInActivity;
import done.webee.ui.form.RequestDemoActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.onboarding.OnboardingActivity;
import done.webee.ui.redeem_code.RedeemCodeActivity;
import done.webee.ui.splash.SplashActivity;
import done.webee.ui.stay_password.StayPasswordActivity;
import done.webee.ui.supported_language_list.SupportedLanguageListActivity;
import done.webee.util.AppUtils;
import done.webee.util.DeviceUtils;
import done.webee.util.LocaleHelper;

import io.paperdb.Paper;

/** Issue 3, job 5: onboarding on the first run, language list, stay password gate, demo-request form. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunJobsTest {

    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.start();
        System.setProperty(Hosts.SETTING, backend.url());
        backend.find("hotels", "h-seaside").add("onboarding", JsonParser.parseString("[{\"title\":\"Welcome\",\"description\":\"Your stay in one app\",\"image\":"
                + R.drawable.ic_home + ",\"icon\":" + R.drawable.ic_guest_services + "},{\"title\":\"Requests\",\"description\":\"Ask for anything\",\"image\":" + R.drawable.ic_home + "}]"));
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(Hosts.SETTING);
        backend.stop();
    }

    /**
     * Fresh store and singletons per test (Robolectric installs no manifest providers, so Picasso's is set up here);
     * the stand-in's config stored; the hotel of code 300300 fetched and chosen as the splash does.
     */
    @Before
    public void setUp() throws Exception {
        reset(Paper.class, "book", null);
        reset(RemoteDataManager.class, "remoteDataManager", null);
        reset(AppSettingsManager.class, "appSettingsManager", null);
        reset(SessionManager.class, "sessionManager", null);
        reset(UserDataManager.class, "userDataManager", null);
        reset(UserDataManager.class, "isUserLogin", false);
        reset(DebouncingOnClickListener.class, "enabled", true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        LocalDataManager.saveConfig(new Gson().fromJson(backend.config(), Config.class));
        LocalDataManager.saveRedeemCode("300300");
        List<Hotel> hotels = RemoteDataManager.getInstance().getHotels().execute().body();
        LocalDataManager.saveSelectedHotel(hotels.get(0));
    }

    @Test
    public void onboardingOpensOnTheFirstRunOnlyAndSkipStoresTheFlag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = startedOf(main, OnboardingActivity.class);
        assertNotNull("MainActivity opens the onboarding on the first run", next);

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertEquals("Welcome", ((TextView) onboarding.findViewById(R.id.textview_onboarding_title)).getText().toString());
        assertEquals(2, ((ViewPager) onboarding.findViewById(R.id.viewpager_onboarding_pager)).getAdapter().getCount());
        assertFalse(LocalDataManager.isOnboardingShowed());
        click(onboarding, R.id.textview_onboarding_skip);
        assertTrue(onboarding.isFinishing());
        assertTrue(LocalDataManager.isOnboardingShowed());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull("not shown again", startedOf(again, OnboardingActivity.class));
    }

    @Test
    public void languageListOffersTheHotelsLanguagesAndTheChosenOneIsApplied() {
        SupportedLanguageListActivity list = Robolectric.buildActivity(SupportedLanguageListActivity.class).setup().get();
        idle();
        RecyclerView recycler = list.findViewById(R.id.recyclerview_supported_language_list);
        assertEquals(3, recycler.getAdapter().getItemCount());

        // cancel keeps the language
        String before = DeviceUtils.getLanguage();
        clickCell(recycler, 1);
        confirm(list, R.id.button_delorean_dialog_negative_action);
        assertEquals(before, DeviceUtils.getLanguage());
        assertNull(startedOf(list, SplashActivity.class));

        clickCell(recycler, 2);
        TextView name = recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textview_language_name);
        assertEquals("German", name.getText().toString());
        confirm(list, R.id.button_delorean_dialog_positive_action);
        assertEquals("de", LocaleHelper.getPersistedLanguage(list));
        assertEquals("de", DeviceUtils.getLanguage());
        assertEquals("de", list.getResources().getConfiguration().locale.getLanguage());
        assertNotNull("restarts from the splash", startedOf(list, SplashActivity.class));

        // the splash re-applies it, since the hotel offers it; a language the hotel lacks falls back to its first
        AppUtils.applyLocale(list);
        assertEquals("de", Locale.getDefault().getLanguage());
        LocaleHelper.setLocale(list, "ru");
        AppUtils.applyLocale(list);
        assertEquals("en", DeviceUtils.getLanguage());
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void stayPasswordGateRefusesAWrongPasswordAndLetsTheRightOneThrough() {
        backend.setConfig("password", 4242);
        LocalDataManager.saveConfig(new Gson().fromJson(backend.config(), Config.class));
        StayPasswordActivity gate = Robolectric.buildActivity(StayPasswordActivity.class).setup().get();
        TextView field = gate.findViewById(R.id.edittext_stay_password);

        field.setText("");
        click(gate, R.id.button_stay_password);
        assertEquals("Password is Empty", String.valueOf(field.getError()));

        field.setText("1111");
        click(gate, R.id.button_stay_password);
        assertEquals("Wrong password", String.valueOf(field.getError()));
        assertFalse(gate.isFinishing());
        assertNull(Paper.book().read(PaperKey.STAY_APP_PASSWORD.name(), null));
        assertNull(shadowOf(gate).getNextStartedActivity());

        field.setText("4242");
        click(gate, R.id.button_stay_password);
        assertEquals(Long.valueOf(4242), Paper.book().read(PaperKey.STAY_APP_PASSWORD.name(), null));
        assertTrue(gate.isFinishing());
        assertNotNull("config has a code: on to the redeem-code screen", startedOf(gate, RedeemCodeActivity.class));
    }

    @Test
    public void demoRequestNeedsSignInAndSendsTheFormThroughUtilitiesEmail() {
        RedeemCodeActivity redeem = Robolectric.buildActivity(RedeemCodeActivity.class).setup().get();
        click(redeem, R.id.button_redeem_code_request_free_demo);
        assertNotNull("signed out: the sign-in alert", startedOf(redeem, AlertSignInActivity.class));
        assertNull(startedOf(redeem, RequestDemoActivity.class));

        signIn("guest@example.com", "Secret123!");
        click(redeem, R.id.button_redeem_code_request_free_demo);
        Intent next = startedOf(redeem, RequestDemoActivity.class);
        assertNotNull(next);

        RequestDemoActivity form = Robolectric.buildActivity(RequestDemoActivity.class, next).setup().get();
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
        idle();
        assertTrue(backend.sentEmails().isEmpty());

        email.setText("ada@harbour.example");
        click(form, R.id.button_request_free_demo_action);
        await(() -> !backend.sentEmails().isEmpty() && form.isFinishing());
        JsonObject mail = backend.sentEmails().get(0), details = mail.getAsJsonObject("details");
        assertEquals("[\"info@company.example\"]", mail.get("recipients").toString());
        assertEquals("Ada", details.get("Name").getAsString());
        assertEquals("ada@harbour.example", details.get("E-mail").getAsString());
        assertEquals("Harbour Hotels", details.get("Company Name").getAsString());
        assertEquals("Turkey", details.get("Country").getAsString());
        assertEquals("+905551112233", details.get("Phone Number").getAsString());
        assertEquals("Please show us the app", details.get("Message").getAsString());
        assertEquals("Request free demo", mail.get("subject").getAsString());
        assertNotNull("thank-you screen", startedOf(form, InfoActivity.class));
    }

    // --- plumbing ---

    private static void reset(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** The first activity of this class started by the activity (others started are skipped). */
    private static Intent startedOf(Activity activity, Class<? extends Activity> target) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        return null;
    }

    /** ButterKnife's debounce re-arms on the main looper. */
    private static void click(Activity activity, int id) {
        idle();
        activity.findViewById(id).performClick();
    }

    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void clickCell(RecyclerView recycler, int position) {
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void confirm(AppCompatActivity activity, int buttonId) {
        DialogFragment dialog = null;
        for (Object f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment && ((DialogFragment) f).isAdded()) dialog = (DialogFragment) f;
        idle();
        dialog.getView().findViewById(buttonId).performClick();
        idle();
    }

    /** A guest of the on-device Cognito pool, signed in; the app then sees the session. */
    private static void signIn(String email, String password) {
        AppDriver.signIn(email, email, password);
    }
}
