/*
 * Wires the missing-information dialog to its layout. The constructor looks up seven views in the
 * given root and stores them in the dialog's fields. It attaches debounced click handlers to the
 * check-in date field and the two buttons, and keeps those three views so unbind can detach them.
 * unbind reverses all of this and may run only once; a second call throws.
 */
package done.webee.ui.oracle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;

public class OracleMissingInformationDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as released.
   */
  private OracleMissingInformationDialog target;

  /**
   * The check-in, action and skip views are kept here because unbind nulls the dialog's fields
   * first and still needs these views to clear their listeners.
   */
  private View checkInDateView;

  private View actionButtonView;

  private View skipButtonView;

  public OracleMissingInformationDialog_ViewBinding(final OracleMissingInformationDialog target, View source) {
    this.target = target;

    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_oracle_missing_information_email, "field 'emailEditText'", MaterialEditText.class);
    target.roomNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_oracle_missing_information_room_number, "field 'roomNumberEditText'", MaterialEditText.class);
    View view;
    // If the id is missing from the layout, the lookup fails with an error naming the field and
    // method in this text; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.edittext_oracle_missing_information_check_in_date, "field 'checkInEditText' and method 'onClickCheckInDate'");
    target.checkInEditText = Utils.castView(view, R.id.edittext_oracle_missing_information_check_in_date, "field 'checkInEditText'", MaterialEditText.class);
    checkInDateView = view;
    // The listener captures the dialog, so a tap calls onClickCheckInDate, and the debouncing base
    // class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckInDate();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_oracle_missing_information_title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_oracle_missing_information_action, "field 'actionButton' and method 'onClickContinueButton'");
    target.actionButton = Utils.castView(view, R.id.button_oracle_missing_information_action, "field 'actionButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinueButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_oracle_missing_information_skip, "field 'skipButton' and method 'onClickSkipButton'");
    target.skipButton = Utils.castView(view, R.id.button_oracle_missing_information_skip, "field 'skipButton'", Button.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSkipButton();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.oracle_loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    OracleMissingInformationDialog target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.roomNumberEditText = null;
    target.checkInEditText = null;
    target.titleTextView = null;
    target.actionButton = null;
    target.skipButton = null;
    target.loading = null;

    // Detaching the listeners drops their references to the dialog, so these views no longer keep
    // it reachable.
    checkInDateView.setOnClickListener(null);
    checkInDateView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
