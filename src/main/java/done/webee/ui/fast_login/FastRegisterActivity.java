/*
 * Completes registration for a guest whose details arrive in a QR payload. The password,
 * user-agreement and marketing inputs are validated, then a push token is fetched and the user is
 * signed up in a Cognito user pool with the name, surname and phone number from that payload. A
 * confirmed account is signed in at once with the same credentials, while an unconfirmed one goes
 * to a verification screen; a RESULT_OK answer for request code 1001 picks the flow back up. After
 * sign-in the user id and login flag are stored and a state-change event is posted. The booking is
 * then created on the server if it has no id, and the screen closes into the main and
 * keyless-access screens. The payload field, set in onCreate, is read by every later step.
 */
package done.webee.ui.fast_login;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Attribute;
import done.webee.data.model.Booking;
import done.webee.data.model.QrBooking;
import done.webee.data.model.QrCodeData;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.user.verify.VerifyActivity;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by the generated binding class. The saripaar annotations on the fields drive
 * the validator: the password must be non-empty and pass the six-character minimum rule, and the
 * agreement box must be checked.
 */
public class FastRegisterActivity extends JesusActivity implements Validator.ValidationListener {

    /**
     * These annotations are read by the Validator built in initValidator, and their messages come
     * from the named string resources.
     */
    @BindView(R.id.edittext_fast_regiter_password)
    @NotEmpty(messageResId = R.string.message_password_empty)
    @Password(messageResId = R.string.message_invalid_password, min = 6)
    MaterialEditText passwordEditText;
    @BindView(R.id.checkbox_fast_register_user_agreement)
    @Checked(messageResId = R.string.message_user_agreement_need_confirm)
    CheckBox userAgreementCheckBox;
    @BindView(R.id.textview_fast_register_user_agreement)
    TextView userAgreementTextView;
    @BindView(R.id.checkbox_fast_register_marketing)
    CheckBox marketingCheckBox;
    @BindView(R.id.textview_fast_register_marketing)
    TextView marketingTextView;
    @BindView(R.id.button_fast_register_action)
    Button registerButton;
    @BindView(R.id.textview_fast_register_title)
    TextView titleTextView;
    @BindView(R.id.textview_fast_register_sub_title)
    TextView subTitleTextView;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    /**
     * Built in initValidator with this activity as both target and listener, so validate() reports
     * back to onValidationFailed or onValidationSucceeded.
     */
    private Validator validator;
    /**
     * Unwrapped from the "qr_data" intent extra in handleData. It must be present before
     * setupViews runs, because the subtitle reads its phoneNumber.
     */
    private QrCodeData qrCodeData;

