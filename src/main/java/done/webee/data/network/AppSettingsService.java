package done.webee.data.network;

import done.webee.data.config.Config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The settings host: the remote Config of an app build.
 */
public interface AppSettingsService {

    @GET("app-settings")
    Call<Config> getAppSettings(@Query("hotel_identifier") String hotelIdentifier, @Query("device_type") String deviceType);
}
