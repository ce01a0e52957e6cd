/*
 * Attaches the service detail screen's views to its activity. The parent binding runs first, then
 * the recycler view, loading indicator and loading container are looked up by id.
 */
package done.webee.ui.service_detail;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ServiceDetailActivity_ViewBinding extends JesusActivity_ViewBinding {
  private ServiceDetailActivity target;

  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the source view or its view has a different
    // type, so the layout must keep these ids and types.
    target.serviceDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_detail, "field 'serviceDetailRecyclerView'", SimpleRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
