/*
 * Binds PaymentWebView's web view, loading indicator and its container after the JesusActivity
 * base bindings. Utils.findRequiredViewAsType fails when the layout lacks a view with that id or
 * its type differs.
 */
package done.webee.ui.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class PaymentWebView_ViewBinding extends JesusActivity_ViewBinding {
private PaymentWebView target;

public PaymentWebView_ViewBinding(PaymentWebView target, View source) {
super(target, source);

this.target = target;

target.webView = Utils.findRequiredViewAsType(source, R.id.webview_payment, "field 'webView'", WebView.class);
target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
}
}
