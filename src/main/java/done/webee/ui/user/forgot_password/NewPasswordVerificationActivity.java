/*
 * Completes a password reset for the identifier passed in the intent. It asks Cognito to start the
 * forgot-password flow and stores the continuation received in getResetCode; on confirm, the typed
 * code and new password are handed to that continuation. When the flow reports success, the
 * activity updates the BookIt user if that feature is active, signs in with the new password and
 * logs an analytics event. After a successful login it stores the user id, sets RESULT_OK, closes
 * and posts OnUserStateChangeEvent. A failed reset request is shown in a dialog whose buttons
 * close the screen.
 */
package done.webee.ui.user.forgot_password;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.app.UserFlow;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.BookItController;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.StyleUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class NewPasswordVerificationActivity extends JesusActivity implements Validator.ValidationListener {
    @BindView(R.id.button_new_password_verification_action)
    Button buttonVerificationAction;
    @NotEmpty(messageResId = R.string.message_verification_code_empty)
    @Min(messageResId = R.string.message_invalid_verification_code, value = 6)
    @BindView(R.id.edittext_new_password_verification_code)
    MaterialEditText codeEditText;
    /**
     * Set by the Cognito handler once the reset code has been sent; while it is null, a successful
     * validation does nothing.
     */
    private ForgotPasswordContinuation continuation;
    @NotEmpty(messageResId = R.string.message_password_empty)
    @Password(min = 6, messageResId = R.string.message_invalid_password)
    @BindView(R.id.edittext_new_password_verification_password)
    MaterialEditText passwordEditText;
    @BindView(R.id.textview_title_set_password)
    TextView titleSetPasswordTextView;
    /**
     * Identifier unwrapped from the intent: an email address or a dial code followed by digits.
     */
    private String userId;
    private Validator validator;
    @BindView(R.id.textview_verify_description)
    TextView verifyDescription;

    /**
     * When BookIt is active, sends only the new password; the other request arguments are passed
     * as empty strings.
     */
    private void updateBookIt() {
        if (ControlUtils.isBookItActive()) {
            final BookItController bookItController = BookItController.getInstance();
            bookItController.updateBookItUser(bookItController.buildUpdateUserRequest(
                    "", "", passwordEditText.getText().toString(), "", ""
            ));
        }
    }

    private void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * Returns early when Config.isSupported is false. Otherwise logs a button_click event tagged
     * forgot_password, with the stored user id, the hotel, the device type and this screen as the
     * source, through the inherited mFirebaseAnalytics.
     */
    private void logForgotPasswordEvent() {
        if (!Config.isSupported()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Analytics.EventParams.Key.user_id.name(), LocalDataManager.getUserId());
        bundle.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        bundle.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());
        bundle.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
        bundle.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.forgot_password.name());
        bundle.putString(Analytics.EventParams.Key.action_target.name(), "");
        bundle.putString(Analytics.EventParams.Key.action_source.name(), ScreenNames.FORGOT_PASSWORD_SCREEN.name());

        mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), bundle);
    }

    /**
     * Runs the BookIt update before signing in; both use the password typed on this screen.
     */
    private void resetPassword() {
        updateBookIt();
        authenticateUser(userId, passwordEditText.getText().toString());
    }

    private void applyThemeAndHints() {
        passwordEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        codeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        titleSetPasswordTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        buttonVerificationAction.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));

        // A null id, or one containing "@", is treated as email and gets the email-code hint and
        // description. Anything else, e.g. "+15551234567", gets the verification-code wording.
        if (userId == null || userId.contains("@")) {
            codeEditText.setHint(R.string.label_email_code);
            verifyDescription.setText(R.string.label_verification_description);
        } else {
            codeEditText.setHint(R.string.label_verification_code);
            verifyDescription.setText(R.string.message_enter_verification_code);
        }
    }

    /**
     * Shows a cancelable one-button dialog titled with the app name; either button dismisses it
     * and finishes the activity, so an error ends the reset screen.
     */
    private void showDialog(String message) {
        Delorean delorean = new Delorean();
        delorean.title = getString(R.string.app_name);
        delorean.description = message;
        delorean.positiveActionTitle = getString(R.string.label_ok);
        delorean.isCancelable = true;
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;

        DeloreanDialogFragment fragment = DeloreanDialogFragment.newInstance(delorean);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(fragment, null);
        transaction.commit();

        fragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * The user id and login flag are set before the event is posted, so subscribers reacting to
     * OnUserStateChangeEvent see the logged-in state. initUser then runs with this activity as
     * context.
     */
    public void onLoginSuccess(CognitoUserSession session) {
        LocalDataManager.saveUserId(session.getUsername());
        UserDataManager.isUserLogin = true;
        setResult(Activity.RESULT_OK);
        finish();
        EventBus.getDefault().post(new OnUserStateChangeEvent());
        new UserFlow(this).initUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleData must run first, because applyThemeAndHints chooses the hint from userId.
        handleData();
        applyThemeAndHints();
        setupValidator();
        // The reset starts only when an identifier was passed; with an empty one the form is shown
        // but confirming has no continuation to feed.
        if (!TextUtils.isEmpty(userId)) {
            requestVerificationCode(userId);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_password_verification;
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
        return LocalDataManager.getGenericColorSecondary();
    }

    @OnClick(R.id.button_new_password_verification_action)
    public void onClickConfirmButton() {
        validator.validate();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        if (continuation != null) {
            // continueTask submits the stored password and code; the handler's onSuccess or
            // onFailure follows from that submission.
            continuation.setPassword(Objects.requireNonNull(passwordEditText.getText()).toString());
            continuation.setVerificationCode(Objects.requireNonNull(codeEditText.getText()).toString());
            continuation.continueTask();
        }
    }

    private void requestVerificationCode(String userId) {
        // Callbacks: getResetCode arrives once the code has been sent and stores the continuation;
        // onSuccess follows acceptance of the new password; onFailure covers any failed step and
        // shows the error dialog.
        UserDataManager.getInstance().getCognitoUserByName(userId).forgotPasswordInBackground(new ForgotPasswordHandler() {
            @Override
            public void onSuccess() {
                resetPassword();
                logForgotPasswordEvent();
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                showError(exception);
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {
                setContinuation(forgotPasswordContinuation);
            }
        });
    }

    private void showError(Exception exception) {
        CognitoErrorUtil cognitoErrorUtil = new CognitoErrorUtil(this);
        String errorMessage = cognitoErrorUtil.getErrorMessage(exception);
        showDialog(errorMessage);
    }

    private void setContinuation(ForgotPasswordContinuation continuation) {
        this.continuation = continuation;
    }

    private void handleData() {
        // The extra holds a String wrapped with Parceler; unwrap restores it.
        Parcelable parcelable = getIntent().getParcelableExtra("new_password_verification_phone_number");
        userId = (String) Parcels.unwrap(parcelable);
    }

    /**
     * Signs in with the given identifier and password. The SDK asks for credentials in
     * getAuthenticationDetails, which uses the username the SDK passes and no validation data. The
     * MFA and challenge callbacks take no action, and failures are only printed.
     */
    public void authenticateUser(String phone, final String password) {
        UserDataManager.getInstance().getCognitoUserByName(phone).getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String username) {
                AuthenticationDetails details = new AuthenticationDetails(username, password, null);
                authenticationContinuation.setAuthenticationDetails(details);
                authenticationContinuation.continueTask();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {

            }

            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice device) {
                onLoginSuccess(userSession);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation challengeContinuation) {

            }
        });
    }
}
