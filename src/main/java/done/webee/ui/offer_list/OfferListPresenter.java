/*
 * Loads offers asynchronously for the attached view. loadOffers shows the spinner and enqueues the
 * remote call. The callback hides the spinner after any response or failure, and passes the list
 * on only when the response succeeds. attachView must run before loadOffers, because both the
 * spinner call and the callbacks go through getMvpView.
 */
package done.webee.ui.offer_list;

import done.webee.data.RemoteDataManager;
import done.webee.data.model.Offer;
import done.webee.mvp.BasePresenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferListPresenter extends BasePresenter<OfferListView> {

    private final RemoteDataManager remoteDataManager;

    public OfferListPresenter(RemoteDataManager remoteDataManager) {
        this.remoteDataManager = remoteDataManager;
    }

    public void loadOffers(String hotelId, String loginToken, String bookingStatus, String bookingStage) {
        getMvpView().showRefreshing(true);
        remoteDataManager.getOffers(hotelId, loginToken, bookingStatus, bookingStage)
                .enqueue(new Callback<List<Offer>>() {
                    @Override
                    public void onFailure(Call<List<Offer>> call, Throwable t) {
                        // A failure is only logged. The view keeps its previous list, and the
                        // spinner is turned off.
                        t.printStackTrace();
                        getMvpView().showRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call<List<Offer>> call, Response<List<Offer>> response) {
                        getMvpView().showRefreshing(false);
                        // An unsuccessful HTTP response leaves the current list in place. A
                        // successful but empty or null body reaches the view, which shows it as
                        // the empty state.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        getMvpView().showOffers(response.body());
                    }
                });
    }

    public void attachView(OfferListView view) {
        super.attach(view);
    }
}
