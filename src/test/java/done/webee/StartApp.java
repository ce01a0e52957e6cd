package done.webee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import done.webee.ui.main.MainActivity;

/**
 * The start command (mvn -B test -Dtest=StartApp): the stand-in backend, the setting pointed at it,
 * the manifest's launcher activity, then every screen the app opens, printed with its texts. The
 * config carries no code, so the redeem screen opens; the seed's code 300300 is entered there.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver app = new AppDriver();
        app.backend.setConfig("code", null);
        System.out.println("Stand-in backend: " + app.backend.url());
        try {
            Activity screen = AppDriver.launch();
            for (int step = 0; step < 8 && !(screen instanceof MainActivity); step++) {
                if (screen.findViewById(R.id.edittext_redeem_code) != null) {
                    ((EditText) screen.findViewById(R.id.edittext_redeem_code)).setText("300300");
                    screen.findViewById(R.id.button_redeem_code).performClick();
                } else if (screen.findViewById(R.id.button_hotel_selection_explore_hotel) != null) {
                    screen.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
                }
                Intent next = AppDriver.nextStarted(screen, 5000);
                print(screen);
                if (next == null) break;
                screen = AppDriver.start(next);
            }
            AppDriver.idle(500);
            print(screen);
            assertEquals(MainActivity.class, screen.getClass());
        } finally {
            app.stop();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName() + ": " + AppDriver.texts(screen));
        Dialog d = AppDriver.dialog(0);
        if (d != null) System.out.println("   dialog: " + AppDriver.texts(d.getWindow().getDecorView()));
    }
}
