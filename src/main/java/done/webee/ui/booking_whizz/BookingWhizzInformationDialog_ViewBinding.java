/*
 * Connects BookingWhizzInformationDialog to its inflated view. It finds the email field, both
 * buttons and the loading indicator by id, and routes button clicks to onClickContinueButton and
 * onClickSkipButton through debouncing listeners. unbind reverses all of this, clearing the fields
 * and click listeners, and can run only once.
 */
package done.webee.ui.booking_whizz;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;

public class BookingWhizzInformationDialog_ViewBinding implements Unbinder {
  private BookingWhizzInformationDialog target;

  /**
   * The two button views are kept so unbind can remove their click listeners later.
   */
  private View actionButtonView;

  private View skipButtonView;

  public BookingWhizzInformationDialog_ViewBinding(BookingWhizzInformationDialog target,
      View source) {
    this.target = target;

    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_bookingwhizz_information_email, "field 'emailEditText'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_bookingwhizz_information_action, "field 'actionButton' and method 'onClickContinueButton'");
    target.actionButton = Utils.castView(view, R.id.button_bookingwhizz_information_action, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // first one, so a fast double tap triggers just one validation.
    actionButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickContinueButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bookingwhizz_information_skip, "field 'skipButton' and method 'onClickSkipButton'");
    target.skipButton = Utils.castView(view, R.id.button_bookingwhizz_information_skip, "field 'skipButton'", Button.class);
    skipButtonView = view;
    skipButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSkipButton();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.bookingwhizz_loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    BookingWhizzInformationDialog target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.actionButton = null;
    target.skipButton = null;
    target.loading = null;

    // Clearing each listener before dropping the reference stops the view from holding onto the
    // dialog through its listener.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
