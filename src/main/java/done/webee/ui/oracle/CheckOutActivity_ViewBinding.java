/*
 * Binds the four views of the check-out screen to the matching CheckOutActivity fields by id,
 * after the parent binding has handled the shared views.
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

public class CheckOutActivity_ViewBinding extends JesusActivity_ViewBinding {
  private CheckOutActivity target;

  public CheckOutActivity_ViewBinding(CheckOutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view has another
    // type; the quoted field name appears in that error.
    target.checkOutRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_oracle_checkout, "field 'checkOutRecyclerView'", SimpleRecyclerView.class);
    target.checkOutButton = Utils.findRequiredViewAsType(source, R.id.button_check_out_action, "field 'checkOutButton'", Button.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
