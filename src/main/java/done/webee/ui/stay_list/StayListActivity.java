/*
 * Lists the signed-in user's stays in a pull-to-refresh list. loadData fetches bookings through
 * AccommodationManager on create, on pull-to-refresh, when an add-stay screen returns RESULT_OK,
 * and when a refresh event arrives on the EventBus. The success callback hands the bookings to
 * populateBookingList, which rebuilds every cell from scratch. While a fetch runs, both the swipe
 * spinner and the full-screen overlay show. Taps route to openPage to add a stay or to
 * openBookingDetail to edit an existing one.
 */
package done.webee.ui.stay_list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.constant.ScreenNames;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.event.OnRefreshStayListEvent;
import done.webee.event.OnRefreshStayListWithPushEvent;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AccommodationManager;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StayListActivity extends JesusActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code matched in onActivityResult; a RESULT_OK reply for it reloads the list.
     */
    public static final int ACCOMMODATION_LIST_RESULT_CODE = 2000;

    @BindView(R.id.recyclerview_booking)
    SimpleRecyclerView bookingRecyclerView;
    @BindView(R.id.loading)
    com.wang.avi.AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    @BindView(R.id.swiperefresh_stay_list)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.button_invalid_bookings)
    TextView buttonInvalidBookings;

    /**
     * Builds cells in a fixed order: the add-booking cell, then the fetched bookings whose status
     * is hotel_guest or awaiting_approval, then an empty-state cell if none qualified, then the
     * invalid bookings held in LocalDataManager. For example, fetched [hotel_guest,
     * invalid_booking] gives the add cell, one stay cell and the stored invalid ones, while
     * fetched [invalid_booking] alone gives the add cell, the empty-state cell and the stored
     * invalid ones.
     */
    private void populateBookingList(List<Booking> bookings) {
        // refresh whole list
        bookingRecyclerView.removeAllCells();
        bookingRecyclerView.removeAllViews();

        List<SimpleCell> items = new ArrayList<>();

        boolean hasUnavailableBookings = false;

        // The flag is true when an Oracle config is loaded, the stored redeem code equals this
        // fixed value, at least one booking was fetched, or Elektra is active; an empty list on
        // its own contributes false.
        AddBookingCell addBookingCell = new AddBookingCell(HotelHelper.getHotelId(),
            AccommodationManager.oracleConfig != null || LocalDataManager.getRedeemCode().equals("419442")
                || bookings.size() > 0 || LocalDataManager.getConfig().isElektraActive);
        addBookingCell.setOnClickAddStayButton(pageId -> openPage(pageId));
        items.add(addBookingCell);

        for (final Booking booking : bookings) {

            // A cell is built for every booking, but only those passing the status check below are
            // added.
            SimpleCell bookingCell = new StayCell(booking);

            // bookings without an Oracle or Lifeco reservation open the detail screen
            if (booking.oracleId == null && booking.lifecoResId == null) {
                bookingCell.setOnCellClickListener((SimpleCell.OnCellClickListener<Booking>) selectedBooking -> openBookingDetail(selectedBooking));
            }

            if (booking.status.equals(BookingStatus.hotel_guest.name()) || booking.status.equals(BookingStatus.awaiting_approval.name())) {
                hasUnavailableBookings = true;
                items.add(bookingCell);
            }

        }

        // The flag is set once any booking was shown, so the empty state appears only when none
        // were.
        if (!hasUnavailableBookings) {
            ActionableEmptyStateModel emptyStateModel = new ActionableEmptyStateModel();
            emptyStateModel.title = getString(R.string.label_add_accommodation_card_empty_state_title);
            items.add(new ActionableEmptyStateCell(emptyStateModel));
        }

        // These come from local storage rather than this fetch and are appended on every rebuild.
        for (Booking invalidBooking : LocalDataManager.getInvalidBookingList()) {
            StayCell invalidBookingCell = new StayCell(invalidBooking);
            items.add(invalidBookingCell);
        }

        bookingRecyclerView.addCells(items);
    }

    /**
     * Both callbacks hide the two loading indicators first, then either render the list or show
     * the error in an info dialog.
     */
    private void fetchAccommodations(final String token, final String website) {
        showRefreshing(true);
        setLoadingVisible(true);

        new AccommodationManager(this, true).loadAccommodations(new AccommodationManager.OnAccommodationListener() {
            @Override
            public void onSuccess(List<Booking> accommodations) {
                showRefreshing(false);
                setLoadingVisible(false);
                populateBookingList(accommodations);
            }

            @Override
            public void onError(String message) {
                showRefreshing(false);
                setLoadingVisible(false);
                StayListActivity.this.showInfoDialog(getString(R.string.app_name), message);
            }
        });
    }

    private void openPage(String pageId) {
        // The add-stay screen opens only when the location check passes; otherwise the tap does
        // nothing.
        if (ControlUtils.isLocationAvailable(this, null)) {
            Navigator.openAddStayForResult(StayListActivity.this, pageId);
        }
    }

    private void openBookingDetail(Booking booking) {

        if (LocalDataManager.getConfig().isElektraActive) {
            return;
        }

        // Only PRE_ARRIVAL or IN_STAY stays not marked invalid_booking open the add-stay screen
        // with the booking; POST_STAY or an empty stage is ignored.
        if (!TextUtils.isEmpty(booking.stage)
            && (booking.stage.equals(StayStage.IN_STAY.name()) || booking.stage.equals(StayStage.PRE_ARRIVAL.name()))
            && !booking.status.equals(BookingStatus.invalid_booking.name())) {
            Navigator.openAddStayWithBooking(StayListActivity.this, booking);
        }
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorPrimary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorPrimary());
    }

    private void setLoadingVisible(boolean visible) {
        // Showing makes the container visible before animating the indicator in; hiding animates
        // it out before removing the container from layout.
        if (visible) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        // Signed-out users get no fetch, so the list keeps whatever it already shows.
        if (ControlUtils.isUserSignedIn()) {
            fetchAccommodations(UserDataManager.getLoginToken(), HotelHelper.getHotelId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACCOMMODATION_LIST_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    loadData();
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriptions are sticky, so a refresh event posted before this registration is
        // delivered now and also calls loadData.
        EventBus.getDefault().register(this);
        setupRefresh();
        buttonInvalidBookings.setOnClickListener(v -> startActivity(new Intent(this, done.webee.ui.oracle.InvalidBookingActivity.class)));
        loadData();
        setScreenName(ScreenNames.STAY_LIST_SCREEN.name());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering refresh events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void showRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_stay_list;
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
        return LocalDataManager.getGenericColorPrimary();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Delivered on the main thread because loadData touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshStayListEvent(OnRefreshStayListEvent onRefreshStayListEvent) {
        loadData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshStayListWithPushEvent(OnRefreshStayListWithPushEvent onRefreshStayListWithPushEvent) {
        loadData();
    }
}
