/*
 * ButterKnife binding that looks up StayListActivity's five views by id in the inflated layout and
 * assigns them to its annotated fields.
 */
package done.webee.ui.stay_list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class StayListActivity_ViewBinding extends JesusActivity_ViewBinding {
  private StayListActivity target;

  public StayListActivity_ViewBinding(StayListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. A
    // layout change that drops or retypes one of these views therefore fails at bind time rather
    // than later with a null field.
    target.bookingRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_booking, "field 'bookingRecyclerView'", SimpleRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_stay_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.buttonInvalidBookings = Utils.findRequiredViewAsType(source, R.id.button_invalid_bookings, "field 'buttonInvalidBookings'", TextView.class);
  }
}
