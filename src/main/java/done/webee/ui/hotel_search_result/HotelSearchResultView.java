/*
 * Lists what the hotel search presenter tells its screen: which hotels to show, the loading flag
 * and progress visibility.
 */
package done.webee.ui.hotel_search_result;

import done.webee.data.model.Hotel;
import done.webee.mvp.MvpView;

import java.util.List;

interface HotelSearchResultView extends MvpView {

    void showHotels(List<Hotel> hotelList);

    void setLoading(boolean isLoading);

    void setProgressVisible(boolean isVisible);

}
