/*
 * Shows the premium Wi-Fi screen: a header cell with the dashboard's title and subtitle (or fixed
 * text when they are empty) and an action cell whose click requests premium Wi-Fi for the selected
 * stay. The request runs asynchronously through Retrofit while a loading overlay is shown and the
 * button is disabled, and both are undone when the call returns. A successful response closes this
 * screen and opens the info screen with the result message. An HTTP error closes it and opens an
 * error info screen, while a network failure opens the error screen but leaves this one open.
 */
package done.webee.ui.premium_wifi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Dashboard;
import done.webee.data.model.PremiumWifiRes;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.page_header.PageHeaderCell;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.ui.service_detail.action.ActionCell;
import done.webee.ui.service_detail.action.ActionModel;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class PremiumWifiActivity extends JesusActivity {

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loadingIndicatorView;
    @BindView(R.id.recycleriew_premium_wifi)
    SimpleRecyclerView premiumWifiRecyclerView;

    /**
     * The callbacks run after the call completes, so every branch first hides the loading overlay
     * and re-enables the button to undo the state set here.
     */
    private void requestPremiumWifi(final String bookingId, final Button button) {
        setLoading(true);
        button.setEnabled(false);
        RemoteDataManager.getInstance().getPremiumWifi(bookingId).enqueue(new Callback<PremiumWifiRes>() {
            @Override
            public void onResponse(Call<PremiumWifiRes> call, Response<PremiumWifiRes> response) {
                setLoading(false);
                button.setEnabled(true);
                if (response.isSuccessful()) {
                    // finish() is called before the info screen opens, so a successful response
                    // with an empty body closes the screen without showing anything.
                    finish();
                    PremiumWifiRes res = response.body();
                    if (res != null) {
                        showRequestSuccess(res.result);
                    }
                } else {
                    finish();
                    showRequestError();
                }
            }

            @Override
            public void onFailure(Call<PremiumWifiRes> call, Throwable t) {
                setLoading(false);
                button.setEnabled(true);
                // Unlike the HTTP error branch, this path does not call finish(), so the user
                // stays here and can tap the re-enabled button again.
                t.printStackTrace();
                showRequestError();
            }
        });
    }

    private void setupViews() {
        loadingIndicatorView.setIndicatorColor(LocalDataManager.getGenericColorPrimary());

        // The dashboard entry may be missing or have empty fields. Title and subtitle each fall
        // back to their own default independently, so a dashboard with a title but no subtitle
        // shows its own title with the default subtitle.
        Dashboard dashboard = HotelHelper.findDashboardByModule(ModuleType.premium_wifi);

        String title = "";
        String subtitle = "";
        if (dashboard != null) {
            title = dashboard.title;
            subtitle = dashboard.subTitle;
        }

        if (TextUtils.isEmpty(title)) {
            title = "FREE PREMIUM\nWi-Fi FOR MOBILE USER";
        }

        if (TextUtils.isEmpty(subtitle)) {
            subtitle = "Bandwidth: Up to 20Mbps\nData Transfer: unlimited\nDuration: Free as long as you actively using our mobile application";
        }

        PageHeaderModel model = new PageHeaderModel(title, subtitle, R.drawable.ic_premium_wifi);
        PageHeaderCell cell = new PageHeaderCell(model);
        premiumWifiRecyclerView.addCells(cell);

        ActionModel actionModel = new ActionModel(getString(R.string.label_request_free_premium_wifi_uppercase));
        ActionCell actionCell = new ActionCell(actionModel);
        actionCell.setOnActionClickListener(button -> onRequestClicked(button));
        premiumWifiRecyclerView.addCell(actionCell);
    }

    /**
     * Without a selected stay the click does nothing: no request, no loading state, no message.
     */
    private void onRequestClicked(Button button) {
        String bookingId = "";
        if (LocalDataManager.getSelectedStay() != null) {
            bookingId = LocalDataManager.getSelectedStay().id;

            requestPremiumWifi(bookingId, button);
        }
    }

    private void showRequestError() {
        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_FAIL
                , getString(R.string.label_warning_uppercase)
                , getString(R.string.message_generic_error)
                , ""
                , "");
    }

    /**
     * Uses the same title fallback as the header, so the success screen title matches it. The
     * button label is the inbox label and the last argument is empty.
     */
    private void showRequestSuccess(String message) {
        Dashboard dashboard = HotelHelper.findDashboardByModule(ModuleType.premium_wifi);
        String title = "";
        if (dashboard != null) {
            title = dashboard.title;
        }

        if (TextUtils.isEmpty(title)) {
            title = "FREE PREMIUM\nWi-Fi FOR MOBILE USER";
        }

        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_SUCCESS
                , title
                , message
                , getString(R.string.label_inbox_uppercase)
                , "");
    }

    /**
     * When hiding, the indicator starts its smooth hide and the container is then removed from
     * layout at once.
     */
    private void setLoading(boolean showLoading) {
        if (showLoading) {
            containerLoading.setVisibility(View.VISIBLE);
            loadingIndicatorView.smoothToShow();
        } else {
            loadingIndicatorView.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_premium_wifi;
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
        return LocalDataManager.getGenericColorPrimary();
    }

}
