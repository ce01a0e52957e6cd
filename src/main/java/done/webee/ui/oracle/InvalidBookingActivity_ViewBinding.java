/*
 * Binds the four views of the invalid-booking screen onto fields of InvalidBookingActivity, after
 * the parent binding has bound its own views. Each view is looked up by id in the inflated layout.
 * ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another type, so
 * a layout change surfaces at bind time rather than as a later null field.
 */
package done.webee.ui.oracle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class InvalidBookingActivity_ViewBinding extends JesusActivity_ViewBinding {
  private InvalidBookingActivity target;

  public InvalidBookingActivity_ViewBinding(InvalidBookingActivity target, View source) {
    // The base binding runs first, so the shared JesusActivity views are in place before the
    // subclass fields are assigned.
    super(target, source);

    this.target = target;

    // The quoted text only names the field in the exception message when the lookup fails.
    target.bookingRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_booking, "field 'bookingRecyclerView'", SimpleRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_stay_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }
}
