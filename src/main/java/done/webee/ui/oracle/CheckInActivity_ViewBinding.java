/*
 * Binds the four views of the check-in screen to the matching CheckInActivity fields by id, after
 * the parent binding has handled the shared views.
 */
package done.webee.ui.oracle;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class CheckInActivity_ViewBinding extends JesusActivity_ViewBinding {
  private CheckInActivity target;

  public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view has another
    // type; the quoted field name appears in that error.
    target.checkInRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_oracle_check_in, "field 'checkInRecyclerView'", SimpleRecyclerView.class);
    target.checkInButton = Utils.findRequiredViewAsType(source, R.id.button_check_in_action, "field 'checkInButton'", Button.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
