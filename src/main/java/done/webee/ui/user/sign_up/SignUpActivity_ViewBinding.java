/*
 * Binds the sign-up screen's views to fields of a SignUpActivity and sends clicks on four of them
 * to that activity's handler methods. The parent binding runs first; then each view is found in
 * source by its layout id, cast to its declared type and assigned to the target. The sign-up
 * button, the go-to-sign-in link and the two phone-code fields also get debouncing click listeners
 * that call into the target. The phone-code fields open a handler on click and are not only typed
 * into.
 */
package done.webee.ui.user.sign_up;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class SignUpActivity_ViewBinding extends JesusActivity_ViewBinding {
  /**
   * The activity whose fields are filled and whose handlers the listeners call.
   */
  private SignUpActivity target;

  /**
   * Keeps the sign-up button, whose listener this binding set; the other three View fields keep
   * the link and the two phone-code views in the same way.
   */
  private View view7f0800f4;

  private View view7f080551;

  private View view7f0801e4;

  private View view7f0801e3;

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    // Runs the parent binding on the same source before any sign-up field is bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is missing from the layout or the view has a different type. Every field below
    // is therefore non-null once the constructor returns.
    target.titleSignUpTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_sign_up, "field 'titleSignUpTextView'", TextView.class);
    target.subTitleSignUpTextView = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_sign_up, "field 'subTitleSignUpTextView'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_password, "field 'passwordEditText'", MaterialEditText.class);
    target.mobileForUserIdEditText = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_mobile_for_user_id, "field 'mobileForUserIdEditText'", MaterialEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_last_name, "field 'lastNameEditText'", MaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_email, "field 'emailEditText'", MaterialEditText.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_first_name, "field 'firstNameEditText'", MaterialEditText.class);
    // Found as a plain View because it is both stored and given a listener; castView then checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_sign_up, "field 'sendButton' and method 'onClickSignUpButton'");
    target.sendButton = Utils.castView(view, R.id.button_sign_up, "field 'sendButton'", Button.class);
    view7f0800f4 = view;
    // The debouncing listener ignores a click that arrives before it re-enables on a later
    // main-thread pass, so one quick double tap triggers onClickSignUpButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignUpButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_sign_up_go_sign_in, "field 'signInTextView' and method 'onClickSignIn'");
    target.signInTextView = Utils.castView(view, R.id.textview_sign_up_go_sign_in, "field 'signInTextView'", TextView.class);
    view7f080551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignIn();
      }
    });
    // This phone-code field belongs to the user-id mobile entry; its click goes to
    // onClickPhoneCode.
    view = Utils.findRequiredView(source, R.id.edittext_sign_up_phone_code_for_user_id, "field 'phoneCodeForUserIdEditText' and method 'onClickPhoneCode'");
    target.phoneCodeForUserIdEditText = Utils.castView(view, R.id.edittext_sign_up_phone_code_for_user_id, "field 'phoneCodeForUserIdEditText'", MaterialEditText.class);
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhoneCode();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.policyListContainer = Utils.findRequiredViewAsType(source, R.id.layout_policy_container, "field 'policyListContainer'", LinearLayout.class);
    target.emailForUserId = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_email_for_userid, "field 'emailForUserId'", MaterialEditText.class);
    target.mobileForUserIdContainer = Utils.findRequiredViewAsType(source, R.id.layout_mobile_for_user_id_container, "field 'mobileForUserIdContainer'", LinearLayout.class);
    target.userIdSwitcherContainer = Utils.findRequiredViewAsType(source, R.id.layout_user_id_swicher_container, "field 'userIdSwitcherContainer'", LinearLayout.class);
    target.phoneNumberAttributeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_phone_number_attribute, "field 'phoneNumberAttributeEditText'", MaterialEditText.class);
    // A second phone-code field, for the phone-number attribute, routes its clicks to a separate
    // handler, onClickPhoneCodeAttribute, so the two codes can be chosen independently.
    view = Utils.findRequiredView(source, R.id.edittext_sign_up_phone_code_attribute, "field 'phoneCodeAttributeEditText' and method 'onClickPhoneCodeAttribute'");
    target.phoneCodeAttributeEditText = Utils.castView(view, R.id.edittext_sign_up_phone_code_attribute, "field 'phoneCodeAttributeEditText'", MaterialEditText.class);
    view7f0801e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhoneCodeAttribute();
      }
    });
    // The last lookup; like the others without a listener, it only fills a field.
    target.phoneNumberAttributeContainer = Utils.findRequiredViewAsType(source, R.id.layout_phone_number_attribute_container, "field 'phoneNumberAttributeContainer'", LinearLayout.class);
  }
}
