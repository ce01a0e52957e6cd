/*
 * Signs in a guest whose phone number arrives in QR code data, then makes sure a booking exists
 * and opens the main and keyless-access screens. On creation the activity unwraps the QR data from
 * its intent and fills the views. It then checks whether no account or a different account is
 * signed in, and shows a bottom sheet in those cases. Pressing the login button runs Saripaar
 * validation. Success starts a Cognito sign-in whose success chain saves the user id, fetches a
 * Firebase token, updates user attributes, and finally creates or skips the booking before
 * entering.
 */
package done.webee.ui.fast_login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.QrBooking;
import done.webee.data.model.QrCodeData;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FastLoginActivity extends JesusActivity implements Validator.ValidationListener {
    /**
     * Saripaar checks these rules on validate(). An empty field, or one shorter than six
     * characters such as "abc12", fails and shows the matching string resource as the field's
     * error.
     */
    @BindView(R.id.edittext_fast_login_password)
    @NotEmpty(messageResId = R.string.message_password_empty)
    @Password(min = 6, messageResId = R.string.message_invalid_password)
    MaterialEditText passwordEditText;
    @BindView(R.id.textview_fast_login_title)
    TextView titleTextView;
    @BindView(R.id.textview_fast_login_sub_title)
    TextView subTitleTextView;
    @BindView(R.id.button_fast_login_action)
    Button loginButton;
    private Validator validator;
    /**
     * Its phoneNumber serves as the Cognito user name for sign-in and for comparison with the
     * signed-in user. Its booking supplies the fields copied into a new booking.
     */
    private QrCodeData qrCodeData;

    @Override
    protected int getLayout() {
        return R.layout.activity_fast_login;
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
        initValidator();
        // handleData must run before setupViews and checkUserLoginStatus, because both dereference
        // qrCodeData.
        handleData();
        setupViews();
        checkUserLoginStatus();
    }

    /**
     * Acts only when the QR data says the user exists. A signed-in user whose Cognito id differs
     * from the QR phone number gets a sheet offering to switch accounts. The same user goes
     * straight to keyless access without finishing this screen. A signed-out user gets an
     * informational sheet and stays on the password form.
     */
    private void checkUserLoginStatus() {
        if (qrCodeData.isUserExist) {
            if (UserDataManager.isUserLogin) {
                if (!UserDataManager.getInstance().getCognitoUser().getUserId().equals(qrCodeData.phoneNumber)) {
                    showBottomSheet(qrCodeData.phoneNumber, getString(R.string.message_fast_login_wrong_number), BottomSheetUserStatus.login_with_another_account);
                } else {
                    Navigator.openKeylessAccess(this);
                }
            } else {
                showBottomSheet(qrCodeData.phoneNumber, getString(R.string.label_fast_login_sub_title, qrCodeData.phoneNumber), BottomSheetUserStatus.not_login);
            }
        }
    }

    @OnClick(R.id.button_fast_login_action)
    public void onClickActionButton() {
        // Triggers either onValidationSucceeded or onValidationFailed, so no sign-in starts until
        // the password passes the annotated rules.
        validator.validate();
    }

    private void setupViews() {
        passwordEditText.setPrimaryColor(Color.BLACK);
        loginButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        titleTextView.setText(getString(R.string.label_fast_login_title_uppercase));
        subTitleTextView.setText(getString(R.string.label_fast_login_sub_title, qrCodeData.phoneNumber));
    }

    public void initValidator() {
        // Saripaar reads the rule annotations from the fields of this activity, so the bound views
        // must already be set when validate() runs.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
        signIn(qrCodeData.phoneNumber, passwordEditText.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only errors on MaterialEditText views are shown; an error on any other view type is
        // dropped without feedback.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    /**
     * The handler below supplies the credentials when the SDK asks for them. onSuccess ends the
     * attempt in the post-login chain, and onFailure ends it in an error dialog.
     */
    public void signIn(final String userId, final String inputPassword) {
        final AuthenticationHandler authenticationHandler = new AuthenticationHandler() {

            @Override
            public void onSuccess(final CognitoUserSession cognitoUserSession, final CognitoDevice device) {
                onSignInSuccess(cognitoUserSession);
            }

            @Override
            public void getAuthenticationDetails(final AuthenticationContinuation authenticationContinuation,
                                                 final String userId) {
                // The userId given by the SDK here shadows the outer parameter. The password is
                // the one captured when signIn was called, and no validation data is passed.
                final AuthenticationDetails authenticationDetails = new AuthenticationDetails(userId, inputPassword,
                        null);
                authenticationContinuation.setAuthenticationDetails(authenticationDetails);
                // Without continueTask the SDK keeps waiting for credentials and neither onSuccess
                // nor onFailure fires.
                authenticationContinuation.continueTask();
            }

            @Override
            public void getMFACode(final MultiFactorAuthenticationContinuation continuation) {

            }

            @Override
            public void authenticationChallenge(final ChallengeContinuation continuation) {

            }

            @Override
            public void onFailure(final Exception exception) {
                exception.printStackTrace();
                showAuthError(exception);
            }
        };

        // Fetch user
        final CognitoUser user = UserDataManager.getInstance().getCognitoUserByName(userId);
        // The SDK uses a cached valid session for this user if it has one; otherwise it asks
        // getAuthenticationDetails for credentials.
        user.getSessionInBackground(authenticationHandler);
    }

    private void showAuthError(Exception ex) {
        // CognitoErrorUtil turns the exception into a user-facing message. The exception is passed
        // on so the dialog can inspect its type.
        final CognitoErrorUtil errorUtil = new CognitoErrorUtil(this);
        showErrorDialog(errorUtil.getErrorMessage(ex), ex);
    }

    /**
     * The login flag and the stored user id are set before the push token is fetched. If fetching
     * the token fails, the attributes are not updated and entry continues without them.
     */
    private void onSignInSuccess(final CognitoUserSession cognitoUserSession) {
        // The user id must be stored before saveBookingAndEnter runs, because that method copies
        // LocalDataManager.getUserId() into a new booking.
        final String userId = cognitoUserSession.getUsername();
        // Update user save userId
        LocalDataManager.saveUserId(userId);
        UserDataManager.isUserLogin = true;
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    onAttributesUpdated();
                    return;
                }
                // Get new FCM registration token
                String token = task.getResult();
                updateUserAttributes(token);
            }
        });
    }

    /**
     * Both handler outcomes continue to onAttributesUpdated, so a failed attribute update never
     * blocks entry; it only prints the stack trace.
     */
    public void updateUserAttributes(String token) {
        CognitoUserAttributes newAttributes = new CognitoUserAttributes();
        // Three custom attributes go out in one request: the push token, a fixed device type, and
        // the device language from DeviceUtils.
        newAttributes.addAttribute("custom:firebase_token", token);
        newAttributes.addAttribute("custom:device_type", "android");
        newAttributes.addAttribute("custom:language", DeviceUtils.getLanguage());

        UpdateAttributesHandler updateAttributesHandler = new UpdateAttributesHandler() {
            @Override
            public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
                onAttributesUpdated();
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                onAttributesUpdated();
            }
        };
        UserDataManager.getInstance().getCognitoUser().updateAttributesInBackground(newAttributes, updateAttributesHandler);
    }

    private void onAttributesUpdated() {
        saveBookingAndEnter();
    }

    private void saveBookingAndEnter() {
        // TextUtils.isEmpty treats both a null and an empty id as a booking not yet stored
        // remotely, so one is built from the QR booking. Any non-empty id skips creation.
        if (TextUtils.isEmpty(qrCodeData.booking.id)) {
            Booking booking = new Booking();
            QrBooking qrBooking = qrCodeData.booking;
            booking.status = qrBooking.status;
            booking.rooms = qrBooking.roomNumber;
            booking.birthDay = qrBooking.birthday;
            booking.checkIn = qrBooking.checkin;
            booking.checkOut = qrBooking.checkout;
            booking.reservationNumber = qrBooking.reservationNumber;
            // Relies on onSignInSuccess having saved the user id. The hotel comes from the locally
            // selected hotel.
            booking.userId = LocalDataManager.getUserId();
            booking.hotelId = LocalDataManager.getSelectedHotel().id;
            RemoteDataManager.getInstance().createBooking(booking).enqueue(new Callback<Booking>() {
                @Override
                public void onFailure(Call<Booking> call, Throwable t) {
                    t.printStackTrace();
                    // A network failure or an unsuccessful HTTP response keeps the screen open and
                    // shows an error.
                    showErrorDialog(getString(R.string.message_generic_error), null);
                }

                @Override
                public void onResponse(Call<Booking> call, Response<Booking> response) {
                    if (response.isSuccessful()) {
                        // finish() runs first so this screen leaves the back stack. Opening main
                        // and then keyless access puts keyless access on top of main.
                        finish();
                        Navigator.openMain(FastLoginActivity.this);
                        Navigator.openKeylessAccess(FastLoginActivity.this);
                    } else {
                        showErrorDialog(getString(R.string.message_generic_error), null);
                    }
                }
            });
        } else {
            // Same entry sequence as after a successful booking creation.
            finish();
            Navigator.openMain(FastLoginActivity.this);
            Navigator.openKeylessAccess(FastLoginActivity.this);
        }

    }

    private void handleData() {
        Intent intent = getIntent();
        // The caller must put a Parceler-wrapped QrCodeData under the "qr_data" extra, since every
        // later step reads fields of the result.
        qrCodeData = (QrCodeData) Parcels.unwrap(intent.getParcelableExtra("qr_data"));
    }

    /**
     * ex may be null, as it is for booking errors. Both buttons only dismiss the dialog.
     */
    public void showErrorDialog(String errorMessage, Exception ex) {
        showInfoDialog(getSupportFragmentManager(),
                getString(R.string.label_warning_uppercase),
                errorMessage,
                getString(R.string.label_ok),
                null, new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialog) {
                        dialog.dismiss();
                        if (ex instanceof UserNotConfirmedException) {
                            // Unconfirmed users get no extra handling here
                        }
                    }

                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private void showBottomSheet(String title, String description, BottomSheetUserStatus status) {
        View sheetView = getLayoutInflater().inflate(R.layout.view_fast_login_bottom_sheet, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        // Neither back nor an outside touch closes the sheet, so the action button is the only way
        // out and its status-specific step always runs.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.setContentView(sheetView);
        // The views are looked up after setContentView, because before that call the dialog has no
        // content to search.
        final TextView titleTextView = (TextView) mBottomSheetDialog.findViewById(R.id.textview_fast_login_bottom_sheet_title);
        final TextView subTitleTextView = (TextView) mBottomSheetDialog.findViewById(R.id.textview_fast_login_bottom_sheet_sub_title);
        final Button actionButton = (Button) mBottomSheetDialog.findViewById(R.id.button_fast_login_bottom_sheet_action);
        actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        titleTextView.setText(title);
        subTitleTextView.setText(description);
        // The lambda captures status, so one sheet layout serves both cases.
        actionButton.setOnClickListener((view -> onBottomSheetAction(status, mBottomSheetDialog, view)));
        mBottomSheetDialog.show();
    }

    private void onBottomSheetAction(BottomSheetUserStatus status, BottomSheetDialog dialog, View view) {
        switch (status) {
            case not_login:
                dialog.dismiss();
                break;
            case login_with_another_account:
                // Signing out first leaves the password form free to sign in the account of the QR
                // phone number.
                logout();
                dialog.dismiss();
                break;
        }
    }

    /**
     * Clears the SDK session, the static login flag and the local session data. It then posts
     * OnUserStateChangeEvent so EventBus subscribers can react to the sign-out.
     */
    public void logout() {
        UserDataManager.getInstance().getCognitoUser().signOut();
        UserDataManager.isUserLogin = false;
        LocalDataManager.clearUserSession();
        EventBus.getDefault().post(new OnUserStateChangeEvent());
    }

    /**
     * Chooses what the bottom sheet's action button does: not_login just closes the sheet, and
     * login_with_another_account signs out first.
     */
    private enum BottomSheetUserStatus {
        not_login, login_with_another_account
    }
}
