/*
 * Builds the working DoneService. createService sets up a new OkHttpClient with 30-second timeouts
 * and two interceptors, then wraps it in a Retrofit instance that parses JSON with Gson and runs
 * enqueue callbacks on the main thread. interceptRequest copies each outgoing request and adds
 * authorization, API key, redeem, language, bundle and hotel headers. It reads these from static
 * state at send time, so changes to that state take effect on the next request without rebuilding
 * the service. getAuthToken picks the flow token for users/v2 and the session access token for
 * every other URL.
 */
package done.webee.data.network;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;

import done.webee.app.UserFlow;
import done.webee.data.cognito.SessionManager;
import done.webee.data.local.LocalDataManager;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class DoneServiceFactory {

    private static Response interceptRequest(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        // Setting accept-encoding to identity stops OkHttp from adding gzip on its own. OkHttp
        // also rejects null header values, so every getter here must return non-null.
        Request newRequest = request.newBuilder()
                .addHeader("accept-encoding", "identity")
                .addHeader("authorization", getAuthToken(request))
                .addHeader("x-api-key",  LocalDataManager.getApiKey())
                .addHeader("redeem",  LocalDataManager.getRedeemCode())
                .addHeader("language", DeviceUtils.getLanguage())
                .addHeader("bundle-id", "com.example.hotelapp")
                .addHeader("hotel_id", HotelHelper.getHotelId())
                .build();

        return chain.proceed(newRequest);
    }

    // Registration via users/v2 uses the flow token instead of the session token
    private static String getAuthToken(Request request) {
        // This is a substring test on the whole URL, so ".../users/v2" uses the flow token while
        // ".../users/123" falls through to the session token.
        if (request.url().toString().contains("users/v2")) {
            return UserFlow.token;
        } else {
            return SessionManager.getInstance().getAccessToken();
        }
    }

    /**
     * Each call builds a separate client and Retrofit, so services share no connection pool.
     * endPoint must end in "/", or Retrofit's baseUrl throws.
     */
    static public DoneService createService(String endPoint) {

        String url = endPoint;

        HttpLoggingInterceptor interceptor = createLoggingInterceptor();
        OkHttpClient okHttpClient = createHttpClient(interceptor);

        return buildRetrofit(url, okHttpClient);

    }

    private static DoneService buildRetrofit(String baseUrl, OkHttpClient okHttpClient) {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                // callbacks on the main thread, as Retrofit does when it finds a Dalvik VM
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new Gson()));
        Retrofit retrofit = builder.build();
        return retrofit.create(DoneService.class);

    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;

    }

    private static OkHttpClient createHttpClient(HttpLoggingInterceptor interceptor) {

        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(DoneServiceFactory::interceptRequest)
                .addInterceptor(interceptor)
                .build();

    }

}
