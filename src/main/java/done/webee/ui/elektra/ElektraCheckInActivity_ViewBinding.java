/*
 * Wires an ElektraCheckInActivity to its view tree. The constructor finds the loading indicator,
 * its container and the check-in button in source and stores them in the activity's fields. It
 * also sends debounced button clicks to onClickCheckInButton. unbind undoes this and may be called
 * only once.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;

public class ElektraCheckInActivity_ViewBinding implements Unbinder {
  private ElektraCheckInActivity target;

  /**
   * Kept separately because unbind nulls target.checkInButton before it removes the button's
   * listener.
   */
  private View viewCheckInButton;

  public ElektraCheckInActivity_ViewBinding(final ElektraCheckInActivity target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_check_in_action, "field 'checkInButton' and method 'onClickCheckInButton'");
    target.checkInButton = Utils.castView(view, R.id.button_check_in_action, "field 'checkInButton'", Button.class);
    viewCheckInButton = view;
    // Repeated taps in quick succession are ignored, so a double tap calls onClickCheckInButton
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckInButton();
      }
    });
  }

  @Override
  public void unbind() {
    ElektraCheckInActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.containerLoading = null;
    target.checkInButton = null;

    viewCheckInButton.setOnClickListener(null);
    viewCheckInButton = null;
  }
}
