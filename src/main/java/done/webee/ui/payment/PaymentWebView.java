/*
 * Loads the payment page in a WebView and lets page scripts read the parcelled Purchase through a
 * JavaScript bridge named WeBee. The bridge answers only while the current page shares the payment
 * URL's scheme, host and port. Page-start and page-finish callbacks track currentPageUrl and
 * toggle the loading overlay, and each finished URL's simulate parameter decides the outcome. A
 * success value triggers a server check, where only a matching paid request leads to the success
 * screen and an OnFinishPayment event. A fail value, or any other result of that check, shows a
 * failure dialog that closes the activity.
 */
package done.webee.ui.payment;

import done.webee.data.network.Hosts;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Request;
import done.webee.event.OnFinishPayment;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.ControlUtils;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class PaymentWebView extends JesusActivity {

    @BindView(R.id.webview_payment)
    WebView webView;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Set only when the intent carries purchase_data.
     */
    Purchase purchase;

    /**
     * Recorded by setupWebView; isPaymentPage compares each loaded page's origin against it.
     */
    private String paymentUrl;

    /**
     * volatile because the WebView client writes it on the UI thread, while bridge methods read it
     * on the JavaScript binding thread.
     */
    private volatile String currentPageUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_webview;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLoadingColor();
        handleData();
        // handleData runs before setupWebView so purchase is already set when page scripts first
        // call the bridge.
        setupWebView(Hosts.resolve("https://pay.example/payment/payment_start.php"));
    }

    private void applyLoadingColor() {
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    private void showLoading() {
        containerLoading.setVisibility(View.VISIBLE);
        loading.show();
    }

    private void hideLoading() {
        loading.hide();
        containerLoading.setVisibility(View.GONE);
    }

    private void handleData() {
        if (getIntent().hasExtra("purchase_data")) {
            this.purchase = Parcels.unwrap(getIntent().getParcelableExtra("purchase_data"));
        }
    }

    private boolean isPaymentPage() {
        // Copied once so the null check and the parsing both see the same value, even if a page
        // callback replaces it meanwhile.
        String pageUrl = currentPageUrl;
        if (pageUrl == null || paymentUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri payment = Uri.parse(paymentUrl);
        // Scheme and host are compared case-insensitively, and path and query are ignored. getPort
        // returns -1 when no port is written, so a page URL with an explicit :443 and a payment
        // URL without one give 443 and -1 and do not match.
        return page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(payment.getScheme())
                && page.getHost() != null
                && page.getHost().equalsIgnoreCase(payment.getHost())
                && page.getPort() == payment.getPort();
    }

    private void setupWebView(String url) {
        this.paymentUrl = url;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Exposes WebAppInterface to page scripts as window.WeBee.
        webView.addJavascriptInterface(new PaymentWebView.WebAppInterface(), "WeBee");
        // Turns off the HTTP cache so each load fetches the page again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Updated on both start and finish, so during a redirect chain the origin check
                // follows the page currently loading.
                currentPageUrl = url;
                // Every finished page, redirects included, is checked for a result parameter.
                handleRedirectUrl(url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentPageUrl = url;
                showLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hides the overlay so a failed load does not leave the spinner showing.
                hideLoading();
            }
        });
    }

    /**
     * Bridge methods run on a background thread. The card and order getters return Purchase fields
     * only while isPaymentPage holds and null otherwise; getLanguage answers on any page.
     */
    public class WebAppInterface {
        WebAppInterface() {}

        @android.webkit.JavascriptInterface
        public String getExpirationDate() {
            return isPaymentPage() ? purchase.expirationDate : null;
        }

        @android.webkit.JavascriptInterface
        public String getCardHolderName() {
            return isPaymentPage() ? purchase.cardHolderName : null;
        }

        @android.webkit.JavascriptInterface
        public String getCvv() {
            return isPaymentPage() ? purchase.cvv : null;
        }

        @android.webkit.JavascriptInterface
        public String getOrderId() {
            return isPaymentPage() ? purchase.orderId : null;
        }

        @android.webkit.JavascriptInterface
        public String getCardNumber() {
            return isPaymentPage() ? purchase.cardNumber : null;
        }

        @android.webkit.JavascriptInterface
        public String getLanguage() {
            return DeviceUtils.getLanguage();
        }
    }

    public void handleRedirectUrl(String url) {
        Uri parsedUri = Uri.parse(url);
        parsedUri.getAuthority();
        parsedUri.getPath();
        parsedUri.getScheme();
        parsedUri.getQueryParameterNames();
        // The payment page reports its result through the "simulate" query parameter.
        String simulate = parsedUri.getQueryParameter("simulate");

        // Only success and fail trigger an action; a missing or different value leaves the page as
        // it is, while a finished URL with ?simulate=success starts checkPaymentStatus.
        if (!TextUtils.isEmpty(simulate)) {
            if (simulate.equals("success")) {
                checkPaymentStatus();
            } else if(simulate.equals("fail")) {
                showFailureDialog();
            }
        }
    }

    private void showFailureDialog() {
        Delorean delorean = new Delorean();
        delorean.title = getString(R.string.message_payment_fail);
        delorean.description = getString(R.string.message_try_again_later);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.isCancelable = false;

        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        getSupportFragmentManager().beginTransaction()
                .add(deloreanDialogFragment, "")
                .commitAllowingStateLoss();
        // Either button dismisses the dialog and finishes the activity.
        deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    public void checkPaymentStatus() {
        showLoading();
        // Fetches every request for the current hotel and user, then looks for the one whose id
        // equals purchase.requestId.
        RemoteDataManager.getInstance().getRequests(HotelHelper.getHotelId(), LocalDataManager.getUserId()).enqueue(new Callback<List<Request>>() {
            @Override
            public void onResponse(Call<List<Request>> call, Response<List<Request>> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    for (Request req : response.body()) {
                        if (req.id.equals(purchase.requestId)) {
                            // A matching request that is not yet paid, for example
                            // awaiting_payment, falls through to the failure dialog after the
                            // loop.
                            if (req.orderStatus != null && req.orderStatus.equals(OrderStatus.paid.name())) {
                                // postSticky also delivers to current subscribers, so a registered
                                // PaymentActivity closes too.
                                EventBus.getDefault().postSticky(new OnFinishPayment());
                                String key = getString(R.string.label_success_uppercase);
                                String description = getString(R.string.message_payment_success);
                                // The warning stays empty unless
                                // ControlUtils.isAwaitingApprovalBooking holds for the request's
                                // service.
                                String warning = ControlUtils.isAwaitingApprovalBooking(req.service) ? getString(R.string.message_awaiting_approval_accommodation_warning) : "";
                                Navigator.openInfo(PaymentWebView.this, InfoActivity.InfoType.REQUEST_SUCCESS, key, description, getString(R.string.label_inbox_uppercase), warning);
                                finish();
                                return;
                            }
                        }
                    }
                }

                // Reached on an error response, a null body, or when no matching request is paid.
                showFailureDialog();
            }

            @Override
            public void onFailure(Call<List<Request>> call, Throwable t) {
                // A network or conversion failure takes the same failure path as an unpaid result.
                t.printStackTrace();
                hideLoading();
                showFailureDialog();
            }
        });
    }
}
