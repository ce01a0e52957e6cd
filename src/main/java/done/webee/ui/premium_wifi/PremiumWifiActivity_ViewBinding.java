/*
 * Binds the premium Wi-Fi activity's recycler view, loading indicator and loading container from
 * the inflated layout, after calling the base activity binding's constructor.
 */
package done.webee.ui.premium_wifi;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class PremiumWifiActivity_ViewBinding extends JesusActivity_ViewBinding {
  private PremiumWifiActivity target;

  public PremiumWifiActivity_ViewBinding(PremiumWifiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.premiumWifiRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleriew_premium_wifi, "field 'premiumWifiRecyclerView'", SimpleRecyclerView.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
