/*
 * Runs a sign-up screen fed by a parceled PassBundle: it shows the guest's name, room and stay
 * dates, lists policy checkboxes, and on confirm registers a Cognito user, signs it in and creates
 * a booking for the stay. Control moves from the confirm click through the hosting-region check,
 * permission collection and FCM token fetch to signUp, then to the verify screen or straight to
 * startAuthentication, then onLoginSuccess and submitBooking, each step started from the previous
 * step's async callback. The passBundle field is the shared state: its strings are normalized on
 * create, and it gains the token and consent values just before sign-up. Three show*State methods
 * switch which views are visible as the flow moves from policy choice to processing to finish,
 * while the register and accommodation status lines report each stage.
 */
package done.webee.ui.pass;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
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
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.app.UserFlow;
import done.webee.base.BaseActivity;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Hotel;
import done.webee.data.model.PolicyPermission;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.account.PolicyManager;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.ui.user.gdpr.PolicyModel;
import done.webee.ui.user.gdpr.PolicyType;
import done.webee.ui.user.verify.VerifyActivity;
import done.webee.util.AppUtils;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends JesusActivity and supplies its layout, its navigation color and its toolbar and
 * back-button flags through the overrides below.
 */
public class PassActivity extends JesusActivity {
    @BindView(R.id.textview_pass_title)
    TextView titleTextView;
    @BindView(R.id.textview_pass_subtitle)
    TextView subtitleTextView;
    @BindView(R.id.textview_pass_register_status)
    TextView registerStatusTextView;
    @BindView(R.id.textview_pass_accommodation_status)
    TextView accommodationStatusTextView;
    @BindView(R.id.button_confirm_pass)
    Button confirmButton;
    @BindView(R.id.button_finish_pass)
    Button finishButton;
    @BindView(R.id.lottie_pass_animation)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.progress_pass_register)
    ProgressBar registerProgressBar;
    @BindView(R.id.progress_pass_accommodation)
    ProgressBar accommodationProgressBar;
    @BindView(R.id.layout_policy_container)
    LinearLayout policyListContainer;

    /**
     * Unwrapped from the launching intent's "bundle_pass" extra and changed in place, first by
     * normalizeBundleAndShowDetails and then by the token callback in onClickConfirmButton;
     * sign-up, sign-in and the booking all read these changed values.
     */
    private PassBundle passBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readPassBundle();
        // Every setup step reads passBundle, so without a bundle the screen stays as inflated and
        // no policy rows are added.
        if (passBundle != null) {
            applyButtonBackgrounds();
            addPolicyViews();
            // Puts the screen in its first state, so only the policy list and the confirm button
            // can be used.
            showPolicyState();
            normalizeBundleAndShowDetails(passBundle);
        }
    }

    /**
     * Fetches one hotel by id. Only a successful response with a body stores it as the one-entry
     * hotel list and the selected hotel, applies its style colors and the locale, opens hotel
     * selection for it and closes this screen. An HTTP error or an empty body leaves the activity
     * open with nothing shown, and a network failure only prints its stack trace.
     */
    private void loadHotelAndFinish(String hotelId){
        RemoteDataManager.getInstance().getHotel(hotelId).enqueue(new Callback<Hotel>() {
            @Override
            public void onResponse(Call<Hotel> call, Response<Hotel> response) {
                if (response.isSuccessful()){
                    Hotel hotel = response.body();
                    if (hotel != null) {
                        // The hotel list saved here holds only this hotel.
                        List<Hotel> hotels = new ArrayList<>();
                        hotels.add(hotel);
                        LocalDataManager.saveHotelList(hotels);
                        LocalDataManager.saveSelectedHotel(hotel);
                        LocalDataManager.saveStyleColors(hotel.style, PassActivity.this);
                        AppUtils.applyLocale(PassActivity.this);
                        Navigator.openHotelSelection(PassActivity.this,hotel.id,false);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Hotel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces every '+' with a space in the name and room fields, writing back into the bundle,
     * so the cleaned values are the ones later sent to sign-up and to the booking; a room number
     * "12+B" becomes "12 B".
     */
    private void normalizeBundleAndShowDetails(PassBundle passBundle) {

        if (passBundle.firstName.contains("+"))
            passBundle.firstName = passBundle.firstName.replace("+", " ");
        if (passBundle.lastName.contains("+"))
            passBundle.lastName = passBundle.lastName.replace("+", " ");
        if (passBundle.roomNumber.contains("+"))
            passBundle.roomNumber = passBundle.roomNumber.replace("+", " ");

        // Both dates are parsed with DateUtil.parseTimestamp, and if either comes back null
        // neither the title nor the subtitle is set, even though the names are already available.
        DateTime checkInDate = DateUtil.parseTimestamp(passBundle.checkInDate);
        DateTime checkOutDate = DateUtil.parseTimestamp(passBundle.checkOutDate);

        if (checkInDate != null && checkOutDate != null) {
            // Each date shows as the day of month followed by the weekday name in the device
            // locale; a check-in on the 14th that falls on a Friday reads "14 Friday" in an
            // English locale.
            String checkIn = checkInDate.getDayOfMonth() + " " + checkInDate.dayOfWeek().getAsText(Locale.getDefault());
            String checkOut = checkOutDate.getDayOfMonth() + " " + checkOutDate.dayOfWeek().getAsText(Locale.getDefault());

            // The title format gets the upper-cased first and last names, and the subtitle format
            // gets room, check-in and check-out in that order, so the string resources must take
            // their arguments in that order.
            titleTextView.setText(String.format(
                    getString(R.string.label_webee_pass_title),
                    passBundle.firstName.toUpperCase(Locale.getDefault()),
                    passBundle.lastName.toUpperCase(Locale.getDefault())));

            subtitleTextView.setText(String.format(
                    getString(R.string.label_webee_pass_subtitle),
                    passBundle.roomNumber, checkIn, checkOut));
        }
    }

    private void readPassBundle(){
        // The cast assumes the sender wrapped a PassBundle with Parceler under this exact key.
        passBundle = (PassBundle) Parcels.unwrap(getIntent().getParcelableExtra("bundle_pass"));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pass;
    }

    @Override
    protected boolean isToolbarEnable() {
        // The screen shows no toolbar, and the next override turns off the back button.
        return false;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return false;
    }

    /**
     * Both action buttons use the same primary button color, and only one of them is visible at a
     * time: confirm before sign-up, finish after the booking.
     */
    private void applyButtonBackgrounds() {
        confirmButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        finishButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
    }

    /**
     * Inflates one row per non-null PolicyModel into policyListContainer. Each row's checkbox
     * carries its PolicyModel as its tag, and that tag is how isHostingRegionAccepted,
     * collectPolicyPermission and onActivityResult find the model for a row as they walk the
     * container's children.
     */
    private void addPolicyViews() {
        List<PolicyModel> policyModels = PolicyManager.getInstance().getPolicyModels();
        for (PolicyModel policyModel : policyModels) {
            if (policyModel == null) {
                continue;
            }
            // Inflated with attachToRoot false, so the row can be fully set up before the addView
            // at the end of the loop.
            View policyItemView = getLayoutInflater().inflate(R.layout.view_policy_model, policyListContainer, false);
            TextView textViewPolicyModelText = policyItemView.findViewById(R.id.textview_policy_model_text) ;
            CheckBox checkBoxPolicyModel = policyItemView.findViewById(R.id.checkbox_policy_model);
            checkBoxPolicyModel.setTag(policyModel);
            checkBoxPolicyModel.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
            // Only rows with a link get a click handler on their text; a tap opens that link in a
            // web view.
            if (!TextUtils.isEmpty(policyModel.link)) {
                textViewPolicyModelText.setOnClickListener(v -> openPolicyLink(policyModel, v));
            }

            // Privacy-policy and terms-of-use rows offer no choice: their checkbox is hidden and
            // pre-checked, so they count as accepted when permissions are collected.
            if(!TextUtils.isEmpty(policyModel.type) && (policyModel.type.equals(PolicyType.privacy_policy.name())
                    || policyModel.type.equals(PolicyType.term_of_use.name()))){
                checkBoxPolicyModel.setVisibility(View.GONE);
                checkBoxPolicyModel.setChecked(true);
            }

            // Linked rows render their text as HTML, where flag 0 is Html.FROM_HTML_MODE_LEGACY,
            // so the text can carry its own anchor markup; rows without a link show the text as
            // plain.
            if (!TextUtils.isEmpty(policyModel.link)) {
                textViewPolicyModelText.setText(Html.fromHtml(policyModel.text,0));
            } else {
                textViewPolicyModelText.setText(policyModel.text);
            }
            policyListContainer.addView(policyItemView);

        }
    }

    private void openPolicyLink(PolicyModel policyModel, View view) {
        Navigator.openWebView(this, policyModel.link);
    }

    /**
     * Starts the registration flow. If a hosting-region row is unchecked, the user is sent to an
     * alert instead, and accepting it comes back through onActivityResult, which checks the row
     * and calls this method again. Otherwise the permissions are collected, the FCM token is
     * fetched, and sign-up starts inside the token callback.
     */
    @OnClick(R.id.button_confirm_pass)
    public void onClickConfirmButton() {
        if (!isHostingRegionAccepted()) {
            Navigator.openHostingRegionAlert(this);
            return;
        }
        // Kept in a static PolicyManager field so the token callback below can read the consent
        // values. A null result means the container has no rows, and the flow stops here.
        PolicyManager.unSendPolicyPermission = collectPolicyPermission();
        if (PolicyManager.unSendPolicyPermission == null) {
            return;
        }

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // If the token request fails, nothing changes: the screen stays in its policy
                // state and confirm can be pressed again.
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult();
                passBundle.fcmToken = token;
                // The EULA version is sent as an empty string, and the consent values come from
                // the collected permission, not from the checkboxes directly.
                passBundle.eulaVersion = "";
                passBundle.isMarketingOptIn = PolicyManager.unSendPolicyPermission.marketingOptIn;
                passBundle.dataProcessing = PolicyManager.unSendPolicyPermission.dataProcessing;
                passBundle.hostingRegion = PolicyManager.unSendPolicyPermission.hostingRegion;
                // Switching to the processing state before the network call hides the confirm
                // button, so a second press cannot start another sign-up.
                showProcessingState();
                signUpUser(passBundle);
            }
        });

    }


    /**
     * Returns false at the first unchecked hosting_region row; with no such row, or with no rows
     * at all, it returns true.
     */
    private boolean isHostingRegionAccepted() {
        for (int i = 0; i < policyListContainer.getChildCount(); i++) {
            View policyItemView = policyListContainer.getChildAt(i);
            CheckBox policyCheckBox = policyItemView.findViewById(R.id.checkbox_policy_model);
            PolicyModel policyModel = (PolicyModel) policyCheckBox.getTag();
            if (policyModel.type.equals(PolicyType.hosting_region.name()) && !policyCheckBox.isChecked()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Takes the user pool from UserDataManager, builds attributes from the now-complete bundle and
     * signs up with the bundle's userId and password.
     */
    private void signUpUser(PassBundle passBundle) {
        CognitoUserPool cognitoUserPool = UserDataManager.getInstance().getCognitoUserPool();
        CognitoUserAttributes cognitoUserAttributes = buildUserAttributes(passBundle);

        signUp(cognitoUserPool, cognitoUserAttributes, passBundle.userId, passBundle.password);

    }

    /**
     * Maps bundle fields onto Cognito attributes. Boolean and other non-string values become text
     * through String.valueOf, such as "true" or "false", and the device type, push-notification
     * and registration-source attributes are fixed values.
     */
    public CognitoUserAttributes buildUserAttributes(PassBundle passBundle) {
        CognitoUserAttributes cognitoUserAttributes = new CognitoUserAttributes();
        cognitoUserAttributes.addAttribute("name", passBundle.firstName);
        cognitoUserAttributes.addAttribute("family_name", passBundle.lastName);
        cognitoUserAttributes.addAttribute("custom:firebase_token", passBundle.fcmToken);
        cognitoUserAttributes.addAttribute("custom:device_type", "android");
        cognitoUserAttributes.addAttribute("custom:eula-version", passBundle.eulaVersion);
        cognitoUserAttributes.addAttribute("custom:marketing-opt-in", String.valueOf(passBundle.isMarketingOptIn));
        cognitoUserAttributes.addAttribute("custom:language", DeviceUtils.getLanguage());
        cognitoUserAttributes.addAttribute("custom:hosting-region", String.valueOf(passBundle.hostingRegion));
        cognitoUserAttributes.addAttribute("custom:data-processing", String.valueOf(passBundle.dataProcessing));
        cognitoUserAttributes.addAttribute("custom:push-notification", "true");
        cognitoUserAttributes.addAttribute("custom:registration_source", "WeBee PASS");
        return cognitoUserAttributes;
    }

    /**
     * Passes every row's model and checked state, in container order, to
     * PolicyManager.updatePolicyPermission and returns what the last call returned; with no rows
     * it returns null.
     */
    private PolicyPermission collectPolicyPermission() {
        PolicyPermission policyPermission = null;
        for (int i = 0; i < policyListContainer.getChildCount(); i++) {
            View policyItemView = policyListContainer.getChildAt(i);
            CheckBox policyCheckBox = policyItemView.findViewById(R.id.checkbox_policy_model);
            PolicyModel policyModel = (PolicyModel) policyCheckBox.getTag();
            policyPermission = PolicyManager.getInstance().updatePolicyPermission(policyModel, policyCheckBox.isChecked());
        }
        return policyPermission;
    }

    /**
     * Policy-choice state: the policy list and confirm button are visible, while the status lines
     * and progress bars are INVISIBLE, so they still keep their layout space.
     */
    private void showPolicyState() {
        lottieAnimationView.setVisibility(View.VISIBLE);
        registerStatusTextView.setVisibility(View.INVISIBLE);
        registerProgressBar.setVisibility(View.INVISIBLE);
        accommodationStatusTextView.setVisibility(View.INVISIBLE);
        accommodationProgressBar.setVisibility(View.INVISIBLE);
        policyListContainer.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        finishButton.setVisibility(View.INVISIBLE);
    }

    /**
     * While sign-up and booking run, the status lines appear and the policy list and both buttons
     * are hidden; the progress bars are shown later by showRegisterStart and
     * showAccommodationStart.
     */
    private void showProcessingState() {
        lottieAnimationView.setVisibility(View.VISIBLE);
        registerStatusTextView.setVisibility(View.VISIBLE);
        registerProgressBar.setVisibility(View.INVISIBLE);
        accommodationStatusTextView.setVisibility(View.VISIBLE);
        accommodationProgressBar.setVisibility(View.INVISIBLE);
        policyListContainer.setVisibility(View.INVISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        finishButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Same as the processing state except that the finish button is visible; it is reached only
     * from onBookingCreated after a successful booking.
     */
    private void showFinishState() {
        lottieAnimationView.setVisibility(View.VISIBLE);
        registerStatusTextView.setVisibility(View.VISIBLE);
        registerProgressBar.setVisibility(View.INVISIBLE);
        accommodationStatusTextView.setVisibility(View.VISIBLE);
        accommodationProgressBar.setVisibility(View.INVISIBLE);
        policyListContainer.setVisibility(View.INVISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        finishButton.setVisibility(View.VISIBLE);
    }


    private void showAccommodationStart() {
        accommodationStatusTextView.setText(getString(R.string.label_webee_pass_accommodation_creation_start));
        accommodationProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Failure and success helpers hide the matching progress bar and turn the status text red or
     * green, while the start helpers set the text and show the bar without changing the text
     * color.
     */
    private void showAccommodationFailure() {
        accommodationStatusTextView.setText(getString(R.string.label_webee_pass_accommodation_creation_fail));
        accommodationProgressBar.setVisibility(View.INVISIBLE);
        accommodationStatusTextView.setTextColor(getColor(R.color.status_red));
    }

    private void showRegisterFailure() {
        registerStatusTextView.setText(getString(R.string.label_webee_pass_account_creation_fail));
        registerProgressBar.setVisibility(View.INVISIBLE);
        registerStatusTextView.setTextColor(getColor(R.color.status_red));
    }

    private void showRegisterStart() {
        registerStatusTextView.setText(getString(R.string.label_webee_pass_account_creation_start));
        registerProgressBar.setVisibility(View.VISIBLE);
    }

    private void showAccommodationSuccess() {
        accommodationStatusTextView.setText(getString(R.string.label_webee_pass_accommodation_creation_success));
        accommodationProgressBar.setVisibility(View.INVISIBLE);
        accommodationStatusTextView.setTextColor(getColor(R.color.status_green));
    }

    private void showRegisterSuccess() {
        registerStatusTextView.setText(getString(R.string.label_webee_pass_account_creation_success));
        registerProgressBar.setVisibility(View.INVISIBLE);
        registerStatusTextView.setTextColor(getColor(R.color.status_green));
    }

    private void playFailAnimation() {
        // The animation is loaded from the app assets by file name and then played.
        lottieAnimationView.setAnimation("fail.json");
        lottieAnimationView.playAnimation();
    }

    private void playSuccessAnimation() {
        lottieAnimationView.setAnimation("success.json");
        lottieAnimationView.playAnimation();
    }

    /**
     * Runs after a successful booking. It notifies EventBus subscribers of the user state change,
     * initializes the user through UserFlow, then loads the booked hotel, whose success callback
     * closes this activity.
     */
    @OnClick(R.id.button_finish_pass)
    public void onClickFinishButton() {

        EventBus.getDefault().post(new OnUserStateChangeEvent());
        new UserFlow(this).initUser();
        loadHotelAndFinish(passBundle.hotelId);

    }

    /**
     * An existing username is shown as a warning with a Cancel button, and every other Cognito
     * error gets an error dialog with OK; CognitoErrorUtil supplies the text in both cases.
     */
    public void showCognitoError(Exception ex) {
        if (ex instanceof UsernameExistsException) {
            showWarningDialog(new CognitoErrorUtil(this).getErrorMessage(ex));
        } else {
            showErrorDialog(new CognitoErrorUtil(this).getErrorMessage(ex));
        }

    }

    /**
     * Both button callbacks only dismiss the dialog; nothing in the flow waits on the user's
     * choice.
     */
    public void showWarningDialog(String message) {
        showInfoDialog(
                getSupportFragmentManager(),
                getString(R.string.label_warning_uppercase),
                message,
                getString(R.string.label_cancel),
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

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    /**
     * Signs in with the bundle's credentials. It is reached straight from sign-up when the user is
     * already registered, or through onActivityResult after verification.
     */
    public void navigateToConfirmation() {
        startAuthentication(passBundle.userId, passBundle.password);
    }

    /**
     * Opens a Cognito session for userId, supplying the captured password when the SDK asks for
     * credentials.
     */
    public void startAuthentication(String userId, String password) {

        CognitoUser cognitoUser = UserDataManager.getInstance().getCognitoUserByName(userId);
        cognitoUser.getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId) {
                // No validation data is sent, and the userId used is the one the SDK passes to
                // this callback.
                authenticationContinuation.setAuthenticationDetails(new AuthenticationDetails(userId, password, null));
                authenticationContinuation.continueTask();
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {

            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {

            }

            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                // Register success is shown first, then onLoginSuccess starts the booking step.
                showRegisterSuccess();
                onLoginSuccess(userSession);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure shows the mapped Cognito message, turns the register line red and
                // plays the fail animation.
                e.printStackTrace();
                showAuthError(e);
                showRegisterFailure();
                playFailAnimation();
            }
        });
    }

    public void showAuthError(Exception ex) {
        showErrorDialog(new CognitoErrorUtil(this).getErrorMessage(ex));
    }

    public void signUp(CognitoUserPool cognitoUserPool, CognitoUserAttributes cognitoUserAttributes, String userId, String password) {

        // The register progress bar shows while signUpInBackground runs; no validation data is
        // passed.
        showRegisterStart();
        cognitoUserPool.signUpInBackground(userId, password, cognitoUserAttributes, null, new SignUpHandler() {

            @Override
            public void onSuccess(CognitoUser user, boolean isRegistered, CognitoUserCodeDeliveryDetails details) {
                // An unregistered user confirms on the verify screen first; its OK goes on in
                // onActivityResult (1001).
                if (!isRegistered) {
                    Navigator.openVerify(PassActivity.this, passBundle.userId, passBundle.password, VerifyActivity.ForWhat.SIGN_UP);
                } else {
                    navigateToConfirmation();
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                // Errors go through showCognitoError, so an existing username gets a warning
                // dialog instead of an error.
                showCognitoError(e);
                showRegisterFailure();
                playFailAnimation();
            }
        });
    }

    public void onLoginSuccess(CognitoUserSession cognitoUserSession) {
        // The session's username is stored before the booking is built, because buildBooking reads
        // userId from LocalDataManager and not from the bundle.
        LocalDataManager.saveUserId(cognitoUserSession.getUsername());
        UserDataManager.isUserLogin = true;
        submitBooking(buildBooking(passBundle));
    }

    /**
     * Sets status hotel_guest and a one-element rooms array holding the normalized room number,
     * and passes check-in and check-out as the raw bundle strings, not as the parsed DateTimes.
     */
    public Booking buildBooking(PassBundle passBundle) {
        Booking bookingRequestBody = new Booking();
        bookingRequestBody.userId = LocalDataManager.getUserId();
        bookingRequestBody.checkIn = passBundle.checkInDate;
        bookingRequestBody.checkOut = passBundle.checkOutDate;
        bookingRequestBody.hotelId = passBundle.hotelId;
        bookingRequestBody.status = BookingStatus.hotel_guest.name();
        bookingRequestBody.rooms = new String[]{passBundle.roomNumber};
        return bookingRequestBody;
    }

    /**
     * Switches to the finish state so the finish button can continue to the hotel.
     */
    public void onBookingCreated(Booking booking) {
        playSuccessAnimation();
        showFinishState();
    }

    /**
     * Posts the booking and reports the result on the accommodation status line. A network failure
     * shows the throwable's message. An HTTP error shows a data-inconsistency message for 400, a
     * technical-error message for 500 or 502, and a fixed English text for any other code.
     */
    void submitBooking(Booking bookingRequestBody) {
        showAccommodationStart();
        RemoteDataManager.getInstance().createBooking(bookingRequestBody).enqueue(new Callback<Booking>() {
            @Override
            public void onFailure(Call<Booking> call, Throwable t) {
                t.printStackTrace();
                showErrorDialog(t.getMessage());
                showAccommodationFailure();
                playFailAnimation();
            }

            @Override
            public void onResponse(Call<Booking> call, Response<Booking> response) {
                if (response.isSuccessful()) {
                    Booking parseBooking = response.body();
                    onBookingCreated(parseBooking);
                    showAccommodationSuccess();
                } else {
                    showAccommodationFailure();
                    playFailAnimation();
                    if (response.code() == 400) {
                        showErrorDialog(getString(R.string.label_add_accommodation_error_data_inconsistency));
                    } else if (response.code() == 500 || response.code() == 502) {
                        showErrorDialog(getString(R.string.label_add_accommodation_technical_error));
                    } else {
                        showErrorDialog("Add reservation error.");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2019: result of the hosting region alert
        if (requestCode == 2019 && resultCode == RESULT_OK) {
            // Every hosting_region row is checked before confirm runs again, so
            // isHostingRegionAccepted passes on the second run.
            for (int i = 0; i < policyListContainer.getChildCount(); i++) {
                View policyItemView = policyListContainer.getChildAt(i);
                CheckBox policyCheckBox = policyItemView.findViewById(R.id.checkbox_policy_model);
                PolicyModel policyModel = (PolicyModel) policyCheckBox.getTag();
                if (policyModel.type.equals(PolicyType.hosting_region.name())) {
                    policyCheckBox.setChecked(true);
                }
            }
            onClickConfirmButton();
        }
        // 1001: the verify screen confirmed and signed in the new user
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            navigateToConfirmation();
        }
    }


}
