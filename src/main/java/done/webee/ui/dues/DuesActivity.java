/*
 * Shows the signed-in user's dues for the selected stay in a pull-to-refresh list. onCreate binds
 * the views, sets the refresh listener, builds the recycler with a DuesController and then loads.
 * Each load or swipe fetches BaseDues asynchronously through RemoteDataManager, using the hotel
 * id, stay id and user id. A successful body is kept in the dues field and pushed to the
 * controller; errors show a toast and stop the spinner. The activity is also the controller's
 * AdapterCallbacks, opening the dues payment URL in a web view.
 */
package done.webee.ui.dues;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.BaseDues;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AlerterUtils;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuesActivity extends JesusActivity implements
    SwipeRefreshLayout.OnRefreshListener, AdapterCallbacks {

    @BindView(R.id.recyclerview_dues)
    EpoxyRecyclerView duesRecyclerView;
    @BindView(R.id.swiperefresh_dues)
    SwipeRefreshLayout swipeRefreshLayout;
    DuesController duesController;
    /**
     * Holds the last fetched dues. It survives failed refreshes so the list can be rebuilt from
     * it, and the payment URL is read from it.
     */
    BaseDues dues;

    @Override
    protected int getLayout() {
        return R.layout.activity_due;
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
        // Must run before the listener and recycler setup below, because those use the bound
        // views, which are null until binding.
        ButterKnife.bind(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());
        setupRecycler();
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        duesRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(duesRecyclerView.getContext(),
            layoutManager.getOrientation());
        duesRecyclerView.addItemDecoration(dividerItemDecoration);
        // Keeps up to 100 offscreen row views cached instead of recycling them.
        duesRecyclerView.setItemViewCacheSize(100);
        // The activity is passed twice: as the context for strings and as the callback that the
        // header's payment button calls.
        duesController = new DuesController(this, this);
        duesRecyclerView.setController(duesController);
    }

    private void loadData() {
        // Without a signed-in user, no request is made.
        if (ControlUtils.isUserSignedIn()) {
            getDues();
        }
    }

    private void getDues() {
        swipeRefreshLayout.setRefreshing(true);
        RemoteDataManager.getInstance().getBaseDues(HotelHelper.getHotelId(),
            LocalDataManager.getSelectedStay().id, LocalDataManager.getUserId())
            .enqueue(new Callback<BaseDues>() {
                @Override
                public void onResponse(Call<BaseDues> call, Response<BaseDues> response) {
                    if (response.isSuccessful()) {
                        // A successful response with no body sets dues to null, and bindData then
                        // only stops the spinner.
                        dues = response.body();
                        bindData();
                    } else {
                        // On an HTTP error the old dues, if any, are handed back to the
                        // controller.
                        onFailureRequestList(getString(R.string.message_generic_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseDues> call, Throwable t) {
                    t.printStackTrace();
                    onFailureRequestList(getString(R.string.message_generic_error));
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
    }

    private void bindData() {
        showRefreshing(false);
        if (dues == null) {
            return;
        }
        duesController.setData(dues);
    }

    private void showRefreshing(boolean show) {
        // Turns the spinner on only when show is true and it is currently off. In every other
        // case, including show true while already spinning, the spinner is set off.
        if (!swipeRefreshLayout.isRefreshing() && show) {
            swipeRefreshLayout.setRefreshing(true);
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onFailureRequestList(String message) {
        AlerterUtils.showToast(this, message);
        swipeRefreshLayout.setRefreshing(false);
        if (dues != null) {
            duesController.setData(dues);
        }
    }

    @Override
    public void onPaymentButtonClicked() {
        Navigator.openWebView(this, dues.paymentUrl);
    }
}
