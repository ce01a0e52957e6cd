/*
 * Shows one offer as a scrolling list of cells: a photo slider, a summary cell, a survey-or-code
 * cell, then one cell per offer message. The offer comes from the launching intent in one of two
 * ways. It is either a whole Parcels-wrapped Offer under "offer_detail_offer_data", or an id under
 * "offer_detail_offer_id"; for an id, the hotel's offer list is fetched and the entry with that id
 * is picked. handleData runs only after super.onCreate, so the recycler view that showOffer fills
 * must already be bound by then. showError presents a DeloreanDialogFragment when a caller reports
 * a failure.
 */
package done.webee.ui.offer_detail;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.constant.ScreenNames;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Offer;
import done.webee.data.model.OfferMessage;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.delorean.DeloreanUtil;
import done.webee.ui.detail.SliderCell;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.HotelHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailActivity extends JesusActivity {
    /**
     * Assigned by OfferDetailActivity_ViewBinding from the view with id recyclerview_offer_detail;
     * every cell built by showOffer ends up here.
     */
    @BindView(R.id.recyclerview_offer_detail)
    SimpleRecyclerView offerDetailRecyclerView;

    @Override
    public int getLayout() {
        return R.layout.activity_offer_detail;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return R.color.white;
    }

    /**
     * Builds the cells in a fixed order: slider, summary, survey/code, then messages. The slider
     * gets a one-element list holding only offer.photo. addCells appends rather than replaces, so
     * each call adds another full set of cells below any earlier ones.
     */
    final void showOffer(Offer offer) {
        List<SimpleCell> cells = new ArrayList<>();
        List<String> photoUrls = new ArrayList<>();
        photoUrls.add(offer.photo);
        SliderCell sliderCell = new SliderCell(photoUrls);
        OfferSummaryCell offerSummaryCell = new OfferSummaryCell(offer);
        // This activity is handed to the summary cell as its OnPhoneCallListener, which the cell
        // passes on to ModuleNavigationHelper when its action button is tapped.
        offerSummaryCell.setOnPhoneCallClickListener(this);
        cells.add(sliderCell);
        cells.add(offerSummaryCell);
        cells.add(new OfferSurveyAndCodeCell(offer));

        // add each offer message as a cell
        if (offer.messages != null && offer.messages.size() > 0){
            for (OfferMessage offerMessage: offer.messages){
                SimpleCell cell = new OfferMessageCell(offerMessage);
                cells.add(cell);
                // The cast picks the OfferMessage-typed listener, so the lambda receives the
                // tapped cell's message item and forwards it to onMessageClicked.
                cell.setOnCellClickListener((SimpleCell.OnCellClickListener<OfferMessage>) clickedCell -> onMessageClicked(clickedCell));
            }
        }
        offerDetailRecyclerView.addCells(cells);
    }

    /**
     * A null or empty message falls back to the message_generic_error string resource. Any
     * non-empty text, such as an HTTP status message, is shown as given.
     */
    final void showError(final String errorMessage) {
        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(
                !TextUtils.isEmpty(errorMessage) ? new DeloreanUtil(this).createError(errorMessage) :
                        new DeloreanUtil(this).createErrorFromResource(R.string.message_generic_error)
        );

        deloreanDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The full-offer extra wins when both extras are present. With neither extra, or with an extra
     * that unwraps to null or an empty id, nothing is shown and no request is made.
     */
    private void handleData() {
        if ( getIntent() != null && getIntent().hasExtra("offer_detail_offer_data")) {
            Offer offer = Parcels.unwrap(getIntent().getParcelableExtra("offer_detail_offer_data"));
            if (offer != null) {
                showOffer(offer);
            }
        } else if (getIntent() != null && getIntent().hasExtra("offer_detail_offer_id")){
            String offerId = Parcels.unwrap(getIntent().getParcelableExtra("offer_detail_offer_id"));
            if (!TextUtils.isEmpty(offerId)){
                // locked and stage come from the locally selected booking's status and stage.
                // Without a selected booking both stay null and are sent as null.
                String locked=null, stage=null ;
                Booking selectedBooking = LocalDataManager.getSelectedStay();
                if(selectedBooking != null ) {
                    locked = selectedBooking.status;
                    stage = selectedBooking.stage;
                }
                // The login token is passed in the parameter named username.
                loadOfferById(offerId, HotelHelper.getHotelId(), UserDataManager.getLoginToken(), locked, stage);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        handleData();
        setScreenName(ScreenNames.OFFER_DETAIL_SCREEN.name());
    }

    /**
     * Fetches the whole offer list for the hotel asynchronously and shows every offer whose id
     * equals offerId. For example, with ids "a", "b", "c" and offerId "b", only the second offer
     * is shown. An unsuccessful response, a null or empty body, or a failure shows nothing; a
     * failure only prints its stack trace.
     */
    private void loadOfferById(String offerId, String hotelId, String username, String locked, String stage){
        RemoteDataManager.getInstance().getOffers(hotelId, username, locked, stage).enqueue(
                new Callback<List<Offer>>() {
                    @Override
                    public void onResponse(Call<List<Offer>> call, Response<List<Offer>> response) {
                        if (response.isSuccessful()) {
                            List<Offer> offers = response.body();
                            if ((offers != null) && (offers.size() != 0)) {
                                for (Offer offer: offers){
                                    if (offer.id.equals(offerId)) {
                                        showOffer(offer);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Offer>> call, Throwable t) {
                        t.printStackTrace();
                    }
                }
        );
    }

    private static void onMessageClicked(OfferMessage offerMessage){}
}
