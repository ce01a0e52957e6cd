package done.webee;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import done.webee.app.WeBeeApp;
import done.webee.ui.splash.SplashActivity;

/** The build's start: Robolectric creates the application class and the launcher from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationAndLauncherAreCreatedFromTheManifest() {
        AppDriver driver = new AppDriver(); // the stand-in backend, so nothing leaves this machine
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(app instanceof WeBeeApp);
            assertSame(app, WeBeeApp.getInstance());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
            assertTrue(splash.findViewById(android.R.id.content) != null);
        } finally {
            driver.stop();
        }
    }
}
