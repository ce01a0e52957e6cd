/*
 * Stores the user's chosen language in default SharedPreferences and applies it to the process
 * default locale and a context's resource configuration. setLocale and setLanguage save first,
 * then update resources. getPersistedLanguage reads the saved value back and falls back to the
 * current default locale's language.
 */
package done.webee.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Key of the saved language in the default SharedPreferences.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context setLanguage(Context context, String language) {
        return setLocale(context, language);
    }

    public static String getPersistedLanguage(Context context) {
        // When nothing has been saved, returns the language of the current default locale.
        return getSavedLanguage(context, Locale.getDefault().getLanguage());
    }

    private static String getSavedLanguage(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void saveLanguage(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply writes in the background, so a read straight after still sees the new value in
        // memory.
        editor.apply();
    }

    public static Context setLocale(Context context, String language) {
        // Saving comes first, so the choice persists even though the returned context is the one
        // passed in.
        saveLanguage(context, language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Changing the process default also affects locale-dependent formatting elsewhere, such as
        // the "EEE" and "MMM" names in DateUtil.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        config.setLayoutDirection(locale);
        // Changes this context's Resources in place, which is why the same context is returned.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context;
    }

}
