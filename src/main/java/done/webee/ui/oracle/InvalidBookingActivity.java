/*
 * Lists the signed-in user's bookings for the current hotel whose status is invalid_booking. A
 * load starts in onCreate, on each swipe refresh and on each OnRefreshStayListEvent. Each load
 * fetches all bookings, and a non-empty successful result replaces the list with only the invalid
 * ones. The activity stays registered on the default EventBus from onCreate until onDestroy.
 */
package done.webee.ui.oracle;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.event.OnRefreshStayListEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.ui.stay_list.StayCell;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvalidBookingActivity extends JesusActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swiperefresh_stay_list)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview_booking)
    SimpleRecyclerView bookingRecyclerView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * The swipe spinner and the overlay indicator both use the secondary color.
     */
    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    private void showRefreshing(boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    private void showLoading(boolean show) {
        if (show) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * When no user is signed in nothing is requested, so neither indicator is shown and the list
     * keeps its current rows.
     */
    private void loadData() {
        if (ControlUtils.isUserSignedIn()) {
            loadInvalidBookings(UserDataManager.getLoginToken(), HotelHelper.getHotelId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration comes before loadData. Because the subscriber is sticky, a sticky event
        // that was already posted is delivered at registration and can start a load ahead of the
        // explicit one.
        EventBus.getDefault().register(this);
        setupRefresh();
        loadData();
    }

    private void loadInvalidBookings(String userToken, String hotelId) {
        // Both the swipe spinner and the overlay are shown here, and both callbacks hide them
        // before anything else.
        showRefreshing(true);
        showLoading(true);
        RemoteDataManager
            .getInstance()
            .getBookings(hotelId, userToken)
            .enqueue(new Callback<List<Booking>>() {
                @Override
                public void onResponse(Call<List<Booking>> call, Response<List<Booking>> response) {
                    showRefreshing(false);
                    showLoading(false);

                    // A failed, null or empty response leaves the previous list untouched, since
                    // showBookings is not called.
                    if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                        showBookings(response.body());
                    }
                }

                @Override
                public void onFailure(Call<List<Booking>> call, Throwable t) {
                    showRefreshing(false);
                    showLoading(false);
                }
            });
    }

    private void showBookings(List<Booking> bookings) {

        // Clearing first makes each load replace the rows instead of appending; if no booking has
        // the invalid status, the list ends up empty.
        bookingRecyclerView.removeAllCells();
        List<SimpleCell> cells = new ArrayList<>();
        for (Booking booking : bookings) {
            StayCell stayCell = new StayCell(booking);

            // The status is compared with the enum constant's name, so only an exact,
            // case-sensitive match is kept.
            if (booking.status.equals(BookingStatus.invalid_booking.name())) {
                cells.add(stayCell);
            }
        }
        bookingRecyclerView.addCells(cells);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Delivered on the main thread, so this load starts on the UI thread like the other triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshStayListEvent(OnRefreshStayListEvent event) {
        loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invalid_booking;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }
}
