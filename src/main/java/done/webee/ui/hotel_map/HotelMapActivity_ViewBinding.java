/*
 * Fills HotelMapActivity's list, loading indicator and loading container from the source view by
 * id, after JesusActivity_ViewBinding binds its own fields. No unbind is declared here, so nothing
 * in this class clears these three fields.
 */
package done.webee.ui.hotel_map;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class HotelMapActivity_ViewBinding extends JesusActivity_ViewBinding {
  private HotelMapActivity target;

  public HotelMapActivity_ViewBinding(HotelMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EpoxyRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
