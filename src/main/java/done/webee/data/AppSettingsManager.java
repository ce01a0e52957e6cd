/*
 * Fetches the app configuration for a hotel and device type through a single, lazily created
 * AppSettingsService. getInstance builds the manager on first use. getConfig only prepares a
 * Retrofit Call, and nothing is sent until the caller executes or enqueues it.
 */
package done.webee.data;

import done.webee.data.config.Config;
import done.webee.data.network.AppSettingsService;
import done.webee.data.network.AppSettingsServiceFactory;
import done.webee.data.network.Hosts;

import retrofit2.Call;

public class AppSettingsManager {

    private static AppSettingsManager appSettingsManager;
    private final AppSettingsService appSettingsService;

    private AppSettingsManager() {

        appSettingsService = AppSettingsServiceFactory.create(Hosts.resolve("https://settings.example"));
    }

    public static AppSettingsManager getInstance() {

        if (appSettingsManager == null) {

            appSettingsManager = new AppSettingsManager();
        }

        return appSettingsManager;
    }

    public Call<Config> getConfig(String hotelIdentifier, String deviceType){
        return appSettingsService.getAppSettings(hotelIdentifier, deviceType);
    }

}
