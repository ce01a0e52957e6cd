/*
 * Shows up to two hotels, passed in as a parcelled list in the launching intent, each as a photo
 * tile with a logo. A tap on a tile either opens the hotel's website or enters that hotel's
 * screens. onCreate first unwraps the list into the hotels field, then binds index 0 and, when
 * present, index 1. The click handlers read the same field later, so they assume the list was
 * loaded and holds the tapped index. Choosing a hotel stores it and its style colors in
 * LocalDataManager before navigating.
 */
package done.webee.ui.two_hotel_list;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.constant.ScreenNames;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AppUtils;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

import java.util.List;

public class TwoHotelListActivity extends JesusActivity {
    /**
     * Filled once in onCreate by loadHotels; it is null when the intent carries no such extra.
     */
    private List<Hotel> hotels;

    @BindView(R.id.imageview_two_hotel_list_first_hotel_photo)
    ImageView firstHotelPhotoImageView;

    @BindView(R.id.imageview_two_hotel_list_second_hotel_photo)
    ImageView secondHotelPhotoImageView;

    @BindView(R.id.imageview_two_hotel_list_first_hotel_logo)
    ImageView firstHotelLogoImageView;

    @BindView(R.id.imageview_two_hotel_list_second_hotel_logo)
    ImageView secondHotelLogoImageView;

    @OnClick(R.id.imageview_two_hotel_list_first_hotel_photo)
    public void onClickFirstHotel() {
        // First tile: a hotel with no dashboard entries (null or empty list) goes to its website,
        // and only when both contact and its URL exist; otherwise the tap does nothing.
        Hotel firstHotel = this.hotels.get(0);
        if (firstHotel.dashboardList == null || firstHotel.dashboardList.size() == 0) {
            if (firstHotel.contact != null && firstHotel.contact.webSiteUrl != null)
                Navigator.openWebView(this, firstHotel.contact.webSiteUrl);
        } else {
            // The hotel and its style colors are stored before the locale is applied and the next
            // screen opens, with the logo view passed as the shared element of the transition.
            LocalDataManager.saveSelectedHotel(this.hotels.get(0));
            LocalDataManager.saveStyleColors(this.hotels.get(0).style, this);
            AppUtils.applyLocale(this);
            Navigator.openHotelSelectionWithTransition(this, this.hotels.get(0).id, true, firstHotelLogoImageView);
        }
    }

    @OnClick(R.id.imageview_two_hotel_list_second_hotel_photo)
    public void onClickSecondHotel() {
        // The second tile decides by the hotel's isNavigateUrl flag rather than by its dashboard
        // list as the first tile does; a flagged hotel without contact or URL makes the tap do
        // nothing.
        if (this.hotels.get(1).isNavigateUrl) {
            if (this.hotels.get(1).contact != null && this.hotels.get(1).contact.webSiteUrl != null) {
                Navigator.openWebView(this, this.hotels.get(1).contact.webSiteUrl);
            }
        } else {
            LocalDataManager.saveSelectedHotel(this.hotels.get(1));
            LocalDataManager.saveStyleColors(this.hotels.get(1).style, this);
            AppUtils.applyLocale(this);
            Navigator.openHotelSelectionWithTransition(this, this.hotels.get(1).id, true, secondHotelLogoImageView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadHotels();
        // A non-empty list is enough to get here; index 1 is read only when the list holds a
        // second hotel.
        if (this.hotels != null && this.hotels.size() > 0) {
            if (this.hotels.get(0) != null) {
                bindFirstHotel(this.hotels.get(0));
            }
            if (this.hotels.size() > 1 && this.hotels.get(1) != null) {
                bindSecondHotel(this.hotels.get(1));
            }
        }
        setScreenName(ScreenNames.TWO_HOTEL_LIST_SCREEN.name());
    }

    private void loadHotels() {
        // Parcels.unwrap turns the Parcelable extra stored under this key back into the
        // List<Hotel>.
        this.hotels = Parcels.unwrap(getIntent().getParcelableExtra("two_hotel_list_data"));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_two_hotel_list;
    }

    private void bindFirstHotel(Hotel hotel) {
        // The photo is the first slider image, tinted with a filter from StyleUtil for this hotel;
        // with no usable first image the tile keeps its layout default. The logo is loaded either
        // way.
        if (hotel.slider != null && hotel.slider.size() > 0 && hotel.slider.get(0) != null) {
            PicassoUtils.loadImage(this, hotel.slider.get(0), this.firstHotelPhotoImageView);
            firstHotelPhotoImageView.setColorFilter(StyleUtil.getColorFilter(this, hotel));
        }

        PicassoUtils.loadImage(this, hotel.welcomeLogo, firstHotelLogoImageView);
    }

    private void bindSecondHotel(Hotel hotel) {
        if (hotel.slider != null && hotel.slider.size() > 0 && hotel.slider.get(0) != null) {
            PicassoUtils.loadImage(this, hotel.slider.get(0), this.secondHotelPhotoImageView);
            secondHotelPhotoImageView.setColorFilter(StyleUtil.getColorFilter(this, hotel));
        }

        PicassoUtils.loadImage(this, hotel.welcomeLogo, secondHotelLogoImageView);
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        // The toolbar appears only when LocalDataManager holds a non-empty temporary hotel list.
        return LocalDataManager.getTempHotelList() != null && LocalDataManager.getTempHotelList().size() > 0;
    }

    @Override
    protected int navigationColor() {
        return getResources().getColor(R.color.white);
    }
}
