/*
 * Shows the welcome screen for one hotel. onCreate reads the hotel id and the group flag from the
 * intent, finds that hotel in the cached list, themes the views, and may start an image slider,
 * load the logo and show a promotion dialog. The explore button, or a tap on the slider, saves the
 * hotel as selected, opens the main screen and finishes this activity. If the device language
 * differs from the language the hotel list was last fetched in, the list is fetched again first,
 * and the hotel is replaced by its fresh copy.
 */
package done.webee.ui.hotel_selection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.constant.Done;
import done.webee.constant.ScreenNames;
import done.webee.custom_view.NoSwipePager;
import done.webee.data.RemoteDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.ui.cart.CartManager;
import done.webee.ui.hotel_group_list.HotelGroupListActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.promotion.PromotionData;
import done.webee.ui.promotion.PromotionDialog;
import done.webee.util.DeviceUtils;
import done.webee.util.LocaleHelper;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotelSelectionActivity extends JesusActivity {

    /**
     * Read from the intent in handleData and sent back to the service response in fetchHotels to
     * pick the matching hotel.
     */
    private String hotelId;
    private Hotel hotel;

    @BindView(R.id.textview_hotel_selection_change_hotel)
    TextView changeHotelTextView;

    @BindView(R.id.button_fast_login)
    ImageView qrCodeButton;

    @BindView(R.id.imageview_hotel_selection_hotel_logo)
    ImageView hotelLogoImageView;

    @BindView(R.id.hotel_selection_loading)
    AVLoadingIndicatorView loadingIndicatorView;

    @BindView(R.id.pager_hotel_selection)
    NoSwipePager pager;

    /**
     * Starts false and sets the direction the slider timer moves. It becomes true once the pager
     * is back on page 0.
     */
    private boolean isPagingSwipeCompleted;

    /**
     * Created only when the slider starts, so onDestroy checks it for null before cancelling.
     */
    private Timer timer;

    @BindView(R.id.button_hotel_selection_explore_hotel)
    Button exploreButton;

    /**
     * A boxed value from the intent, unboxed when updateVisibility picks the change-hotel link's
     * visibility.
     */
    private Boolean isHotelGroup;

    @BindView(R.id.container_background)
    RelativeLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // handleData must run first, because the following steps read hotel and isHotelGroup. If
        // checkWelcomeScreen finishes the activity, the rest of onCreate still runs.
        super.onCreate(savedInstanceState);
        handleData();
        checkWelcomeScreen();
        applyTheme();
        updateVisibility();

        // When the stored redeem code equals this literal, no slider starts and the background
        // gets a fixed colour instead.
        if (!LocalDataManager.getRedeemCode().equals("572572")) {
            startSlider();
        } else {
            container.setBackgroundColor(getColor(R.color.olso_blue));
        }

        if (hotel != null) {
            hotelId = hotel.id;
            loadHotelLogo();
        }

        setScreenName(ScreenNames.EXPLORE_HOTEL_SCREEN.name());

        // The static flag on HotelGroupListActivity is set before the dialog is shown, so this
        // screen shows the promotion only while the flag is still false, and an inactive promotion
        // leaves the flag unchanged.
        if (!HotelGroupListActivity.isShowedPromotionPopUp) {
            Config config = LocalDataManager.getConfig();
            if (config != null) {
                PromotionData promotionData = config.promotionData;
                if (promotionData != null && promotionData.isActive) {
                    HotelGroupListActivity.isShowedPromotionPopUp = true;
                    PromotionDialog.newInstance(promotionData).show(getSupportFragmentManager(), "");
                }
            }
        }
    }

    @OnClick(R.id.textview_hotel_selection_change_hotel)
    public void onClickChangeHotel() {
        // Going back to the hotel list also empties the cart, so nothing from this hotel stays in
        // it.
        onBackPressed();
        CartManager.getInstance().clear();
    }

    @OnClick(R.id.button_fast_login)
    public void onClickFastLogin() {
        Navigator.openCamera(this);
    }

    @OnClick(R.id.layout_hotel_selection_container)
    public void onClickSlider() {
        // A tap anywhere on the slider container works the same as the explore button.
        onClickExploreHotelButton();
    }

    @OnClick(R.id.button_hotel_selection_explore_hotel)
    public void onClickExploreHotelButton() {
        // The button stays disabled until the fetch fails or responds, or until proceedToHome
        // enables it again, which blocks repeated taps.
        exploreButton.setEnabled(false);
        if (hasLanguageChanged()) {
            fetchHotels();
        } else {
            proceedToHome();
        }
    }

    private boolean hasLanguageChanged() {
        // Compares the language recorded at the last hotel list fetch with the device language.
        // For example, a list fetched in "en" on a device now set to "tr" triggers a new fetch.
        String serviceCallLanguage = Done.HOTEL_LIST_SERVICE_CALL_LANGUAGE;
        return !serviceCallLanguage.equals(DeviceUtils.getLanguage());
    }

    private void loadHotelLogo() {
        String logoUrl = hotel.welcomeLogo;
        if (!TextUtils.isEmpty(logoUrl)) {
            PicassoUtils.loadImage(this, logoUrl, hotelLogoImageView);
        }
    }

    private void checkWelcomeScreen() {
        // With isHideWelcomeScreen set, the screen goes straight to the main screen during
        // onCreate and finishes itself.
        Config config = LocalDataManager.getConfig();
        if (config != null) {
            if (config.isHideWelcomeScreen) {
                proceedToHome();
            }
        }
    }

    private void fetchHotels() {
        // The language is recorded before the request is sent, so a failed request still counts as
        // done in that language for the next hasLanguageChanged check.
        Done.HOTEL_LIST_SERVICE_CALL_LANGUAGE = LocaleHelper.getPersistedLanguage(this);
        setLoading(true);
        RemoteDataManager.getInstance()
                .getHotels()
                .enqueue(new Callback<List<Hotel>>() {
                    @Override
                    public void onFailure(Call<List<Hotel>> call, Throwable t) {
                        // On failure the user stays on this screen with the button enabled again,
                        // and the cached list is left unchanged.
                        t.printStackTrace();
                        setLoading(false);
                        exploreButton.setEnabled(true);
                    }

                    @Override
                    public void onResponse(Call<List<Hotel>> call, Response<List<Hotel>> response) {
                        // On an unsuccessful response or a null body the button is enabled again and
                        // no navigation happens.
                        setLoading(false);
                        exploreButton.setEnabled(true);
                        if (response.isSuccessful()) {
                            List<Hotel> hotelList = response.body();
                            if (hotelList != null) {
                                // The fetched list replaces the cache. The loop then swaps in the
                                // freshly fetched copy of the current hotel, matched by id, so
                                // that copy is what gets saved as selected.
                                LocalDataManager.saveHotelList(hotelList);
                                for (Hotel hotel : hotelList) {
                                    if (hotelId.equals(hotel.id)) {
                                        hotelId = hotel.id;
                                        HotelSelectionActivity.this.hotel = hotel;
                                    }
                                }

                                // after service call is complete handle navigation..

                                proceedToHome();
                            }
                        }
                    }
                });
    }

    private void proceedToHome() {
        // The hotel is saved as selected before the main screen opens. The null check on
        // exploreButton lets this run from checkWelcomeScreen in onCreate as well as from a click.
        LocalDataManager.saveSelectedHotel(hotel);
        Navigator.openMain(this);
        finish();
        if (exploreButton != null) {
            exploreButton.setEnabled(true);
        }
    }

    private void updateVisibility() {
        // The change-hotel link shows only for hotel groups, and the QR button only when QR is
        // active.
        setLoading(false);
        changeHotelTextView.setVisibility(isHotelGroup ? View.VISIBLE : View.GONE);
        qrCodeButton.setVisibility(!LocalDataManager.isQrActive() ? View.GONE : View.VISIBLE);
    }

    /**
     * The pager goes back and forth through the pages every 10 s, starting after 10 s. The timer
     * is cancelled in onDestroy.
     */
    private void startSlider() {
        // The slider starts only when the hotel has at least one slider image, so with no hotel or
        // no images no timer is created.
        List<String> list = hotel != null ? hotel.slider : null;
        if (list != null && list.size() > 0) {
            HotelSelectionAdapter adapter = new HotelSelectionAdapter(this, hotel.slider);
            pager.setAdapter(adapter);
            // Swiping is disabled, so only the timer changes pages.
            pager.setPagingEnabled(false);
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                // moves forward until the last page, then back to the first one
                private void slide() {
                    // Trace with 3 pages. On the first tick the pager is on page 0 and the flag is
                    // false, so it moves to page -1, which the pager clamps to 0, and the flag
                    // becomes true. The next ticks move to 1 and then 2. On page 2, the last page,
                    // it steps back to 1 and sets the flag to false. The next tick moves to 0 and
                    // sets the flag to true again, and the cycle repeats.
                    if (pager.getCurrentItem() == hotel.slider.size() - 1 ||
                            !isPagingSwipeCompleted) {
                        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                        isPagingSwipeCompleted = (pager.getCurrentItem() == 0);
                    } else {
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                }

                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the page change is
                    // posted to the UI thread.
                    runOnUiThread(() -> slide());
                }
            }, 10000, 10000);
        }
    }

    private void applyTheme() {
        // Both the loading indicator and the QR button take the secondary generic colour from
        // local data.
        loadingIndicatorView.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        qrCodeButton.setBackgroundColor(LocalDataManager.getGenericColorSecondary());

        // This redeem code gives a fixed button label. A non-empty label from the hotel is set
        // afterwards and so overrides it.
        if (LocalDataManager.getRedeemCode().equals("304304")) {
            exploreButton.setText("KEŞFET");
        }

        if (hotel != null) {
            if (!TextUtils.isEmpty(hotel.exploreHotelButtonText)) {
                exploreButton.setText(hotel.exploreHotelButtonText);
            }
        }
    }

    private void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingIndicatorView.smoothToShow();
        } else {
            loadingIndicatorView.smoothToHide();
        }
    }

    private void handleData() {
        // The loop keeps the last hotel in the cached list whose id matches. If none matches,
        // hotel stays null.
        hotelId = Parcels.unwrap(getIntent().getParcelableExtra("hotel_selection_hotel_data"));
        List<Hotel> allHotels = LocalDataManager.getHotelList();
        for (Hotel hotel : allHotels) {
            if (hotel.id.equals(hotelId)) {
                this.hotel = hotel;
            }
        }
        isHotelGroup = Parcels.unwrap(getIntent().getParcelableExtra("hotel_selection_is_hotel_group"));
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, so no further slide is posted for a
        // destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hotel_selection;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        // The toolbar appears only when the temporary hotel list has at least one entry.
        return LocalDataManager.getTempHotelList() != null && LocalDataManager.getTempHotelList().size() > 0;
    }

    @Override
    protected int navigationColor() {
        return getResources().getColor(R.color.white);
    }
}
