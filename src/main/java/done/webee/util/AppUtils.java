package done.webee.util;

import android.content.Context;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.constant.Done;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide settings: its name and the language it shows.
 */
public class AppUtils {

    /**
     * Switches the context to the app language; a language the selected hotel does not offer
     * falls back to the hotel's first language.
     */
    public static void applyLocale(Context context) {
        String language = DeviceUtils.getLanguage();
        List<String> languages = getSupportedLanguages();
        if (!languages.isEmpty() && !languages.contains(language)) language = languages.get(0);
        LocaleHelper.setLocale(context, language);
    }

    public static String getAppName() {
        return WeBeeApp.getInstance().getString(R.string.app_name);
    }

    /**
     * The selected hotel's languages, or the app's own list when the hotel names none.
     */
    public static List<String> getSupportedLanguages() {
        Hotel hotel = LocalDataManager.getSelectedHotel();
        if (hotel != null && hotel.appSettings != null && hotel.appSettings.supportedLanguages != null
                && !hotel.appSettings.supportedLanguages.isEmpty()) {
            return hotel.appSettings.supportedLanguages;
        }
        return Arrays.asList(Done.supportedLanguages);
    }
}
