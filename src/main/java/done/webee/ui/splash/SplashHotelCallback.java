/*
 * Handles a single-hotel response: on success with a body it stores that hotel as both the sole
 * list entry and the selected hotel, applies its style and locale, opens its selection screen and
 * finishes the activity; a transport failure shows the activity's error dialog.
 */
package done.webee.ui.splash;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.util.AppUtils;
import done.webee.util.Navigator;
import done.webee.util.RestErrorUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashHotelCallback implements Callback<Hotel> {

    /**
     * Must be set before the call is enqueued, since both callbacks use it.
     */
    SplashActivity activity;

    @Override
    public void onResponse(Call<Hotel> call, Response<Hotel> response) {
        // A non-2xx response or a null body does nothing.
        if (response.isSuccessful()) {
            Hotel hotelList = response.body();
            if (hotelList != null){
                List<Hotel> hotelListArray = new ArrayList<>();
                hotelListArray.add(hotelList);
                LocalDataManager.saveHotelList(hotelListArray);
                LocalDataManager.saveSelectedHotel(hotelList);
                LocalDataManager.saveStyleColors(hotelList.style,activity);
                AppUtils.applyLocale(activity);
                Navigator.openHotelSelection(activity, hotelList.id, false);
                activity.finish();

            }
        }
    }

    @Override
    public void onFailure(Call<Hotel> call, Throwable t) {
        t.printStackTrace();
        activity.showErrorDialog(new RestErrorUtil(activity).getErrorMessage(t));
    }
}
