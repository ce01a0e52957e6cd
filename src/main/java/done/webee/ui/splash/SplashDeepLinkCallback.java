/*
 * Retrofit callback for a bodyless request that only logs outcomes.
 */
package done.webee.ui.splash;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashDeepLinkCallback implements Callback<Void> {

    SplashActivity activity;

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Retrofit calls this for any HTTP reply, so non-2xx statuses land here and pass silently.
        if (response.isSuccessful()) {
            Log.i("sendDeepLinkData", "success");
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        t.printStackTrace();
    }
}
