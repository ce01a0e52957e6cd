/*
 * Turns each hotel of the given list into a HotelListMapModel_, in list order, and hands them to
 * Epoxy. A second list keeps the models, so each one can be reached by the same index as its
 * hotel. Only the first card starts snapped, and selectHotel later moves that flag by hotel id. A
 * tap on a card's image goes to the callbacks with that card's hotel.
 */
package done.webee.ui.hotel_map;

import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;

import done.webee.data.model.Hotel;

import java.util.ArrayList;
import java.util.List;

class HotelMapAdapter extends EpoxyAdapter {

    private AdapterCallbacks callbacks;
    private List<Hotel> hotelList;

    private List<HotelListMapModel_> hotelListMapModel_s = new ArrayList<>();

    HotelMapAdapter(AdapterCallbacks callbacks, List<Hotel> hotelList) {
        this.callbacks = callbacks;
        this.hotelList = hotelList;
        for (int i = 0; i < hotelList.size(); i++) {
            Hotel hotel = hotelList.get(i);
            // Uses the first slider image, or an empty url when there is none, so no
            // image loads.
            String url = (hotel.slider != null && hotel.slider.size() > 0) ? hotel.slider.get(0) : "";
            // Only index 0 starts snapped, matching the first marker's selected icon.
            hotelListMapModel_s.add(new HotelListMapModel_()
                    .setUrl(url)
                    .setHotelTitle(hotel.name)
                    .setHotelId(hotel.id)
                    .setMinPrice(hotel.minPrice)
                    .setStars(hotel.star)
                    .setCurrency(hotel.currency)
                    .setSnapped(isFirstPosition(i))
                    .setClickListener(view -> notifyHotelClicked(callbacks, hotel, view)));
            // Entry i of models and of hotelListMapModel_s is the same model, which selectHotel
            // relies on.
            models.add(hotelListMapModel_s.get(i));
        }
    }

    public void selectHotel(String hotelId) {
        for (int i = 0; i < hotelList.size(); i++) {
            // updateSnapped is used because these models are already added. Every model whose id
            // matches is marked, so a repeated id marks several cards.
            hotelListMapModel_s.get(i).updateSnapped(hotelList.get(i).id.equals(hotelId));
        }
        // Lets Epoxy compare the models with their earlier state and update the cards that
        // changed.
        notifyModelsChanged();
    }

    private static void notifyHotelClicked(AdapterCallbacks callbacks, Hotel hotel, View view) {
        callbacks.onHotelClicked(hotel);
    }

    private boolean isFirstPosition(int position){
        return position == 0;
    }

    public interface AdapterCallbacks {

        void onHotelClicked(Hotel hotel);
    }

}
