/*
 * Wires TherapyPlanConfirmationDialog's views and click handlers to its layout and undoes both on
 * unbind. The constructor looks up each view by id and assigns it to the matching field on the
 * dialog. It also attaches debounced listeners that call the confirm and close methods. The two
 * button views are kept here as well, so their listeners can still be removed after the dialog's
 * fields are cleared. unbind nulls the fields, detaches the listeners and may run only once.
 */
package done.webee.ui.lifeco_therapy;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;

public class TherapyPlanConfirmationDialog_ViewBinding implements Unbinder {
  private TherapyPlanConfirmationDialog target;

  /**
   * Held only so unbind can remove the click listener after the dialog's own field has been
   * nulled.
   */
  private View confirmationButtonView;

  private View closeButtonView;

  @UiThread
  public TherapyPlanConfirmationDialog_ViewBinding(final TherapyPlanConfirmationDialog target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_life_co_confirmation_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_life_co_confirmation_subtitle, "field 'subTitleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_life_co_confirmation_description, "field 'descriptionTextView'", TextView.class);
    // findRequiredView throws if the id is absent; the quoted text names the field and the click
    // method for that error.
    view = Utils.findRequiredView(source, R.id.button_life_co_confirmation, "field 'confirmationButton' and method 'onClickSendRequestButton'");
    target.confirmationButton = Utils.castView(view, R.id.button_life_co_confirmation, "field 'confirmationButton'", Button.class);
    confirmationButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, limiting double submission of the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendRequestButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_life_co_confirmation_close, "field 'closeButton' and method 'onClickCloseButton'");
    target.closeButton = Utils.castView(view, R.id.button_life_co_confirmation_close, "field 'closeButton'", Button.class);
    closeButtonView = view;
    // Close taps are debounced the same way as confirm taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseButton();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TherapyPlanConfirmationDialog target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.descriptionTextView = null;
    target.confirmationButton = null;
    target.closeButton = null;
    target.loading = null;
    target.containerLoading = null;

    // Removing the listeners drops the views' references to the dialog through its click handlers.
    confirmationButtonView.setOnClickListener(null);
    confirmationButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
