package done.webee.base;

import done.webee.R;
import done.webee.util.RestErrorUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of a call sent while the activity shows its loading view: the answer hides the
 * view, a successful answer with a body goes to onSuccess, and any other answer or a failure shows
 * the error in a dialog.
 */
public abstract class LoadingCallback<T> implements Callback<T> {
    private final BaseActivity activity;
    private final Runnable hideLoading;

    public LoadingCallback(BaseActivity activity, Runnable hideLoading) {
        this.activity = activity;
        this.hideLoading = hideLoading;
    }

    protected abstract void onSuccess(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        hideLoading.run();
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            activity.showInfoDialog(activity.getString(R.string.app_name), activity.getString(R.string.message_generic_error));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        hideLoading.run();
        activity.showInfoDialog(activity.getString(R.string.app_name), new RestErrorUtil(activity).getErrorMessage(t));
    }
}
