/*
 * Wires every annotated field of the profile activity to its view in the inflated layout and
 * attaches click listeners for Save, change-password and verify-email. The base activity binding's
 * constructor runs first, and then each required view is looked up by id. Each clickable view is
 * cast to its field type, stored in a field of this binding, and given a debouncing listener that
 * calls the matching activity method.
 */
package done.webee.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends JesusActivity_ViewBinding {
  private ProfileActivity target;

  /**
   * These hold references to the three clickable views, kept alongside target.
   */
  private View saveButtonView;

  private View changePasswordView;

  private View verifyEmailView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click handler.
    View view;
    // A missing id or a view of another type throws at once, naming the field in the message, so
    // the layout and the fields must agree.
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_account_edit_first_name, "field 'firstNameEditText'", MaterialEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_account_edit_last_name, "field 'lastNameEditText'", MaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_account_edit_email, "field 'emailEditText'", MaterialEditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_account_edit_phone_number, "field 'phoneNumberEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.button_account_edit_save, "field 'saveButton' and method 'onClickSaveButton'");
    target.saveButton = Utils.castView(view, R.id.button_account_edit_save, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // re-enables it, so a fast double tap calls onClickSaveButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSaveButton();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleTextView'", TextView.class);
    // The change-password click runs onClickChangePassword, which finishes the activity before
    // navigating.
    view = Utils.findRequiredView(source, R.id.textview_account_edit_change_password, "field 'accountEditChangePassword' and method 'onClickChangePassword'");
    target.accountEditChangePassword = Utils.castView(view, R.id.textview_account_edit_change_password, "field 'accountEditChangePassword'", TextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangePassword();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    // Each click on the verify-email text starts a new Cognito code request, limited only by this
    // debounce.
    view = Utils.findRequiredView(source, R.id.textview_email_verify, "field 'verifyEmailTextView' and method 'onClickVerifyEmailButton'");
    target.verifyEmailTextView = Utils.castView(view, R.id.textview_email_verify, "field 'verifyEmailTextView'", TextView.class);
    verifyEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVerifyEmailButton();
      }
    });
    target.emailContainer = Utils.findRequiredViewAsType(source, R.id.layout_email_container, "field 'emailContainer'", LinearLayout.class);
    target.phoneNumberForAttributeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_account_edit_phone_number_for_attribute, "field 'phoneNumberForAttributeEditText'", MaterialEditText.class);
  }
}
