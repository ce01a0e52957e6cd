/*
 * Simulates a nearby hotel search. searchNearby puts the view into its loading state, and two
 * seconds later the hotels from the local cache are pushed to the view and the loading state is
 * cleared.
 */
package done.webee.ui.hotel_search_result;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;

import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.mvp.BasePresenter;

class HotelSearchResultPresenter extends BasePresenter<HotelSearchResultView> {

    private RemoteDataManager remoteDataManager;

    HotelSearchResultPresenter(RemoteDataManager remoteDataManager) {
        this.remoteDataManager = remoteDataManager;
    }

    void searchNearby(LatLng location){
        // Both flags are set before the delayed load, so the view shows progress for the full 2000
        // ms.
        getMvpView().setLoading(true);
        getMvpView().setProgressVisible(true);

        // hotels are taken from the local cache after a short delay
        new Handler().postDelayed(this::loadHotels, 2000);
    }

    private void loadHotels() {
        // The list comes from LocalDataManager's cache rather than from remoteDataManager, and the
        // flags are cleared only after the hotels are shown.
        getMvpView().showHotels(LocalDataManager.getHotelList());
        getMvpView().setLoading(false);
        getMvpView().setProgressVisible(false);
    }

    @Override
    public void attachView(HotelSearchResultView mvpView) {
        super.attachView(mvpView);

    }
}
