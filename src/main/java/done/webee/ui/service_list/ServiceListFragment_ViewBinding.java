/*
 * Connects a ServiceListFragment to its layout: the constructor finds the Epoxy list and the
 * swipe-to-refresh container by id and stores them in the fragment's fields, and unbind clears
 * both fields again.
 */
package done.webee.ui.service_list;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;

public class ServiceListFragment_ViewBinding implements Unbinder {
  private ServiceListFragment target;

  public ServiceListFragment_ViewBinding(ServiceListFragment target, View source) {
    this.target = target;

    target.serviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_list, "field 'serviceListRecyclerView'", EpoxyRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_service_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceListFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceListRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
