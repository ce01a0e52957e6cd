/*
 * Retrofit callback that drives an OfferDetailView through the presenter. It turns the loading
 * state off on every outcome. On a successful response it passes the body straight to showOffer;
 * failures show nothing else.
 */
package done.webee.ui.offer_detail;

import done.webee.data.model.Offer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OfferDetailPresenterCallback implements Callback<Offer> {
    OfferDetailPresenter presenter;

    @Override
    public void onResponse(Call<Offer> call, Response<Offer> response) {
        presenter.getView().showLoading(false);

        if(response.isSuccessful()) {
            presenter.getView().showOffer(response.body());
        }
    }

    @Override
    public void onFailure(Call<Offer> call, Throwable t) {
        presenter.getView().showLoading(false);
    }
}
