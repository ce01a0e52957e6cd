/*
 * Retrofit callback for a single-offer request that reports into OfferDetailActivity. A successful
 * non-null body goes to showOffer, and a successful null body is ignored. An unsuccessful response
 * passes its HTTP status message to showError. A transport failure passes the RestErrorUtil text
 * for the throwable. The activity field must be set before the call completes.
 */
package done.webee.ui.offer_detail;

import done.webee.data.model.Offer;
import done.webee.util.RestErrorUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OfferDetailActivityCallback implements Callback<Offer> {
    OfferDetailActivity activity;

    @Override
    public void onFailure(Call<Offer> call, Throwable t) {
        t.printStackTrace();

        activity.showError(new RestErrorUtil(activity).getErrorMessage(t));
    }

    @Override
    public void onResponse(Call<Offer> call, Response<Offer> response) {
        if(response.isSuccessful()) {
            Offer offer = response.body();

            if (offer != null) {
                activity.showOffer(offer);
            }
        }else{
            activity.showError(response.message());
        }
    }
}
