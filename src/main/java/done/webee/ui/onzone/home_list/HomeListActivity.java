package done.webee.ui.onzone.home_list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.event.OnRefreshStayListEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.onzone.actionable_button.ActionableButtonCell;
import done.webee.ui.onzone.actionable_button.ActionableButtonModel;
import done.webee.ui.onzone.onzone_helper.OnzoneHelper;
import done.webee.ui.simple_header.SimpleHeaderCell;
import done.webee.util.AccommodationManager;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * The user's homes (bookings) at the selected site; a tap selects the home, the last cell adds one.
 * Reloads on return (e.g. from adding a home). As the initial page a selection opens main.
 */
public class HomeListActivity extends JesusActivity implements SwipeRefreshLayout.OnRefreshListener {

    SimpleRecyclerView homeRecyclerView;
    AVLoadingIndicatorView loading;
    FrameLayout containerLoading;
    SwipeRefreshLayout swipeRefreshLayout;
    boolean isInitialPage;

    @Override
    protected int getLayout() {
        return R.layout.activity_home_list;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return !isInitialPage;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Boolean initial = Parcels.unwrap(getIntent().getParcelableExtra("bundle_home_list_is_initial_page"));
        isInitialPage = initial != null && initial;
        super.onCreate(savedInstanceState);
        homeRecyclerView = findViewById(R.id.recyclerview_home);
        loading = findViewById(R.id.loading);
        containerLoading = findViewById(R.id.container_loading);
        swipeRefreshLayout = findViewById(R.id.swiperefresh_home_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    private void loadData() {
        if (!ControlUtils.isUserSignedIn()) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        setLoading(true);
        new AccommodationManager(this, false).loadAccommodations(new AccommodationManager.OnAccommodationListener() {
            @Override
            public void onSuccess(List<Booking> accommodations) {
                setLoading(false);
                showHomes(accommodations);
            }

            @Override
            public void onError(String message) {
                setLoading(false);
                showInfoDialog(getString(R.string.app_name), message);
            }
        });
    }

    private void setLoading(boolean isLoading) {
        swipeRefreshLayout.setRefreshing(false);
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }

    private void showHomes(List<Booking> homes) {
        homeRecyclerView.removeAllCells();
        List<SimpleCell> cells = new ArrayList<>();
        cells.add(new SimpleHeaderCell(new SimpleHeaderCell.SimpleHeaderModel(getString(R.string.label_my_places_uppercase), getString(R.string.message_select_your_home))));
        for (Booking home : homes) {
            HomeCell cell = new HomeCell(home);
            cell.setOnCellClickListener(this::selectHome);
            cells.add(cell);
        }
        ActionableButtonCell addCell = new ActionableButtonCell(new ActionableButtonModel(getString(R.string.label_add_home_uppercase), LocalDataManager.getGenericColorSecondary(), Color.WHITE));
        addCell.setOnClickActionButton(() -> Navigator.openAddHome(this, HotelHelper.getHotelId()));
        cells.add(addCell);
        homeRecyclerView.addCells(cells);
    }

    private void selectHome(Booking home) {
        LocalDataManager.saveSelectedAccommodationId(home.id);
        OnzoneHelper.getInstance().saveBooking(home);
        EventBus.getDefault().post(new OnRefreshStayListEvent(true));
        if (isInitialPage) Navigator.openMain(this);
        finish();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
