/*
 * Lets a signed-in user change the password. Three fields are validated with Saripaar annotations,
 * and a passing form goes to the presenter, which sends the change to Cognito. Meanwhile this
 * activity, acting as ChangePasswordView, shows the loading overlay and locks the inputs. After a
 * success, the BookIt user is updated when that feature is active, an alert is shown and an
 * analytics event is logged. The activity finishes when the alert's callback runs. A failure
 * becomes a readable message shown in a dialog.
 */
package done.webee.ui.user.change_password;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.BookItController;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.StyleUtil;

import java.util.List;
import java.util.Objects;

public class ChangePasswordActivity extends JesusActivity implements ChangePasswordView, Validator.ValidationListener {
    @BindView(R.id.textview_title_change_password)
    TextView titleChangePasswordEditText;

    @BindView(R.id.edittext_change_password_current_password)
    @NotEmpty(messageResId = R.string.message_password_empty)
    MaterialEditText currentPasswordEditText;

    @BindView(R.id.edittext_change_password_new_password)
    @NotEmpty(messageResId = R.string.message_password_empty)
    @Password(messageResId = R.string.message_invalid_password, min = 6)
    MaterialEditText newPasswordEditText;

    @BindView(R.id.edittext_change_password_retype_new_password)
    @ConfirmPassword(messageResId = R.string.message_password_not_matched)
    @NotEmpty(messageResId = R.string.message_password_empty)
    MaterialEditText retypeNewtPasswordEditText;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    @BindView(R.id.button_change_password_action)
    Button sendButton;

    /**
     * Created in onCreate, it calls back into this activity through the ChangePasswordView
     * methods.
     */
    private ChangePasswordPresenter presenter;
    /**
     * Built over this activity, so Saripaar reads the annotated fields above and reports to
     * onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter and validator are created here, before any tap can reach
        // onClickSendButton, which needs the validator, or onValidationSucceeded, which needs the
        // presenter.
        applyThemeColors();
        createPresenter();
        createValidator();
        setScreenName(ScreenNames.CHANGE_PASSWORD_SCREEN.name());
    }

    public void createPresenter() {
        presenter = new ChangePasswordPresenter(UserDataManager.getInstance());
        presenter.attachView(this);
    }

    public void createValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
        // requireNonNull throws if either field returns null text. The retype field is not sent,
        // because validation already required it to match.
        requestPasswordChange(Objects.requireNonNull(currentPasswordEditText.getText()).toString(), Objects.requireNonNull(newPasswordEditText.getText()).toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        // Each failed view gets its collated message, which joins the messages of every rule it
        // broke; views that are not MaterialEditText are skipped.
        for (ValidationError error : list) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    public void requestPasswordChange(String currentPassword, String newPassword) {
        presenter.changePassword(currentPassword, newPassword);
    }

    @Override
    public void setLoadingVisible(boolean loadingVisibility) {
        if (loadingVisibility) {
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
        }
    }

    @Override
    public void setInputsEnabled(boolean enable) {
        currentPasswordEditText.setEnabled(enable);
        newPasswordEditText.setEnabled(enable);
        retypeNewtPasswordEditText.setEnabled(enable);
        sendButton.setEnabled(enable);
    }

    @Override
    public void setContainerVisible(boolean containerVisibility) {
        if (containerVisibility) {
            containerLoading.setVisibility(View.VISIBLE);
        } else {
            containerLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPasswordChanged() {
        // Runs after the presenter has hidden the indicator and re-enabled the inputs, while the
        // loading container is still shown; finishAfterSuccess hides the container only when the
        // alert's callback fires.
        updateBookItPassword();
        showAlerter("", getString(R.string.message_change_password_success), () -> finishAfterSuccess());

        logPasswordChangeEvent();
    }

    private void updateBookItPassword() {
        if (!ControlUtils.isBookItActive()) {
            return;
        }
        BookItController bookItController = BookItController.getInstance();
        // Reads the new password from the field again instead of using the value passed to the
        // presenter, so it relies on the field still holding the submitted value. The other
        // request values are empty strings.
        bookItController.updateBookItUser(bookItController.buildUpdateUserRequest("", "", newPasswordEditText.getText().toString(), "", ""));
    }

    private void finishAfterSuccess() {
        setContainerVisible(false);
        finish();
    }

    private void logPasswordChangeEvent() {
        // Nothing is logged when Config reports analytics as unsupported. Otherwise a button_click
        // event goes through the inherited mFirebaseAnalytics with user, hotel, device and action
        // details and an empty target.
        if (!Config.isSupported()) return;

        Bundle params = new Bundle();
        params.putString(Analytics.EventParams.Key.user_id.name(), LocalDataManager.getUserId());
        params.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        params.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());
        params.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
        params.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.change_password.name());
        params.putString(Analytics.EventParams.Key.action_target.name(), "");
        params.putString(Analytics.EventParams.Key.action_source.name(), ScreenNames.CHANGE_PASSWORD_SCREEN.name());
        mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), params);
    }

    @Override
    public void onPasswordChangeFailed(Exception e) {
        // CognitoErrorUtil turns the Cognito exception into the dialog text; the presenter has
        // already re-enabled the inputs by this point.
        showErrorDialog((new CognitoErrorUtil(this)).getErrorMessage(e));
    }

    private void applyThemeColors() {
        titleChangePasswordEditText.setTextColor(LocalDataManager.getGenericColorSecondary());
        currentPasswordEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        newPasswordEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        retypeNewtPasswordEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        sendButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
    }

    private void showErrorDialog(String message) {
        // The error dialog has an OK label and a null negative label, and both callbacks only
        // dismiss it.
        showInfoDialog(
                getSupportFragmentManager(),
                getString(R.string.label_error_uppercase),
                message,
                getString(R.string.label_ok),
                null,
                new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialog) {
                        dialog.dismiss();
                    }
                }
        );
    }

    @OnClick(R.id.button_change_password_action)
    public void onClickSendButton() {
        // validate() reports through the listener set in createValidator, so a tap reaches the
        // presenter only when every rule passes.
        validator.validate();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }
}
