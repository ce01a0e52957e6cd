package done.webee.ui.user.verify;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.StyleUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Verifies the phone number (or e-mail, for an id with "@") of a new or unconfirmed user: signs
 * the user in with the passed credentials, has Cognito send a code and checks the code entered.
 * The caller gets RESULT_OK once the user is verified and signed in.
 */
public class VerifyActivity extends JesusActivity implements Validator.ValidationListener {

    public enum ForWhat {
        SIGN_UP, UPDATE_ATTRIBUTE
    }

    @BindView(R.id.textview_verify_description)
    TextView descriptionTextView;
    @NotEmpty(messageResId = R.string.message_verification_code_empty)
    @BindView(R.id.edittext_verify_code)
    MaterialEditText codeEditText;
    @BindView(R.id.button_verify_action)
    Button verifyButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    private String userId;
    private String password;
    private String attributeName;
    private boolean isSignedIn;
    /** An unconfirmed user cannot sign in: the code is then the sign-up code, and confirming it verifies the id. */
    private boolean needsConfirmation, isConfirmed;
    private Validator validator;

    @Override
    protected int getLayout() {
        return R.layout.activity_verify;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("mobile_number");
        password = getIntent().getStringExtra("password");
        boolean isEmail = userId != null && userId.contains("@");
        attributeName = isEmail ? "email" : "phone_number";
        codeEditText.setHint(isEmail ? R.string.label_email_code : R.string.label_verification_code);
        descriptionTextView.setText(isEmail ? R.string.label_verification_description : R.string.message_enter_verification_code);
        codeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        verifyButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        validator = new Validator(this);
        validator.setValidationListener(this);
        signIn();
    }

    /**
     * The code can only be requested for a signed-in user, so the passed credentials are used
     * first.
     */
    private void signIn() {
        setLoading(true);
        UserDataManager.getInstance().getCognitoUserByName(userId).getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                LocalDataManager.saveUserId(userSession.getUsername());
                isSignedIn = true;
                if (isConfirmed) onVerified();
                else requestCode();
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation continuation, String username) {
                continuation.setAuthenticationDetails(new AuthenticationDetails(username, password, null));
                continuation.continueTask();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                needsConfirmation = exception instanceof UserNotConfirmedException;
                if (needsConfirmation) setLoading(false);
                else showError(exception);
            }
        });
    }

    private void resendConfirmationCode() {
        setLoading(true);
        UserDataManager.getInstance().getCognitoUserByName(userId).resendConfirmationCodeInBackground(new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails details) {
                setLoading(false);
            }

            @Override
            public void onFailure(Exception exception) {
                showError(exception);
            }
        });
    }

    private void confirmSignUp(String code) {
        UserDataManager.getInstance().getCognitoUserByName(userId).confirmSignUpInBackground(code, false, new GenericHandler() {
            @Override
            public void onSuccess() {
                needsConfirmation = false;
                isConfirmed = true;
                signIn();
            }

            @Override
            public void onFailure(Exception exception) {
                showError(exception);
            }
        });
    }

    private void requestCode() {
        setLoading(true);
        UserDataManager.getInstance().getCognitoUserByName(userId).getAttributeVerificationCodeInBackground(attributeName, new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails details) {
                setLoading(false);
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                showError(exception);
            }
        });
    }

    @OnClick(R.id.textview_verify_resend)
    public void onClickResend() {
        if (needsConfirmation) resendConfirmationCode();
        else if (isSignedIn) requestCode();
        else signIn();
    }

    @OnClick(R.id.button_verify_action)
    public void onClickVerifyButton() {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        setLoading(true);
        if (needsConfirmation) {
            confirmSignUp(codeEditText.getText().toString().trim());
            return;
        }
        UserDataManager.getInstance().getCognitoUserByName(userId).verifyAttributeInBackground(attributeName,
                codeEditText.getText().toString().trim(), new GenericHandler() {
                    @Override
                    public void onSuccess() {
                        setLoading(false);
                        onVerified();
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        exception.printStackTrace();
                        showError(exception);
                    }
                });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            if (error.getView() instanceof MaterialEditText) {
                ((MaterialEditText) error.getView()).setError(error.getCollatedErrorMessage(this));
            }
        }
    }

    /**
     * The caller finishes the flow: sign-up registers the user with the backend, sign-in closes.
     */
    private void onVerified() {
        UserDataManager.isUserLogin = true;
        setResult(Activity.RESULT_OK);
        finish();
        EventBus.getDefault().post(new OnUserStateChangeEvent());
    }

    private void showError(Exception exception) {
        setLoading(false);
        showInfoDialog(getString(R.string.app_name), new CognitoErrorUtil(this).getErrorMessage(exception));
    }

    private void setLoading(boolean isLoading) {
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        verifyButton.setEnabled(!isLoading);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}
