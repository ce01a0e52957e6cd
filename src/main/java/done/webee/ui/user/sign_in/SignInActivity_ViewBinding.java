/*
 * Binds the sign-in screen's views to fields of a SignInActivity and sends clicks on four of them
 * to that activity's handler methods. The parent binding runs first, then each view is found in
 * source by its layout id, cast to its declared type and assigned to the target. The phone-code
 * field, the sign-in button and the sign-up and forgot-password links also get debouncing click
 * listeners that call back into the same target.
 */
package done.webee.ui.user.sign_in;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class SignInActivity_ViewBinding extends JesusActivity_ViewBinding {
  /**
   * The activity whose fields are filled and whose handlers the listeners call.
   */
  private SignInActivity target;

  /**
   * Keeps the phone-code view, whose listener this binding set; the other three View fields do the
   * same for the sign-in button and the two links.
   */
  private View view7f0801dc;

  private View view7f0800f3;

  private View view7f080550;

  private View view7f08054f;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    // Must come first, so the parent binding fills its own fields before the sign-in fields are
    // bound on the same source.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, naming the field from the quoted text. A layout missing any of these views
    // therefore fails here, not later as a null field.
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_sign_in_password, "field 'passwordEditText'", MaterialEditText.class);
    // The view is found as a plain View first because it is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.edittext_sign_in_phone_code, "field 'phoneCodeEditText' and method 'onClickCountryCode'");
    target.phoneCodeEditText = Utils.castView(view, R.id.edittext_sign_in_phone_code, "field 'phoneCodeEditText'", MaterialEditText.class);
    view7f0801dc = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a fast double tap calls onClickCountryCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCountryCode();
      }
    });
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.edittext_sign_in_mobile, "field 'mobileEditText'", MaterialEditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_sign_in, "field 'signInButton' and method 'onClickSignInButton'");
    target.signInButton = Utils.castView(view, R.id.button_sign_in, "field 'signInButton'", Button.class);
    view7f0800f3 = view;
    // Same debounce for the sign-in button, so a quick second tap does not start
    // onClickSignInButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignInButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_sign_in_go_sign_up, "field 'signUpTextView' and method 'onClickRegister'");
    target.signUpTextView = Utils.castView(view, R.id.textview_sign_in_go_sign_up, "field 'signUpTextView'", TextView.class);
    view7f080550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_sign_in_go_forgot_password, "field 'forgotPasswordTextView' and method 'onClickForgotPassword'");
    target.forgotPasswordTextView = Utils.castView(view, R.id.textview_sign_in_go_forgot_password, "field 'forgotPasswordTextView'", TextView.class);
    view7f08054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPassword();
      }
    });
    // The views from here on get no listeners in this binding, only field assignments.
    target.hotelLogoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_sign_in_app_icon, "field 'hotelLogoImageView'", ShapeableImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.backgroundFilter = Utils.findRequiredViewAsType(source, R.id.backgroundfilter, "field 'backgroundFilter'", ImageView.class);
    target.emailForUserId = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_email_for_userid, "field 'emailForUserId'", MaterialEditText.class);
    target.mobileContainer = Utils.findRequiredViewAsType(source, R.id.layout_mobile_container, "field 'mobileContainer'", LinearLayout.class);
    target.signUpContainer = Utils.findRequiredViewAsType(source, R.id.layout_sign_up_container, "field 'signUpContainer'", LinearLayout.class);
    target.userIdSwitcherContainer = Utils.findRequiredViewAsType(source, R.id.layout_user_id_swicher_container, "field 'userIdSwitcherContainer'", LinearLayout.class);
  }
}
