/*
 * Retrofit callback that shows a fetched loyalty record on the presenter's view. When the server
 * answers with a non-success status, it falls back to the preset loyalty field. presenter must be
 * set before a response arrives.
 */
package done.webee.ui.account;

import done.webee.data.model.Loyalty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoyaltyCallback implements Callback<Loyalty> {
    AccountPresenter presenter;
    Loyalty loyalty;

    @Override
    public void onResponse(Call<Loyalty> call, Response<Loyalty> response) {
        // A success with no body shows nothing, and a network failure is only logged.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                presenter.getView().showLoyalty(response.body());
            }
        } else {
            presenter.getView().showLoyalty(loyalty);
        }
    }

    @Override
    public void onFailure(Call<Loyalty> call, Throwable t) {
        t.printStackTrace();
    }
}
