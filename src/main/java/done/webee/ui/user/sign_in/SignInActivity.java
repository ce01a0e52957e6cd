/*
 * Signs a user in by email or by phone code plus mobile number, then registers the push token and
 * hands off to the app's user flow. onCreate builds the validator, styles the screen and its
 * email/mobile tabs, and creates SignInPresenter. A valid form goes to presenter.signIn, which
 * calls back onSignInSuccess, showSignInError or showNewPasswordRequired. On success the username
 * is stored and the Firebase token fetched and sent through the presenter, and onTokenUpdateDone
 * closes the screen. A new-password challenge round-trips through NewPasswordActivity via the
 * static NEW_PASSWORD_REQUIRED_DATA and request code 1994, and an unconfirmed account is sent a
 * fresh code and routed to verification.
 */
package done.webee.ui.user.sign_in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.app.UserFlow;
import done.webee.base.BaseActivity;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CountryCode;
import done.webee.event.CountryCodeSelect;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.user.new_password.NewPasswordActivity;
import done.webee.ui.user.verify.VerifyActivity;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.CountryCodeUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends JesusActivity implements SignInView, Validator.ValidationListener {

    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.background_filter)
    ImageView backgroundFilter;
    @BindView(R.id.edittext_phone_number)
    @NotEmpty(messageResId = R.string.message_phone_number_empty)
    MaterialEditText mobileEditText;
    @BindView(R.id.edittext_password)
    @NotEmpty(messageResId = R.string.message_password_empty)
    @Password(min = 6, messageResId = R.string.message_invalid_password)
    MaterialEditText passwordEditText;
    @BindView(R.id.text_forgot_password)
    TextView forgotPasswordTextView;
    @BindView(R.id.button_sign_in)
    Button signInButton;
    @BindView(R.id.container_mobile)
    LinearLayout mobileContainer;
    @BindView(R.id.text_signup)
    TextView signUpTextView;
    @BindView(R.id.edittext_phone_code)
    @NotEmpty(messageResId = R.string.message_user_country_code_empty)
    MaterialEditText phoneCodeEditText;
    @BindView(R.id.edittext_email_for_user_id)
    @NotEmpty(messageResId = R.string.message_email_empty)
    @Email
    MaterialEditText emailForUserId;
    @BindView(R.id.linear_user_id_switcher_container)
    LinearLayout userIdSwitcherContainer;
    @BindView(R.id.avatar)
    ShapeableImageView hotelLogoImageView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    @BindView(R.id.linear_sign_up_container)
    LinearLayout signUpContainer;

    private SignInPresenter presenter;
    private Validator validator;
    private CountryCode countryCode;
    /**
     * Static handoff slot: NewPasswordActivity writes the entered password here before finishing,
     * and the 1994 branch of onActivityResult reads it. The value stays until it is overwritten.
     */
    public static String NEW_PASSWORD_REQUIRED_DATA = "";

    /**
     * Falls back lazily to United States (+1, region US) when no country has been picked. Only
     * onCountryCodeSelected replaces it; the SIM code set in onCreate changes the text field
     * alone.
     */
    private CountryCode getCountryCode() {
        if (countryCode == null) {
            countryCode = new CountryCode();
            countryCode.name = "United States";
            countryCode.phoneCode = "+1";
            countryCode.regionCode = "US";
        }
        return countryCode;
    }

    /**
     * Parses with the current country's region as the default, which matters only when the text
     * has no leading plus. For example, "+1" plus "2015550123" parses as "+12015550123". A number
     * is accepted only if libphonenumber types it as MOBILE or FIXED_LINE_OR_MOBILE and it also
     * passes isValidNumber. A parse failure is printed and returns false.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber proto = phoneNumberUtil.parse(phoneNumber, getCountryCode().regionCode);
            if (phoneNumberUtil.getNumberType(proto) == PhoneNumberUtil.PhoneNumberType.MOBILE
                    || phoneNumberUtil.getNumberType(proto) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE) {
                if (phoneNumberUtil.isValidNumber(proto)) {
                    return true;
                }
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Logged only when Config.isSupported(). user_id is whatever getUserIdInput returns at that
     * moment (the email, or code plus number), and action_target is sent empty.
     */
    private void logSignInEvent() {
        if (Config.isSupported()) {
            Bundle params = new Bundle();
            params.putString(Analytics.EventParams.Key.user_id.name(), getUserIdInput());
            params.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
            params.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());
            params.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
            params.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.sign_in.name());
            params.putString(Analytics.EventParams.Key.action_target.name(), "");
            params.putString(Analytics.EventParams.Key.action_source.name(), ScreenNames.SIGN_IN_SCREEN.name());
            mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), params);
        }
    }

    /**
     * 0 means the email tab and 1 the mobile tab; getUserIdInput and the tab listener both branch
     * on it. It starts at 0 before the tabs exist.
     */
    int selectedTabPosition = 0;

    /**
     * Builds the two tabs in code, index 0 for email and 1 for mobile, and lets the chosen tab
     * drive field visibility and whether MobileNumberRule is registered. It uses validator, so it
     * must run after setupValidator, which onCreate's order ensures.
     */
    private void setupUserIdTabs() {
        TabLayout tabLayout = new TabLayout(this);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_email));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_mobile_number));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabLayout.setTabTextColors(getResources().getColor(R.color.grey), getResources().getColor(R.color.white));
        userIdSwitcherContainer.addView(tabLayout);
        // The first added tab is already selected before this listener is attached, so selecting
        // it again below arrives as onTabReselected; handling reselect like select makes that call
        // apply the email layout too.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectedTabPosition = tabLayout.getSelectedTabPosition();
                if (selectedTabPosition == 1) {
                    mobileContainer.setVisibility(View.VISIBLE);
                    emailForUserId.setVisibility(View.GONE);
                    validator.put(mobileEditText, new MobileNumberRule());
                } else {
                    mobileContainer.setVisibility(View.GONE);
                    emailForUserId.setVisibility(View.VISIBLE);
                    validator.removeRules(mobileEditText);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tabLayout.getSelectedTabPosition();
                if (selectedTabPosition == 1) {
                    mobileContainer.setVisibility(View.VISIBLE);
                    emailForUserId.setVisibility(View.GONE);
                    validator.put(mobileEditText, new MobileNumberRule());
                } else {
                    mobileContainer.setVisibility(View.GONE);
                    emailForUserId.setVisibility(View.VISIBLE);
                    validator.removeRules(mobileEditText);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


        // The mobile tab is chosen only when email registration is off and phone registration is
        // on; every other combination, including both off, lands on email. The switcher row is
        // visible only when both are on, so otherwise the user cannot change tabs.
        boolean isEmailRegistrationActive = LocalDataManager.getConfig().isEmailRegistrationActive;
        boolean isPhoneRegistrationEnabled = !LocalDataManager.getConfig().disablePhoneNumberRegistration;
        // selectedTabPosition is still 0 here, so this reselects the first tab and fires
        // onTabReselected before the config-based choice below.
        tabLayout.getTabAt(selectedTabPosition).select();
        if (!isEmailRegistrationActive && isPhoneRegistrationEnabled) {
            tabLayout.getTabAt(1).select();
        } else {
            tabLayout.getTabAt(0).select();
        }
        userIdSwitcherContainer.setVisibility((isEmailRegistrationActive && isPhoneRegistrationEnabled) ? View.VISIBLE : View.GONE);
    }


    /**
     * The forgot-password link hides per config, and the fields and loader are tinted white for
     * the dark background. setupUserIdTabs runs last, after all other styling.
     */
    private void applyTheme() {
        if (LocalDataManager.getConfig().isForgotPasswordDisabled) {
            forgotPasswordTextView.setVisibility(View.GONE);
        }
        loading.setIndicatorColor(Color.WHITE);
        mobileEditText.setPrimaryColor(Color.WHITE);
        passwordEditText.setPrimaryColor(Color.WHITE);
        phoneCodeEditText.setPrimaryColor(Color.WHITE);
        signInButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericColorPrimary(), this));
        phoneCodeEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, Color.WHITE), null);

        // The app's own launcher icon serves as the logo, and corner family 0 (rounded) with
        // radius dimen_medium is applied to every corner.
        hotelLogoImageView.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        final float radius = getResources().getDimension(R.dimen.dimen_medium);
        hotelLogoImageView.setShapeAppearanceModel(hotelLogoImageView.getShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(0, radius)
                .build()
        );


        backgroundFilter.setBackgroundColor(StyleUtil.getColorFilter(this, LocalDataManager.getSelectedHotel()));
        // A configured background URL loads into the background view; the filter colour is then
        // set again with the same value as above.
        if (LocalDataManager.getConfig() != null && !TextUtils.isEmpty(LocalDataManager.getConfig().signInBackground)) {
            PicassoUtils.loadImage(this, LocalDataManager.getConfig().signInBackground, background);
            backgroundFilter.setBackgroundColor(StyleUtil.getColorFilter(this, LocalDataManager.getSelectedHotel()));
        }

        // Fixed color scheme for this one app code
        if (LocalDataManager.getRedeemCode().equals("156156")) {
            // This runs after the configured button and filter colours, so for this code it
            // overrides both and switches the button text to black.
            signInButton.setBackground(StyleUtil.createButtonBackground(Color.parseColor("#33FFCC"), this));
            signInButton.setTextColor(Color.BLACK);
            backgroundFilter.setBackgroundColor(Color.parseColor("#CC000033"));
        }
        if(LocalDataManager.getConfig().disableRegistrationFlow) {
            signUpContainer.setVisibility(View.GONE);
        }
        setupUserIdTabs();

    }

    /**
     * Input is disabled while Cognito resends the confirmation code to the given username. On
     * success it opens the verify screen with the current inputs; on failure it re-enables input
     * and shows the mapped error dialog.
     */
    public void resendVerificationCode(String usernameInput) {
        setLoading(true);
        setInputEnabled(false);
        VerificationHandler verificationHandler = new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
                setLoading(false);
                setInputEnabled(true);
                navigateAfterSignIn();
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                setLoading(false);
                setInputEnabled(true);

                showSignInError2(exception);
            }
        };
        UserDataManager.getInstance()
                .getCognitoUserByName(usernameInput)
                .resendConfirmationCodeInBackground(verificationHandler);
    }

    /**
     * A failed token fetch skips the token update and completes sign-in directly, so the screen
     * still closes.
     */
    public void fetchPushToken() {

        // A failed task skips sendPushToken entirely; a successful one passes the token to the
        // presenter.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            onTokenUpdateDone();
                            return;
                        }

                        String token = task.getResult();
                        sendPushToken(token);
                    }
                });
    }

    /**
     * The email tab returns the email text. The mobile tab joins phone code and number with no
     * separator: "+44" and "7700900123" give "+447700900123". Sign-in, resend, verify navigation
     * and analytics all use this, so it always reflects the tab active at the time of the call.
     */
    public String getUserIdInput() {
        if (selectedTabPosition == 0) {
            return emailForUserId.getText().toString();
        }
        return phoneCodeEditText.getText()
                .toString()
                + mobileEditText.getText()
                .toString();
    }


    /**
     * attachView(this) is how the presenter reaches the SignInView callbacks below.
     */
    public void createPresenter() {
        presenter = new SignInPresenter(UserDataManager.getInstance());
        presenter.attachView(this);
    }

    /**
     * MobileNumberRule is registered up front; the tab listener later removes it on the email tab
     * and adds it again on the mobile tab.
     */
    public void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.put(mobileEditText, new MobileNumberRule());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    public boolean isBackButtonEnable() {
        // Back navigation is hidden only when the screen is launched with extra requestCode 1001;
        // a missing extra defaults to 0 and keeps it shown.
        return getIntent().getIntExtra("requestCode", 0) != 1001;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return R.color.white;
    }

    @OnClick(R.id.country_code)
    public void onClickCountryCode() {
        Navigator.openCountryCode(this);
    }

    @OnClick(R.id.text_signup)
    public void onClickRegister() {
        // 1989 is matched in onActivityResult, where an OK result from sign-up closes this screen
        // too.
        Navigator.openSignUpForResult(this, 1989);
    }

    @OnClick(R.id.button_sign_in)
    public void onClickSignInButton() {
        validator.validate();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only MaterialEditText views show the collated message inline; errors on any other view
        // are dropped.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The user id is read for whichever tab is active now and passed with the password to the
        // presenter.
        signInWithCredentials(getUserIdInput(), passwordEditText.getText()
                .toString());
    }

    @Override
    public void onSignInSuccess(CognitoUserSession cognitoUserSession) {
        // The username and login flag are saved before the token fetch, whose completion finishes
        // the screen. The analytics event is logged right after the fetch starts, not after it
        // completes.
        LocalDataManager.saveUserId(cognitoUserSession.getUsername());
        UserDataManager.isUserLogin = true;
        fetchPushToken();
        logSignInEvent();
    }

    public void sendPushToken(String pushToken) {
        presenter.updateFirebaseToken(pushToken);
    }

    public void navigateAfterSignIn() {
        navigateToVerify();
    }

    /**
     * Verify opens in UPDATE_ATTRIBUTE mode with the raw user id and password taken from the
     * fields.
     */
    public void navigateToVerify() {
        Navigator.openVerify(this, getUserIdInput(), passwordEditText.getText()
                .toString(), VerifyActivity.ForWhat.UPDATE_ATTRIBUTE);
    }

    @Override
    public void showSignInError(Exception exception) {
        showSignInError2(exception);
    }

    @Override
    public void showNewPasswordRequired() {
        // NewPasswordActivity finishes with result code 1994, so the 1994 branches in
        // onActivityResult tell completion from cancellation by resultCode alone.
        startActivityForResult(new Intent(this, NewPasswordActivity.class), 1994);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Showing makes the container visible before the indicator animates in; hiding animates
        // out, then removes the container.
        if (isLoading) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInputEnabled(boolean isEnable) {
        // Toggles the phone, password and action views together; the email field is not part of
        // this list.
        phoneCodeEditText.setEnabled(isEnable);
        mobileEditText.setEnabled(isEnable);
        passwordEditText.setEnabled(isEnable);
        signInButton.setEnabled(isEnable);
        forgotPasswordTextView.setEnabled(isEnable);
        signUpTextView.setEnabled(isEnable);
    }

    @Override
    public void onTokenUpdateDone() {
        // The OK result and finish come first; the user-state event and UserFlow start follow,
        // with this finishing activity as context.
        setResult(Activity.RESULT_OK);
        finish();

        EventBus.getDefault().post(new OnUserStateChangeEvent(true));
        new UserFlow(this).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-up (1989) or 1001 returning OK means the user is signed in, so this screen closes
        // too. 1001 is the verify screen, after which the user flow starts as on a sign-in.
        if ((requestCode == 1001 || requestCode == 1989) && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
            if (requestCode == 1001) {
                EventBus.getDefault().post(new OnUserStateChangeEvent(true));
                new UserFlow(this).start();
            }
        } else if (requestCode == 1994 && resultCode == Activity.RESULT_CANCELED) {
            setLoading(false);
            setInputEnabled(true);
        } else if (requestCode == 1994) {
            // Continue the pending sign-in with the password entered on the new password screen
            SignInPresenter.newPasswordContinuation.setPassword(NEW_PASSWORD_REQUIRED_DATA);
            // setPassword must come before continueTask, so Cognito receives the new password with
            // the resumed task.
            SignInPresenter.newPasswordContinuation.continueTask();
        }
    }

    @OnClick(R.id.text_forgot_password)
    public void onClickForgotPassword() {
        // This activity finishes first, so it is not left beneath the forgot-password screen.
        finish();
        Navigator.openForgotPassword(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the validator must exist before applyTheme, whose tab setup adds and
        // removes rules, and the presenter must exist before any sign-in. The SIM phone code fills
        // only the text field and leaves countryCode at its default.
        super.onCreate(savedInstanceState);
        setupValidator();
        applyTheme();
        createPresenter();
        setLoading(false);
        setInputEnabled(true);
        setPhoneCode(CountryCodeUtils.getSimPhoneCode(this));

        setScreenName(ScreenNames.SIGN_IN_SCREEN.name());
    }

    /**
     * Saripaar calls the raw isValid(Object), which ignores its argument and validates the joined
     * phone code and mobile number instead.
     */
    class MobileNumberRule extends QuickRule {

        @Override
        public boolean isValid(Object value) {
            String numberToBeVerified = phoneCodeEditText.getText()
                    .toString() + mobileEditText.getText()
                    .toString();
            return isValidPhoneNumber(numberToBeVerified);
        }

        @Override
        public boolean isValid(View view) {
            return false;
        }

        @Override
        public String getMessage(Context context) {
            return getString(R.string.message_invalid_phone_number);
        }
    }

    @Override
    public void onStart() {
        // Registering in onStart means a sticky CountryCodeSelect posted while the picker was open
        // is delivered on return, on the main thread.
        super.onStart();
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault()
                .unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCountryCodeSelected(CountryCodeSelect event) {
        // countryCode is set first, so the picked country's phone code fills the field and its
        // region drives later parsing. Sticky events stay stored, so each later onStart re-applies
        // the last pick.
        setCountryCode(event.getCountryCode());
        setPhoneCode(getCountryCode().phoneCode);
    }

    private void setPhoneCode(String phoneCode) {
        phoneCodeEditText.setText(phoneCode);
    }

    private void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }


    private void showSignInError2(Exception exception) {
        // CognitoErrorUtil maps the exception to a message, and the exception itself goes on to
        // the dialog's OK handler.
        String errMsg = new CognitoErrorUtil(this).getErrorMessage(exception);
        showInfoDialog2(errMsg, exception);
    }

    public void signInWithCredentials(String usernameInput, String passwordInput) {
        presenter.signIn(usernameInput, passwordInput);

    }

    public void showInfoDialog2(String message, final Exception exception) {
        showInfoDialog(getSupportFragmentManager(), getString(R.string.label_warning_uppercase), message, getString(R.string.label_ok), null, new BaseActivity.OnInfoDialogListener() {
            @Override
            public void onPositiveClick(ConfirmationDialogFragment fragment) {
                fragment.dismiss();
                // Only UserNotConfirmedException triggers a resend on OK, which then leads to the
                // verify screen; other errors just close the dialog.
                if (exception instanceof UserNotConfirmedException) {
                    resendVerificationCode(getUserIdInput());
                }
            }

            @Override
            public void onNegativeClick(ConfirmationDialogFragment fragment) {
                fragment.dismiss();
            }
        });
    }
}
