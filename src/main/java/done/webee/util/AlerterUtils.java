package done.webee.util;

import android.content.Context;
import android.widget.Toast;

import done.webee.base.BaseActivity;

public class AlerterUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A banner at the top of the screen; context must be the app's screen.
     */
    public static void showAlert(Context context, String title, String text) {
        ((BaseActivity) context).showAlerter(title, text, null);
    }
}
