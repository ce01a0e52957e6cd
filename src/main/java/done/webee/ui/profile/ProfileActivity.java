/*
 * Lets the signed-in user view and edit their profile: names, email, phone numbers and email
 * verification. A presenter loads and saves the data and calls back into this activity through the
 * ProfileView methods. A Saripaar validator checks the annotated fields when Save is tapped and
 * routes to onValidationSucceeded or onValidationFailed. Email verification goes straight to the
 * Cognito user: a code is requested, typed into a dialog and confirmed, and then the profile is
 * reloaded. A successful update posts a user-state event, updates the BookIt profile when BookIt
 * is active, and closes the screen after an alert.
 */
package done.webee.ui.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.constant.ScreenNames;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.User;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.BookItController;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.ControlUtils;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ProfileActivity extends JesusActivity implements ProfileView, Validator.ValidationListener {
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    private ProfilePresenter presenter;
    /**
     * Created in onCreate before any click can reach validate(); it reads the Saripaar annotations
     * on the fields below.
     */
    private Validator validator;
    /**
     * Validation rules: the email must be non-empty and a valid address, and the first and last
     * names must be non-empty. The phone fields carry no rules.
     */
    @BindView(R.id.edittext_account_edit_email)
    @Email(messageResId = R.string.message_email_invalid)
    @NotEmpty(messageResId = R.string.message_email_empty)
    MaterialEditText emailEditText;
    @BindView(R.id.edittext_account_edit_first_name)
    @NotEmpty(messageResId = R.string.message_user_first_name_empty)
    MaterialEditText firstNameEditText;
    @BindView(R.id.edittext_account_edit_last_name)
    @NotEmpty(messageResId = R.string.message_user_last_name_empty)
    MaterialEditText lastNameEditText;
    @BindView(R.id.edittext_account_edit_phone_number)
    MaterialEditText phoneNumberEditText;
    /**
     * Holds the phone number sent as a Cognito attribute, while phoneNumberEditText feeds the
     * local user record. showProfile hides either field when its value is empty.
     */
    @BindView(R.id.edittext_account_edit_phone_number_for_attribute)
    MaterialEditText phoneNumberForAttributeEditText;
    @BindView(R.id.button_account_edit_save)
    Button saveButton;

    @BindView(R.id.textview_title)
    TextView titleTextView;
    @BindView(R.id.textview_account_edit_change_password)
    TextView accountEditChangePassword;
    @BindView(R.id.textview_email_verify)
    TextView verifyEmailTextView;
    @BindView(R.id.layout_email_container)
    LinearLayout emailContainer;

    /**
     * Only the first and last names are sent; the other three request values are empty strings.
     * The whole call is skipped when BookIt is not active.
     */
    private void updateBookItProfile(){
        if(ControlUtils.isBookItActive()){
            BookItController bookItController = BookItController.getInstance();
            bookItController.updateBookItUser(bookItController.buildUpdateUserRequest(firstNameEditText.getText().toString()
                    , lastNameEditText.getText().toString()
                    , "", "", ""));
        }
    }

    /**
     * Hides the loading container before closing, since setButtonsEnabled(false) sets it to GONE.
     */
    private void finishWithSuccess(){
        setButtonsEnabled(false);
        finish();
    }

    private void applyThemeColors() {
        titleTextView.setTextColor(LocalDataManager.getGenericColorPrimary());
        saveButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericColorSecondary(), this));

        firstNameEditText.setPrimaryColor(LocalDataManager.getGenericColorPrimary());
        lastNameEditText.setPrimaryColor(LocalDataManager.getGenericColorPrimary());
        emailEditText.setPrimaryColor(LocalDataManager.getGenericColorPrimary());
        phoneNumberEditText.setPrimaryColor(LocalDataManager.getGenericColorPrimary());

        accountEditChangePassword.setTextColor(LocalDataManager.getGenericColorPrimary());
        accountEditChangePassword.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_right, LocalDataManager.getGenericColorPrimary()), null);

        loading.setIndicatorColor(LocalDataManager.getGenericColorPrimary());
    }

    @OnClick(R.id.textview_email_verify)
    public void onClickVerifyEmailButton(){
        // Asks Cognito to deliver a code for the email attribute. The dialog opens only when
        // delivery succeeds; a failure is only printed.
        UserDataManager.getInstance().getCognitoUser().getAttributeVerificationCodeInBackground("email", new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails destination) {
                showVerificationDialog();
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    private void showVerificationDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.label_verify_uppercase));
        alert.setMessage(getString(R.string.label_verification_description));
        // The dialog is not cancelable, so it closes only through its buttons.
        alert.setCancelable(false);
        final EditText input = new EditText(this);
        input.setHint(getString(R.string.label_email_code));
        input.setPadding(24, 24, 24, 24);
        // The password variation masks the typed code.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        alert.setView(input);

        alert.setPositiveButton(getString(R.string.label_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // An empty code sends nothing, but the dialog still closes, since AlertDialog
                // buttons dismiss it by default.
                if (!TextUtils.isEmpty(input.getText().toString())) {
                    confirmEmailCode(input.getText().toString(), dialog);
                }
            }
        });

        alert.setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.show();
    }

    private void confirmEmailCode(String code, final DialogInterface dialog) {
        UserDataManager.getInstance().getCognitoUser().verifyAttributeInBackground("email", code, new GenericHandler() {
            @Override
            public void onSuccess() {
                //Email verification success
                dialog.dismiss();
                // Reloading runs showProfile again, so the verify link reflects the updated
                // emailVerified value.
                loadProfile();
            }

            @Override
            public void onFailure(Exception exception) {
                //Email verification failed
                Toast.makeText(ProfileActivity.this, exception.getLocalizedMessage().toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run before loadProfile, which delegates to the presenter.
     */
    public void createPresenter() {
        presenter = new ProfilePresenter(UserDataManager.getInstance());
        presenter.attachView(this);
    }

    public void createValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void showUpdateSuccess() {
        // On success the BookIt user is updated and other screens are notified through EventBus.
        // The screen closes only after the alert's callback runs.
        updateBookItProfile();

        EventBus.getDefault().post(new OnUserStateChangeEvent());
        showAlerter("", getString(R.string.message_profile_update_success), () -> {
            finishWithSuccess();
        });
    }

    @Override
    public void showUpdateError(Exception error) {
        String errorMessage = new CognitoErrorUtil(this).getErrorMessage(error);
        showErrorDialog(errorMessage);
    }

    /**
     * Only animates the indicator; the container's visibility is controlled by setButtonsEnabled.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
        }
    }

    @Override
    public void setFormVisible(boolean isFormVisible) {
        firstNameEditText.setEnabled(isFormVisible);
        lastNameEditText.setEnabled(isFormVisible);
        emailEditText.setEnabled(isFormVisible);
        saveButton.setEnabled(isFormVisible);
    }

    @Override
    public void setButtonsEnabled(boolean isEnabled) {
        if (isEnabled) {
            containerLoading.setVisibility(View.VISIBLE);
        } else {
            containerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Closes this screen and opens the change-password screen; unsaved edits on this form are not
     * kept.
     */
    @OnClick(R.id.textview_account_edit_change_password)
    public void onClickChangePassword() {
        //Call Change password intent
        finish();
        Navigator.openChangePassword(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the presenter and validator exist before loadProfile and any click. The
        // loading container starts hidden, the form starts enabled, and theme colours are applied
        // before the profile data arrives.
        super.onCreate(savedInstanceState);
        createPresenter();
        createValidator();
        setLoading(false);
        setButtonsEnabled(false);
        setFormVisible(true);
        applyThemeColors();
        loadProfile();
        setScreenName(ScreenNames.EDIT_PROFILE_SCREEN.name());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown on its own field; errors on views that are not a MaterialEditText
        // are dropped.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    // Hidden fields are submitted as empty values.
    @Override
    public void onValidationSucceeded() {
        String email = "";
        if (emailEditText.getVisibility() == View.VISIBLE) {
            email = emailEditText.getText().toString();
        }

        String phoneNumberForAttribute = "";
        // showProfile sets this field to GONE when no attribute phone number was loaded, which
        // makes the value sent here empty.
        if(phoneNumberForAttributeEditText.getVisibility() == View.VISIBLE){
            phoneNumberForAttribute = phoneNumberForAttributeEditText.getText().toString();
        }

        saveProfile(firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString(),
                email,
                phoneNumberForAttribute);
    }

    /**
     * Sends the Cognito attribute update with the attribute phone number, then updates the locally
     * stored user. That update uses the names and the number from phoneNumberEditText, a different
     * field. The two presenter calls are issued back to back, and updateUser receives whatever
     * getUser returned.
     */
    public void saveProfile(String firstName, String lastName, String email, String phoneNumber) {
        presenter.updateAttributes(firstName, lastName, email, phoneNumber);

        User user = LocalDataManager.getUser();
        if (user != null) {
            user.firstName = firstName;
            user.lastName = lastName;
            user.phoneNumber = phoneNumberEditText.getText().toString();
        }
        presenter.updateUser(user);

    }

    /**
     * Both buttons only dismiss the dialog, and no negative label is passed.
     */
    public void showErrorDialog(String bodyText) {
        showInfoDialog(getSupportFragmentManager()
                , getString(R.string.label_error_uppercase)
                , bodyText
                , getString(R.string.label_ok)
                , null
                , new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showLoadError(Exception error) {
        String errorMessage = new CognitoErrorUtil(this).getErrorMessage(error);
        showErrorDialog(errorMessage);
    }

    @Override
    public void showProfile(String firstName, String lastName, String email, String phoneNumber, String emailVerified, String phoneNumberForAttribute) {
        if (!TextUtils.isEmpty(firstName)) {
            firstNameEditText.setText(firstName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            lastNameEditText.setText(lastName);
        }
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(emailVerified)) {
            verifyEmailTextView.setVisibility(View.GONE);
        } else if (emailVerified.equals("true")) {
            verifyEmailTextView.setVisibility(View.GONE);
        } else {
            verifyEmailTextView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(email)) {
            emailEditText.setText(email);
        }

        // The email is always made read-only and dimmed to half opacity here, though
        // setFormVisible still toggles its enabled state.
        emailEditText.setFocusable(false);
        emailEditText.setClickable(false);
        emailEditText.setFocusableInTouchMode(false);
        emailEditText.setAlpha(0.5f);

        // This method never makes a hidden phone field visible again, so a later reload with a
        // value sets the text while the field stays GONE.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumberEditText.setText(phoneNumber);
        } else {
            phoneNumberEditText.setVisibility(View.GONE);
        }

        // The email container is the one view toggled both ways, tracking whether an email was
        // loaded.
        if(TextUtils.isEmpty(email)){
            emailContainer.setVisibility(View.GONE);
        }else{
            emailContainer.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(phoneNumberForAttribute)){
            phoneNumberForAttributeEditText.setText(phoneNumberForAttribute);
        }else{
            phoneNumberForAttributeEditText.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_account_edit_save)
    public void onClickSaveButton() {
        // validate() calls back onValidationSucceeded or onValidationFailed; nothing is saved
        // directly from the click.
        validator.validate();
    }

    public void loadProfile() {
        presenter.loadProfile();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profile;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorPrimary();
    }
}
