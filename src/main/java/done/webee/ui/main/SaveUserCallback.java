/*
 * Handles the response to a user request: on a successful HTTP status the returned user is stored
 * locally, and on a network failure the stack trace is printed.
 */
package done.webee.ui.main;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveUserCallback implements Callback<User> {


    /**
     * Not read by either callback.
     */
    MainActivity activity;


    @Override
    public void onResponse( Call<User> call,  Response<User> response) {

        // Non-2xx responses are skipped, so the stored user changes only when the server reports
        // success.
        if (response.isSuccessful()) {
            LocalDataManager.saveUser(response.body());

        }
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {

        t.printStackTrace();

    }
}
