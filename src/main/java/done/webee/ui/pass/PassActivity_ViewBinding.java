/*
 * Binds PassActivity's fields to views found in a source view and routes clicks on the confirm and
 * finish buttons to their handler methods; a required id that is missing or has the wrong type
 * makes binding fail with a message naming the field.
 */
package done.webee.ui.pass;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

/**
 * Its parent binding runs first through super, and this constructor then fills in PassActivity's
 * own fields.
 */
public class PassActivity_ViewBinding extends JesusActivity_ViewBinding {
  private PassActivity target;

  /**
   * The two button views that received click listeners are kept alongside the target activity.
   */
  private View confirmButtonView;
  private View finishButtonView;

  public PassActivity_ViewBinding(PassActivity target, View source) {
    super(target, source);
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_pass_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_pass_subtitle, "field 'subtitleTextView'", TextView.class);
    target.registerStatusTextView = Utils.findRequiredViewAsType(source, R.id.textview_pass_register_status, "field 'registerStatusTextView'", TextView.class);
    target.accommodationStatusTextView = Utils.findRequiredViewAsType(source, R.id.textview_pass_accommodation_status, "field 'accommodationStatusTextView'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing button fails with a
    // message that mentions both.
    view = Utils.findRequiredView(source, R.id.button_confirm_pass, "field 'confirmButton' and method 'onClickConfirmButton'");
    target.confirmButton = Utils.castView(view, R.id.button_confirm_pass, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, which stops a quick double tap from calling onClickConfirmButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_finish_pass, "field 'finishButton' and method 'onClickFinishButton'");
    target.finishButton = Utils.castView(view, R.id.button_finish_pass, "field 'finishButton'", Button.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinishButton();
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_pass_animation, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.registerProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_pass_register, "field 'registerProgressBar'", ProgressBar.class);
    target.accommodationProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_pass_accommodation, "field 'accommodationProgressBar'", ProgressBar.class);
    target.policyListContainer = Utils.findRequiredViewAsType(source, R.id.layout_policy_container, "field 'policyListContainer'", LinearLayout.class);
  }
}
