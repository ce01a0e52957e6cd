/*
 * Binds ElektraCheckOutActivity's loading indicator, its container and the check-out button after
 * JesusActivity_ViewBinding has done its own binding. Debounced button clicks go to
 * onClickActionButton, and the button is also kept in viewCheckOutButton.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ElektraCheckOutActivity_ViewBinding extends JesusActivity_ViewBinding {
  private ElektraCheckOutActivity target;

  private View viewCheckOutButton;

  public ElektraCheckOutActivity_ViewBinding(final ElektraCheckOutActivity target, View source) {
    // Java requires the super call to come first, so the base class bindings are made before
    // these.
    super(target, source);

    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_check_out_action, "field 'checkOutButton' and method 'onClickActionButton'");
    target.checkOutButton = Utils.castView(view, R.id.button_check_out_action, "field 'checkOutButton'", Button.class);
    viewCheckOutButton = view;
    // Rapid repeat taps are ignored, so a double tap starts one check-out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActionButton();
      }
    });
  }
}
