package done.webee.ui.event_calender;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.HotelHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hotel's activity programme, one cell per day; with a category id only that category's
 * events are shown.
 */
public class EventCalenderActivity extends JesusActivity {

    @BindView(R.id.recyclerview_event_calender)
    SimpleRecyclerView recyclerView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    private String categoryId;

    @Override
    protected int getLayout() {
        return R.layout.activity_event_calender;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        categoryId = Parcels.unwrap(getIntent().getParcelableExtra("bundle_event_calendar_event_category_id"));
        loadActivities();
    }

    private void loadActivities() {
        setLoading(true);
        RemoteDataManager.getInstance().getDailyActivities(HotelHelper.getHotelId()).enqueue(new Callback<List<DailyActivity>>() {
            @Override
            public void onResponse(Call<List<DailyActivity>> call, Response<List<DailyActivity>> response) {
                setLoading(false);
                showActivities(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<List<DailyActivity>> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
                showActivities(null);
            }
        });
    }

    private void showActivities(List<DailyActivity> dailyActivities) {
        recyclerView.removeAllCells();
        if (dailyActivities == null || dailyActivities.isEmpty()) {
            ActionableEmptyStateModel emptyStateModel = new ActionableEmptyStateModel();
            emptyStateModel.title = getString(R.string.message_not_have_activity);
            recyclerView.addCell(new ActionableEmptyStateCell(emptyStateModel));
            return;
        }
        for (DailyActivity dailyActivity : dailyActivities) {
            if (!TextUtils.isEmpty(categoryId) && dailyActivity.events != null) {
                List<Event> events = new ArrayList<>();
                for (Event event : dailyActivity.events) {
                    if (categoryId.equals(event.categoryId)) events.add(event);
                }
                dailyActivity.events = events;
            }
            recyclerView.addCell(new VerticalCalenderCell(dailyActivity));
        }
    }

    private void setLoading(boolean isLoading) {
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}
