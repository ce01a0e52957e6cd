/*
 * Fills the title, loading indicator and loading container fields of GuestListActivity from its
 * layout after the base binding, and registers no click handlers.
 */
package done.webee.ui.fast_checkin.guest_list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class GuestListActivity_ViewBinding extends JesusActivity_ViewBinding {
  private GuestListActivity target;

  public GuestListActivity_ViewBinding(GuestListActivity target, View source) {
    // Base views are bound first, then the three screen-specific ones; a missing id or a wrong
    // type throws.
    super(target, source);
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_guest_list_title, "field 'titleTextView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
