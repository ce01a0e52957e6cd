package done.webee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import done.webee.data.network.Hosts;
import done.webee.standin.StandInBackend;

/**
 * Runs the app under Robolectric against a fresh stand-in: points the one setting at it, drops the
 * app's per-process singletons (they keep the old host, context and event subscribers), drives the main looper and follows the
 * activities the app starts. As a test's rule, it stops with the test.
 */
public final class AppDriver extends ExternalResource {

    private static final String[] SINGLETONS = {"done.webee.data.AppSettingsManager", "done.webee.data.RemoteDataManager",
            "done.webee.data.BookItDataManager", "done.webee.util.BookItController", "done.webee.ui.account.PolicyManager",
            "done.webee.data.cognito.UserDataManager", "done.webee.data.cognito.SessionManager", "com.squareup.picasso.Picasso",
            "org.greenrobot.eventbus.EventBus"};

    public final StandInBackend backend = StandInBackend.start();

    public AppDriver() {
        System.setProperty(Hosts.SETTING, backend.url());
        Robolectric.setupContentProvider(PicassoProvider.class); // Robolectric installs no manifest providers
        done.webee.data.cognito.UserDataManager.isUserLogin = false; // a fresh process: nobody signed in yet
        try {
            Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled"); // a click that ended the last test leaves it off
            debounce.setAccessible(true);
            debounce.set(null, true);
            for (String name : SINGLETONS) {
                Class<?> c = Class.forName(name);
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        shadowOf(Looper.getMainLooper()).idle(); // what the test left queued runs while its app is still there
        backend.stop();
        idle(200); // and so do the answers of the calls the stop cut off
        System.clearProperty(Hosts.SETTING);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (advancing its clock, so delayed posts run) until cond holds; false on timeout. */
    public static boolean await(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for about ms of real time (the looper's clock runs faster). */
    public static void idle(long ms) {
        await(() -> false, ms);
    }

    /** The manifest's MAIN/LAUNCHER activity, started and resumed. */
    public static Activity launch() {
        Context c = context();
        return start(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the launcher through the hotel choice's Explore to the main screen (one hotel for the config's code). */
    public static done.webee.ui.main.MainActivity explore() {
        done.webee.ui.hotel_selection.HotelSelectionActivity selection = follow(launch(), done.webee.ui.hotel_selection.HotelSelectionActivity.class);
        selection.findViewById(done.webee.R.id.button_hotel_selection_explore_hotel).performClick();
        done.webee.ui.main.MainActivity main = follow(selection, done.webee.ui.main.MainActivity.class);
        idle(300);
        return main;
    }

    /** Waits for the next activity the app starts (any screen) and returns its intent, or null. */
    public static Intent nextStarted(Activity from, long timeoutMs) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** Waits for the app to start cls and returns that screen, started from its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from, 5000);
        if (next == null || !cls.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("expected " + cls.getSimpleName() + " from " + from.getClass().getSimpleName() + ", got " + next);
        return cls.cast(start(next));
    }

    /** The latest dialog shown, once it is showing; null on timeout. */
    public static Dialog dialog(long timeoutMs) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), timeoutMs);
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the shown TextViews under v (buttons and fields included), in tree order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The last code the Cognito stand-in sent: it writes each to the log, as nothing here can send mail or SMS. */
    public static String sentCode() {
        List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag("CognitoUserPool");
        if (logs.isEmpty()) throw new AssertionError("no code sent");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    /** A finger's tap on the middle of v, scrolled into view first: down and up go to its window's root view, which hands them to the view there. */
    public static void tap(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle(100);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(200);
    }

    /** A guest of the on-device Cognito pool (the stand-in), signed up, confirmed with the code it sent and signed in; the app then sees the session, under the id returned. */
    public static String signIn(String username, String email, String password) {
        com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes attrs = new com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes();
        attrs.addAttribute("email", email);
        attrs.addAttribute("name", "Ada");
        done.webee.data.cognito.UserDataManager.getInstance().getCognitoUserPool().signUpInBackground(username, password, attrs, null, new com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler() {
            @Override public void onSuccess(com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser user, boolean confirmed, com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails details) { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        idle(100);
        done.webee.data.cognito.UserDataManager.getInstance().getCognitoUserByName(username).confirmSignUpInBackground(sentCode(), false, new com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler() {
            @Override public void onSuccess() { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        idle(100);
        done.webee.data.cognito.UserDataManager.getInstance().getCognitoUserByName(username).getSessionInBackground(new com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler() {
            @Override public void onSuccess(com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession session, com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice device) { }
            @Override public void getAuthenticationDetails(com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation c, String id) {
                c.setAuthenticationDetails(new com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails(id, password, null));
                c.continueTask();
            }
            @Override public void getMFACode(com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation c) { }
            @Override public void authenticationChallenge(com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation c) { }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        idle(100);
        done.webee.data.cognito.UserDataManager.getInstance().isLoggedIn();
        if (!await(() -> done.webee.data.cognito.UserDataManager.isUserLogin, 5000)) throw new AssertionError("not signed in");
        return done.webee.data.cognito.UserDataManager.getInstance().getCognitoUserPool().getCurrentUser().getUserId();
    }

    /** The seed guest's rows (under the pool id from) handed to the id of the guest signed in on the device: the pool gives every new user an id of its own. */
    public static void adoptSeedGuest(StandInBackend backend, String from, String to) {
        for (String table : new String[]{"users", "preferences", "permissions", "bookings", "requests", "dues", "notifications", "surveys", "loyalty", "user_events"})
            rekey(backend.table(table), from, to);
    }

    private static void rekey(com.google.gson.JsonElement e, String from, String to) {
        if (e.isJsonArray()) for (com.google.gson.JsonElement x : e.getAsJsonArray()) rekey(x, from, to);
        if (!e.isJsonObject()) return;
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> p : e.getAsJsonObject().entrySet()) {
            if (p.getValue().isJsonPrimitive() && from.equals(p.getValue().getAsString())) p.setValue(new com.google.gson.JsonPrimitive(to));
            else rekey(p.getValue(), from, to);
        }
    }
}
