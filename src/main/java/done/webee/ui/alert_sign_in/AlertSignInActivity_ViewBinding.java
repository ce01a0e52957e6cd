/*
 * Connects AlertSignInActivity's message, header and two button fields to views.
 * DebouncingOnClickListeners route clicks from sign-up, sign-in and skip to onClickSignUp,
 * onClickSignIn and onClickSkip. The skip button is found only for its click and gets no field on
 * the activity. unbind works once: it nulls the four fields and detaches the three listeners, and
 * a repeated call throws IllegalStateException.
 */
package done.webee.ui.alert_sign_in;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;

public class AlertSignInActivity_ViewBinding implements Unbinder {
  private AlertSignInActivity target;

  /**
   * Each raw clickable view is held here so unbind can later remove its listener; the skip button
   * exists only in this form.
   */
  private View alertSignUpButton2;

  private View alertSignInButton2;

  private View alertSkipButton2;

  public AlertSignInActivity_ViewBinding(AlertSignInActivity target, View source) {
    this.target = target;

    View view;
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textview_alert_sign_in_message, "field 'messageTextView'", TextView.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.imageview_alert_sign_in, "field 'headerImageView'", ImageView.class);
    // A missing id fails here, and the message names the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.button_alert_sign_up, "field 'alertSignUpButton' and method 'onClickSignUp'");
    target.alertSignUpButton = Utils.castView(view, R.id.button_alert_sign_up, "field 'alertSignUpButton'", Button.class);
    alertSignUpButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_alert_sign_in, "field 'alertSignInButton' and method 'onClickSignIn'");
    target.alertSignInButton = Utils.castView(view, R.id.button_alert_sign_in, "field 'alertSignInButton'", Button.class);
    alertSignInButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSignIn();
      }
    });
    // The description mentions only the method, matching the absence of a skip-button field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.button_alert_skip, "method 'onClickSkip'");
    alertSkipButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target nulled first, which makes the null check
    // catch every later call.
    AlertSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.headerImageView = null;
    target.alertSignUpButton = null;
    target.alertSignInButton = null;

    // Removing listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    alertSignUpButton2.setOnClickListener(null);
    alertSignUpButton2 = null;
    alertSignInButton2.setOnClickListener(null);
    alertSignInButton2 = null;
    alertSkipButton2.setOnClickListener(null);
    alertSkipButton2 = null;
  }
}