    @Override
    protected int getLayout() {
        return R.layout.activity_fast_register;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    /**
     * The toolbar navigation tint comes from the stored secondary colour.
     */
    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    /**
     * Only starts validation; the actual registration begins in onValidationSucceeded once every
     * annotated rule passes.
     */
    @OnClick(R.id.button_fast_register_action)
    public void onClickFastRegisterButton() {
        validator.validate();
    }

    @OnClick(R.id.textview_fast_register_user_agreement)
    public void onClickUserAgreementLink() {
        Navigator.openEulaPage(this, LocalDataManager.getConfig());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1001 moves on to saving the booking; any other code or a
        // cancelled result leaves the screen unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            saveBookingAndFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: handleData must run before setupViews, which reads the payload's
        // phone number, and the validator exists before any click can reach it.
        initValidator();
        handleData();
        setupViews();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown according to its view type: edit texts get an inline error, and a
        // checkbox opens a dialog. Only the agreement checkbox carries a rule, so the dialog uses
        // that fixed message instead of the collated one.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }

            if (view instanceof CheckBox) {
                showErrorDialog(getString(R.string.message_user_agreement_need_confirm));
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Sign-up needs a Firebase messaging token as a user attribute, so the token is fetched
        // asynchronously first. If the task fails, the listener returns and no sign-up request is
        // sent.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();
                        // The payload's phone number serves as the pool username, and the name and
                        // surname come from its booking.
                        signUpUser(qrCodeData.booking.name,
                                qrCodeData.booking.surname,
                                qrCodeData.phoneNumber,
                                passwordEditText.getText().toString(),
                                token,
                                getEulaVersion(),
                                marketingCheckBox.isChecked());
                    }
                });
    }

    /**
     * Passes the phone number and the typed password to the verification screen in sign-up mode so
     * it can confirm the account.
     */
    public void openVerifyScreen() {
        Navigator.openVerify(this, qrCodeData.phoneNumber, passwordEditText.getText().toString(), VerifyActivity.ForWhat.SIGN_UP);
    }

    /**
     * A booking without an id is built from the QR booking fields plus the stored user id and the
     * selected hotel id, then created remotely. A booking with an id already exists, so the screen
     * closes at once. Either way, success finishes this activity and opens the main screen and
     * then keyless access.
     */
    private void saveBookingAndFinish() {
        if (TextUtils.isEmpty(qrCodeData.booking.id)) {
            Booking booking = new Booking();
            booking.status = qrCodeData.booking.status;
            booking.rooms = qrCodeData.booking.roomNumber;
            booking.birthDay = qrCodeData.booking.birthday;
            booking.checkIn = qrCodeData.booking.checkin;
            booking.checkOut = qrCodeData.booking.checkout;
            booking.reservationNumber = qrCodeData.booking.reservationNumber;
            // The user id is read from local storage, which onLoginSession fills before it calls
            // this method.
            booking.userId = LocalDataManager.getUserId();
            // Reads the id of the stored selected hotel, so a hotel must have been selected
            // beforehand.
            booking.hotelId = LocalDataManager.getSelectedHotel().id;

            showLoading(true);
            RemoteDataManager
                    .getInstance()
                    .createBooking(booking)
                    .enqueue(new Callback<Booking>() {
                        @Override
                        public void onFailure(Call<Booking> call, Throwable t) {
                            t.printStackTrace();
                            // On a network failure the screen stays open and an error is shown.
                            showLoading(false);
                            String message = t.getLocalizedMessage();
                            showErrorDialog(TextUtils.isEmpty(message) ? getString(R.string.label_error_uppercase) : message);
                        }

                        @Override
                        public void onResponse(Call<Booking> call, Response<Booking> response) {
                            showLoading(false);
                            // When the server answers with a non-2xx status, the screen stays open
                            // and an error is shown.
                            if (response.isSuccessful()) {
                                finish();
                                Navigator.openMain(FastRegisterActivity.this);
                                Navigator.openKeylessAccess(FastRegisterActivity.this);
                            } else {
                                String message = response.message();
                                showErrorDialog(TextUtils.isEmpty(message) ? getString(R.string.label_error_uppercase) : message);
                            }
                        }
                    });
        } else {
            finish();
            Navigator.openMain(FastRegisterActivity.this);
            Navigator.openKeylessAccess(FastRegisterActivity.this);
        }
    }

    /**
     * Builds the attribute set and passes it to signUp with the pool from UserDataManager; userId
     * here is the phone number.
     */
    private void signUpUser(String firstName, String lastName, String userId, String password, String firebaseToken, String eulaVersion, boolean isMarketingOpt) {
        CognitoUserAttributes cognitoUserAttributes = buildUserAttributes(firstName, lastName, firebaseToken, eulaVersion, isMarketingOpt);
        signUp(UserDataManager.getInstance().getCognitoUserPool(), cognitoUserAttributes, userId, password);
    }

    /**
     * Each name is a key in the user-pool schema, and custom keys carry the "custom:" prefix. The
     * marketing flag becomes "true" or "false", the device type is fixed to "android", and the
     * language comes from DeviceUtils.
     */
    private CognitoUserAttributes buildUserAttributes(String firstName, String lastName, String firebaseToken, String eulaVersion, boolean isMarketingOpt) {
        CognitoUserAttributes cognitoUserAttributes = new CognitoUserAttributes();
        cognitoUserAttributes.addAttribute("name", firstName);
        cognitoUserAttributes.addAttribute("family_name", lastName);
        cognitoUserAttributes.addAttribute("custom:firebase_token", firebaseToken);
        cognitoUserAttributes.addAttribute("custom:device_type", "android");
        cognitoUserAttributes.addAttribute("custom:eula-version", eulaVersion);
        cognitoUserAttributes.addAttribute("custom:marketing-opt-in", String.valueOf(isMarketingOpt));
        cognitoUserAttributes.addAttribute("custom:language", DeviceUtils.getLanguage());
        return cognitoUserAttributes;
    }

    /**
     * A thin delegate called on the confirmed-sign-up path.
     */
    private void signInAfterSignUp(String userId, String password) {
        signInAfterRegister(userId, password);
    }

    private String getEulaVersion() {
        Config config = LocalDataManager.getConfig();
        // Fallback version when no config is available
        return config != null ? String.valueOf(config.latestEulaVersion) : "1989";
    }

    /**
     * The config's marketing text wins only when a config exists and its text is non-empty;
     * otherwise the bundled string resource is used.
     */
    private String getMarketingText() {
        String marketingText = getString(R.string.label_marketing_text);
        Config config = LocalDataManager.getConfig();
        return config != null && !TextUtils.isEmpty(config.marketingText) ? String.valueOf(config.marketingText) : marketingText;
    }

    private void setupViews() {
        marketingTextView.setText(getMarketingText());
        // OR-ing in the underline flag keeps the existing paint flags and underlines the agreement
        // text.
        userAgreementTextView.setPaintFlags(userAgreementTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        registerButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        titleTextView.setText(getString(R.string.label_fast_register_title_uppercase));
        // Inserts the payload's phone number into the subtitle format string.
        subTitleTextView.setText(getString(R.string.label_fast_register_sub_title, qrCodeData.phoneNumber));

        marketingCheckBox.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericButtonColorPrimary()));
        userAgreementCheckBox.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericButtonColorPrimary()));

        passwordEditText.setPrimaryColor(Color.BLACK);
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    /**
     * To show, the overlay becomes visible before the indicator animates in. To hide, the order is
     * reversed: the indicator fades and then the overlay is removed.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The phone number is the username. The SDK asks for credentials through
     * getAuthenticationDetails, which supplies the captured password and resumes with
     * continueTask. Success hands the session to onLoginSession, and failure shows a mapped error.
     */
    public void signInAfterRegister(String userId, final String password) {
        showLoading(true);
        CognitoUser cognitoUserByName = UserDataManager.getInstance().getCognitoUserByName(userId);
        // Starts the session for the user; credentials are supplied through the handler
        cognitoUserByName.getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice device) {
                showLoading(false);
                onLoginSession(cognitoUserSession);
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId) {
                // The third argument, the validation-data map, is left null.
                AuthenticationDetails authenticationDetails = new AuthenticationDetails(userId, password, null);
                authenticationContinuation.setAuthenticationDetails(authenticationDetails);
                authenticationContinuation.continueTask();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {

            }

            @Override
            public void authenticationChallenge(ChallengeContinuation challengeContinuation) {

            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                showSignInError(exception);
                showLoading(false);
            }
        });
    }

    public void showSignInError(Exception exception) {
        // CognitoErrorUtil turns the exception into the text shown in the dialog.
        showErrorDialog(new CognitoErrorUtil(this).getErrorMessage(exception));
    }

    public void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * Shows a single OK button, and both listener callbacks only dismiss the dialog.
     */
    public void showErrorDialog(String message) {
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
                });
    }

    /**
     * Registration runs asynchronously, and the loader is hidden as soon as either callback
     * arrives. userConfirmed chooses the path: true signs in directly with the same credentials,
     * and false opens the verification screen.
     */
    public void signUp(CognitoUserPool cognitoUserPool, CognitoUserAttributes cognitoUserAttributes, final String userId, final String password) {
        showLoading(true);
        // Registers the user in the pool with the given attributes
        cognitoUserPool.signUpInBackground(userId, password, cognitoUserAttributes, null, new SignUpHandler() {
            @Override
            public void onSuccess(CognitoUser cognitoUser, boolean userConfirmed, CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
                showLoading(false);
                if (userConfirmed) {
                    signInAfterSignUp(userId, password);
                } else {
                    openVerifyScreen();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                showSignUpError(exception);
                showLoading(false);
            }
        });
    }

    public void showSignUpError(Exception exception) {
        showErrorDialog(new CognitoErrorUtil(this).getErrorMessage(exception));
    }

    /**
     * Stores the session username as the user id, marks the user as logged in and posts a
     * state-change event for subscribers. It then asks for an IP update on the two listed custom
     * attributes and goes on to save the booking.
     */
    public void onLoginSession(CognitoUserSession cognitoUserSession) {
        LocalDataManager.saveUserId(cognitoUserSession.getUsername());
        UserDataManager.isUserLogin = true;
        EventBus.getDefault().post(new OnUserStateChangeEvent());
        List<String> attributes = new ArrayList<>();
        attributes.add("custom:eula-ip");
        attributes.add("custom:marketing-ip");
        Attribute ipAttribute = new Attribute();
        ipAttribute.targets = attributes;
        UserDataManager.updateUserIp(cognitoUserSession.getUsername(), ipAttribute);
        saveBookingAndFinish();
    }

    private void handleData() {
        // Parceler wrapped the payload as a Parcelable, and unwrap restores the QrCodeData from
        // it.
        Parcelable data = getIntent().getParcelableExtra("qr_data");
        qrCodeData = Parcels.unwrap(data);
    }
}
