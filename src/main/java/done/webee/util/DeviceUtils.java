package done.webee.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import done.webee.app.WeBeeApp;

import java.util.Locale;

/**
 * Facts about the device and the language the app runs in.
 */
public class DeviceUtils {

    /**
     * The app's language code: the one chosen in the app, else the device's.
     */
    public static String getLanguage() {
        return LocaleHelper.getPersistedLanguage(WeBeeApp.getInstance());
    }

    /**
     * The app language's name in English, for example "German".
     */
    public static String getLanguageName() {
        return new Locale(getLanguage()).getDisplayLanguage(Locale.ENGLISH);
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) WeBeeApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
