package done.webee.data.network;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the settings service; its calls carry no app headers, since they run before any config
 * exists.
 */
public class AppSettingsServiceFactory {

    public static AppSettingsService create(String baseUrl) {
        return create(baseUrl, AppSettingsService.class);
    }

    /**
     * A service whose calls carry no app headers, with its callbacks on the main thread.
     */
    static <T> T create(String baseUrl, Class<T> service) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(service);
    }
}
