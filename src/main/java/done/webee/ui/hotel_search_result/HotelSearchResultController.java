/*
 * Turns a list of hotels into one row model each, in list order, with the hotel id as model id.
 * Row clicks are reported to the AdapterCallbacks the controller was built with.
 */
package done.webee.ui.hotel_search_result;

import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.data.model.Hotel;

import java.util.List;

public class HotelSearchResultController extends TypedEpoxyController<List<Hotel>> {

  private final AdapterCallbacks callbacks;

  HotelSearchResultController(AdapterCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  protected void buildModels(List<Hotel> hotelListModels) {
    // A null or empty list builds no rows, which leaves the list blank.
    if (hotelListModels == null || hotelListModels.size() == 0) return;

    for (int i = 0; i < hotelListModels.size(); i++) {
      final Hotel hotel = hotelListModels.get(i);
      // The first slider image is the row picture; a missing or empty slider gives an empty url,
      // which the row treats as no image.
      final String url = (hotel.slider != null && hotel.slider.size() > 0) ? hotel.slider.get(0) : "";
      final HotelSearchResultListModel_  hotelSearchResultListModel_ = new HotelSearchResultListModel_()
        .setUrl(url)
        .setHotelTitle(hotel.name)
        .setModelId(hotel.id)
        .setMinPrice(hotel.minPrice)
        .setStars(hotel.star)
        .setCurrency(hotel.currency)
        .setClickListener(v -> callbacks.onHotelSelected(hotel));

      hotelSearchResultListModel_.addTo(this);
    }
  }

  public interface AdapterCallbacks {
    void onHotelSelected(Hotel hotel);
  }
}
