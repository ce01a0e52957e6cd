/*
 * Runs the sign-up screen, where the user picks email or mobile number as the user id through a
 * tab switcher, fills in name, password, the optional email and phone fields and the policy
 * checkboxes, then taps sign up. Saripaar validation runs first. On success an optional reCAPTCHA
 * token is fetched, hosting-region consent and policy permissions are checked, a Firebase
 * messaging token is obtained, and the presenter performs the Cognito sign-up. The SignUpView
 * callbacks handle the outcomes: verification, confirmation with auto sign-in, or errors.
 * selectedTabPosition and countryCode are shared state, read when building the user id, validating
 * numbers and submitting the BookIt user.
 */
package done.webee.ui.user.sign_up;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.recaptcha.RecaptchaAction;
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
import done.webee.data.model.PolicyPermission;
import done.webee.event.CountryCodeSelect;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.account.PolicyManager;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.user.gdpr.PolicyModel;
import done.webee.ui.user.gdpr.PolicyType;
import done.webee.ui.user.verify.VerifyActivity;
import done.webee.util.AppUtils;
import done.webee.util.BookItController;
import done.webee.util.CognitoErrorUtil;
import done.webee.util.ControlUtils;
import done.webee.util.CountryCodeUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpActivity extends JesusActivity implements SignUpView, Validator.ValidationListener {
    /**
     * Created in setupUserIdTabs rather than bound from the layout, and added into
     * userIdSwitcherContainer.
     */
    TabLayout tabLayout;
    /**
     * 0 means the email tab (user id from emailForUserId), 1 means the mobile tab (user id is
     * phone code plus mobile number). Every branch on this value in the class follows that
     * mapping.
     */
    int selectedTabPosition = 0;
    private Validator validator;
    private SignUpPresenter presenter;

    /**
     * Saripaar's Password rule is used here only to enforce a minimum length of 3 characters on
     * the first name.
     */
    @NotEmpty(messageResId = R.string.message_user_first_name_empty)
    @Password(min = 3, messageResId = R.string.message_invalid_char_name)
    @BindView(R.id.edit_text_first_name)
    MaterialEditText firstNameEditText;
    /**
     * Minimum length of 2 characters through the same Password rule.
     */
    @NotEmpty(messageResId = R.string.message_user_last_name_empty)
    @Password(min = 2, messageResId = R.string.message_invalid_char_lastname)
    @BindView(R.id.edit_text_last_name)
    MaterialEditText lastNameEditText;
    /**
     * Optional email attribute; its visibility is driven by updateEmailVisibility, not by the
     * selected tab alone.
     */
    @Email(messageResId = R.string.message_email_invalid)
    @NotEmpty(messageResId = R.string.message_email_empty)
    @BindView(R.id.edit_text_email)
    MaterialEditText emailEditText;
    /**
     * On the mobile tab the MobileNumberRule is also attached to this field, and on the email tab
     * it is removed again.
     */
    @NotEmpty(messageResId = R.string.message_phone_number_empty)
    @BindView(R.id.edit_text_mobile_number_for_user_id)
    MaterialEditText mobileForUserIdEditText;
    @BindView(R.id.edit_text_phone_code_for_user_id)
    MaterialEditText phoneCodeForUserIdEditText;
    /**
     * Email used as the user id when tab 0 is selected.
     */
    @Email
    @NotEmpty(messageResId = R.string.message_email_empty)
    @BindView(R.id.edit_text_email_for_user_id)
    MaterialEditText emailForUserId;
    @NotEmpty(messageResId = R.string.message_password_empty)
    @Password(min = 6, messageResId = R.string.message_invalid_password)
    @BindView(R.id.edit_text_password)
    MaterialEditText passwordEditText;
    @BindView(R.id.send_button)
    Button sendButton;
    @BindView(R.id.frame_loading)
    FrameLayout containerLoading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    /**
     * Null until first read; getCountryCode fills it from the SIM, and onCountryCodeSelected
     * replaces it with the picker's choice.
     */
    private CountryCode countryCode;
    @BindView(R.id.sign_in_text_view)
    TextView signInTextView;

    @BindView(R.id.textview_title_sign_up_view)
    TextView titleSignUpTextView;

    @BindView(R.id.textview_sub_sign_up_view)
    TextView subTitleSignUpTextView;

    /**
     * Checked by MobileNumberRule2, which initValidator attaches, in addition to the NotEmpty
     * rule.
     */
    @NotEmpty(messageResId = R.string.message_phone_number_empty)
    @BindView(R.id.phone_number_attribute_edit_text)
    MaterialEditText phoneNumberAttributeEditText;

    @BindView(R.id.phone_number_attribute_container)
    LinearLayout phoneNumberAttributeContainer;

    @BindView(R.id.phone_code_attribute_edit_text)
    MaterialEditText phoneCodeAttributeEditText;

    @BindView(R.id.userIdSwitcherLinearLayout)
    LinearLayout userIdSwitcherContainer;


    @BindView(R.id.mobileForUserIdContainer)
    LinearLayout mobileForUserIdContainer;


    /**
     * Keeps both phone code fields identical, so the user id number and the phone attribute always
     * use the same country prefix.
     */
    private void setPhoneCode(String code) {
        phoneCodeForUserIdEditText.setText(code);
        phoneCodeAttributeEditText.setText(code);
    }

    /**
     * Does nothing unless BookIt is active. The phone and email fields cross over by tab: on the
     * mobile tab (1) the phone is the user id number and the email is the attribute field, while
     * on the email tab (0) the phone is the attribute number and the email is the user id.
     */
    private void submitBookItSignUp() {
        if (ControlUtils.isBookItActive()) {
            BookItController bookItController = BookItController.getInstance();
            String userId = getUserIdForSignUp();
            String firstName = firstNameEditText.getText().toString();
            String lastName1 = lastNameEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            String phone;
            String email;
            if (selectedTabPosition == 1) {
                phone = phoneCodeForUserIdEditText.getText().toString() + mobileForUserIdEditText.getText().toString();
                email = emailEditText.getText().toString();
            } else {
                phone = phoneCodeAttributeEditText.getText().toString() + phoneNumberAttributeEditText.getText().toString();
                email = emailForUserId.getText().toString();
            }

            bookItController.createBookItUser(bookItController.buildCreateUserRequest(userId, firstName, lastName1, password, email, phone));
        }
    }

    /**
     * Stores BookItController's static bookItUserID into Cognito, so it depends on that value
     * being set by an earlier createBookItUser flow.
     */
    private void registerBookItUser() {
        if (ControlUtils.isBookItActive()) {
            BookItController bookItController = BookItController.getInstance();
            bookItController.saveBookItUserIdToCognito(BookItController.bookItUserID);
        }
    }


    /**
     * Lazily builds the country from the SIM on the first call. If a picker event supplies null,
     * the next call rebuilds it from the SIM.
     */
    private CountryCode getCountryCode() {
        if (countryCode == null) {
            countryCode = new CountryCode();
            countryCode.name = CountryCodeUtils.getSimCountryName(this);
            countryCode.phoneCode = CountryCodeUtils.getSimPhoneCode(this);
            countryCode.regionCode = CountryCodeUtils.getSimCountryCode(this);
        }
        return countryCode;
    }

    /**
     * Returns false when there is no blocked list, when the list is empty, or when the
     * forgot-password flag is off. Only otherwise does it look the country up, using List.contains
     * and therefore CountryCode's equals.
     */
    private boolean isRestrictedCountry(CountryCode countryCode) {
        List<CountryCode> blockedCountryCodes = LocalDataManager.getBlockedCountryCodes();
        boolean isForgotPasswordEnabled = LocalDataManager.isForgotPasswordEnabled();

        if (blockedCountryCodes == null || blockedCountryCodes.size() == 0) return false;
        if(!isForgotPasswordEnabled) return false;

        return blockedCountryCodes.contains(countryCode);
    }

    /**
     * Returns false as soon as a hosting_region row is unchecked. Rows of other types are ignored.
     */
    private boolean areHostingPoliciesAccepted() {
        // Each row's checkbox carries its PolicyModel as its tag, set in addPolicyViews.
        for (int i = 0; i < policyListContainer.getChildCount(); i++) {
            View childAt = policyListContainer.getChildAt(i);
            CheckBox checkBox = childAt.findViewById(R.id.checkbox_policy_model);
            PolicyModel policyModel = (PolicyModel) checkBox.getTag();
            if (policyModel.type.equals(PolicyType.hosting_region.name())) {
                if (!checkBox.isChecked())
                    return false;
            }
        }
        return true;
    }

    /**
     * The region code serves as libphonenumber's default region, used for numbers without an
     * international prefix. Only MOBILE or FIXED_LINE_OR_MOBILE numbers that also pass
     * isValidNumber are accepted, and a parse failure yields false rather than an exception.
     */
    private boolean isValidMobileNumber(String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phoneNumber1 = phoneUtil.parse(phoneNumber, getCountryCode().regionCode);
            return (phoneUtil.getNumberType(phoneNumber1) == PhoneNumberUtil.PhoneNumberType.MOBILE ||
                    phoneUtil.getNumberType(phoneNumber1) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE) &&
                    phoneUtil.isValidNumber(phoneNumber1);

        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Skipped entirely when Config.isSupported is false. Otherwise logs a button_click event
     * tagged as a sign_up action from the sign-up screen, with an empty action target.
     */
    private void logSignUpEvent() {
        if (!Config.isSupported())
            return;
        Bundle bundle = new Bundle();
        bundle.putString(Analytics.EventParams.Key.user_id.name(), getUserIdForSignUp());
        bundle.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        bundle.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());
        bundle.putString(Analytics.EventParams.Key.device_type.name(),
                Analytics.EventParams.Value.DeviceType.android.name());
        bundle.putString(Analytics.EventParams.Key.action_type.name(),
                Analytics.EventParams.Value.ActionType.sign_up.name());
        bundle.putString(Analytics.EventParams.Key.action_target.name(),
                "");
        bundle.putString(Analytics.EventParams.Key.action_source.name(),
                ScreenNames.SIGN_UP_SCREEN.name());
        mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), bundle);
    }

    /**
     * Because && binds tighter than ||, the email field shows only when email is required and
     * either the switcher is visible with the mobile tab (1) selected or the switcher is hidden. A
     * null config leaves the visibility unchanged.
     */
    private void updateEmailVisibility() {
        if(LocalDataManager.getConfig() != null) {

            if (LocalDataManager.getConfig().isEmailRequired && (userIdSwitcherContainer.getVisibility() == View.VISIBLE && selectedTabPosition == 1 || userIdSwitcherContainer.getVisibility() == View.GONE))
                emailEditText.setVisibility(View.VISIBLE);
            else emailEditText.setVisibility(View.GONE);
        }

    }

    /**
     * Mirror of updateEmailVisibility: the phone attribute row shows only when a phone number is
     * required and either the switcher is visible with the email tab (0) selected or the switcher
     * is hidden.
     */
    private void updatePhoneNumberVisibility() {
        if(LocalDataManager.getConfig() != null) {

            if (LocalDataManager.getConfig().isPhoneNumberRequired && (userIdSwitcherContainer.getVisibility() == View.VISIBLE && selectedTabPosition == 0 || userIdSwitcherContainer.getVisibility() == View.GONE))
                phoneNumberAttributeContainer.setVisibility(View.VISIBLE);
            else phoneNumberAttributeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Tab 0 is email and tab 1 is mobile number, matching selectedTabPosition. The listener below
     * needs validator to exist already, which is why onCreate calls initValidator before
     * applyThemeColors.
     */
    private void setupUserIdTabs() {
        tabLayout = new TabLayout(this);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_email));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_mobile_number));
        tabLayout.setSelectedTabIndicatorColor(LocalDataManager.getGenericColorSecondary());
        tabLayout.setTabTextColors(getResources().getColor(R.color.grey), LocalDataManager.getGenericColorSecondary());
        userIdSwitcherContainer.addView(tabLayout);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Reads the position from the TabLayout instead of from the tab argument. That way
                // the selected and unselected callbacks below apply the same state for whichever
                // tab is now current.
                selectedTabPosition = tabLayout.getSelectedTabPosition();

                if (selectedTabPosition == 1) {
                    mobileForUserIdContainer.setVisibility(View.VISIBLE);
                    emailForUserId.setVisibility(View.GONE);
                    // The mobile number rule is only attached while the mobile tab is active, so
                    // email-based sign-ups are not checked for a valid number.
                    validator.put(mobileForUserIdEditText, new MobileNumberRule());
                } else {
                    mobileForUserIdContainer.setVisibility(View.GONE);
                    emailForUserId.setVisibility(View.VISIBLE);
                    validator.removeRules(mobileForUserIdEditText);

                }
                updateEmailVisibility();
                updatePhoneNumberVisibility();
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                // Same handling as onTabSelected, so the result does not depend on the order in
                // which the two callbacks fire.
                selectedTabPosition = tabLayout.getSelectedTabPosition();

                if (selectedTabPosition == 1) {
                    mobileForUserIdContainer.setVisibility(View.VISIBLE);
                    emailForUserId.setVisibility(View.GONE);
                    validator.put(mobileForUserIdEditText, new MobileNumberRule());
                } else {
                    mobileForUserIdContainer.setVisibility(View.GONE);
                    emailForUserId.setVisibility(View.VISIBLE);
                    validator.removeRules(mobileForUserIdEditText);

                }
                updateEmailVisibility();
                updatePhoneNumberVisibility();
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });

        boolean isUserAllowedToRegisterWithEmail = LocalDataManager.getConfig().isEmailRegistrationActive;
        boolean isUserAllowedToRegisterWithPhone = !LocalDataManager.getConfig().disablePhoneNumberRegistration;

        // Reselects the previous position first; the config check below then decides the final
        // tab. Mobile is chosen only when email registration is off and phone registration is on,
        // and email in every other case.
        tabLayout.getTabAt(selectedTabPosition).select();

        if (!isUserAllowedToRegisterWithEmail && isUserAllowedToRegisterWithPhone) {
            tabLayout.getTabAt(1).select();
        } else
            tabLayout.getTabAt(0).select();
        // The switcher is only shown when both registration methods are allowed
        userIdSwitcherContainer.setVisibility(!isUserAllowedToRegisterWithEmail || !isUserAllowedToRegisterWithPhone ? View.GONE : View.VISIBLE);

    }

    /**
     * Every row updates the shared PolicyManager permission, and the value from the last row is
     * returned. With no rows it returns null, and registerWithCognito then stops without signing
     * up.
     */
    private PolicyPermission collectPolicyPermission() {
        PolicyPermission policyPermission = null;
        for (int i = 0; i < policyListContainer.getChildCount(); i++) {
            View viewGroup = policyListContainer.getChildAt(i);
            CheckBox checkBox = viewGroup.findViewById(R.id.checkbox_policy_model);
            PolicyModel policyModel = (PolicyModel) checkBox.getTag();
            policyPermission = PolicyManager.getInstance().updatePolicyPermission(policyModel, checkBox.isChecked());
        }
        return policyPermission;
    }

    /**
     * Only the model's link is used; the clicked view is ignored.
     */
    private void openPolicyLink(PolicyModel policyModel, View view) {
        Navigator.openWebView(this, policyModel.link);
    }

    /**
     * Null models are skipped. Each checkbox is tagged with its model so the later loops over
     * policyListContainer can find the hosting_region row and collect each row's choice.
     */
    private void addPolicyViews() {
        for (PolicyModel policyModel : PolicyManager.getInstance().getPolicyModels()) {
            if (policyModel == null) continue;

            View view = getLayoutInflater().inflate(R.layout.view_policy_model, policyListContainer, false);
            TextView textViewPolicyText = view.findViewById(R.id.textview_policy_model_text);
            CheckBox checkBox = view.findViewById(R.id.checkbox_policy_model);
            checkBox.setTag(policyModel);
            checkBox.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
            if (!TextUtils.isEmpty(policyModel.link))
                textViewPolicyText.setOnClickListener(view1 -> openPolicyLink(policyModel, view1));

            // Privacy policy and terms of use are always accepted and not shown as a choice
            if (!TextUtils.isEmpty(policyModel.type)) {
                if (policyModel.type.equals(PolicyType.privacy_policy.name()) ||
                        policyModel.type.equals(PolicyType.term_of_use.name())
                ) {
                    checkBox.setVisibility(View.GONE);
                    checkBox.setChecked(true);
                }
            }

            if (!TextUtils.isEmpty(policyModel.link)) {
                // Linked policy text is parsed as HTML so the text can carry markup; text without
                // a link is set as plain text.
                textViewPolicyText.setText(Html.fromHtml(policyModel.text, Html.FROM_HTML_MODE_LEGACY));
            } else
                textViewPolicyText.setText(policyModel.text);
            policyListContainer.addView(view);
        }
    }

    /**
     * Besides colouring the views, this installs the mobile number text watcher and builds the
     * user id tabs at the end, so the tab setup runs with the theme already applied.
     */
    @SuppressLint("StringFormatInvalid")
    private void applyThemeColors() {
        titleSignUpTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        firstNameEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        lastNameEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        emailEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());

        emailForUserId.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        mobileForUserIdEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        passwordEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        phoneCodeForUserIdEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        phoneCodeForUserIdEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);


        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        sendButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), SignUpActivity.this));

        signInTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        // The subtitle format string takes the app name as its argument.
        subTitleSignUpTextView.setText(String.format(getString(R.string.label_register_subtitle), AppUtils.getAppName()));

        phoneNumberAttributeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        phoneCodeAttributeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        phoneCodeAttributeEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);

        // The background image is loaded only when a config exists and has a non-empty sign-up
        // background URL.
        if (LocalDataManager.getConfig() != null && !TextUtils.isEmpty(LocalDataManager.getConfig().signUpBackground))
            PicassoUtils.loadImage(this, LocalDataManager.getConfig().signUpBackground, background);

        mobileForUserIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0) {
                    // A number starting with a lone zero is cleared
                    if (editable.toString().equals("0")) {
                        // Clearing the text fires this watcher again with an empty value, which
                        // the length check ignores, so there is no loop.
                        mobileForUserIdEditText.setText("");
                    }

                    // Removes and re-adds the same watcher instance, so it stays registered
                    // exactly once.
                    mobileForUserIdEditText.removeTextChangedListener(this);
                    mobileForUserIdEditText.addTextChangedListener(this);
                }
            }
        });
        setupUserIdTabs();

    }

    /**
     * Order matters here. First the hosting-region consent is checked, and a missing one opens the
     * alert, whose result retries through onActivityResult. Then permissions are collected into
     * the static PolicyManager.unSendPolicyPermission, the phone attribute is built, and only
     * after the Firebase token arrives is the sign-up sent. A null recaptchaToken means no token
     * was obtained.
     */
    private void registerWithCognito(String recaptchaToken) {
        try {
            if (!areHostingPoliciesAccepted()) {
                Navigator.openHostingRegionAlert(SignUpActivity.this);
                return;
            } else {
                PolicyManager.unSendPolicyPermission = collectPolicyPermission();
                if (PolicyManager.unSendPolicyPermission == null) return;
            }
            String phone = "";
            // The phone attribute is sent only when the config requires it and both the code and
            // the number are filled. Otherwise an empty string is passed.
            if (LocalDataManager.getConfig().isPhoneNumberRequired && !TextUtils.isEmpty(phoneCodeAttributeEditText.getText().toString()) && !TextUtils.isEmpty(phoneNumberAttributeEditText.getText().toString())) {
                phone = phoneCodeAttributeEditText.getText().toString() + phoneNumberAttributeEditText.getText().toString();
            }

            String finalPhoneNumberForAttribute = phone;

            // The token fetch is asynchronous, so the name, email, user id and password below are
            // read when it completes, not when the button was tapped.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // If the token request fails, no sign-up call is made and the loading
                            // state is not changed here.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            String firebaseToken = task.getResult();

                            registerUser(firstNameEditText.getText().toString(), lastNameEditText.getText().toString(), emailEditText.getText().toString(),
                                    finalPhoneNumberForAttribute, getUserIdForSignUp(), passwordEditText.getText().toString(), firebaseToken, "",
                                    PolicyManager.unSendPolicyPermission.marketingOptIn, PolicyManager.unSendPolicyPermission.dataProcessing, PolicyManager.unSendPolicyPermission.hostingRegion, recaptchaToken);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once the sign-up needs no further verification: it logs the event, submits the BookIt
     * user, then signs in with the same user id and password.
     */
    @Override
    public void onUserConfirmed() {
        logSignUpEvent();
        submitBookItSignUp();
        submitCredentials(getUserIdForSignUp(), passwordEditText.getText().toString());
    }

    @Override
    public void showSignUpError(Exception e) {
        // An existing username is shown as a warning whose one button, SIGN IN, closes this screen.
        // Other errors use the plain error dialog.
        if (e instanceof UsernameExistsException) {
            showWarningDialog(new CognitoErrorUtil(this).getErrorMessage(e));
        } else {
            showErrorDialog(new CognitoErrorUtil(this).getErrorMessage(e));
        }
    }

    /**
     * The message argument is forwarded unchanged to the presenter's attribute builder;
     * registerWithCognito always passes an empty string.
     */
    public void registerUser(String firstName, String lastName, String email, String phone, String userId, String password, String firebaseToken, String message, boolean marketingOptIn, boolean dataProcessing, boolean hostingRegion, String recaptchaInfo) {
        final CognitoUserPool userPool = UserDataManager.getInstance().getCognitoUserPool();
        final CognitoUserAttributes userAttributes = presenter.buildAttributes(firstName, lastName, email, phone, firebaseToken, message, marketingOptIn, dataProcessing, hostingRegion);
        presenter.signUp(userPool, userAttributes, userId, password, recaptchaInfo);
    }

    /**
     * Example: on tab 1 with code "+1" and number "5550100" the user id is "+15550100". On tab 0
     * it is the email text as typed.
     */
    public String getUserIdForSignUp() {
        String userId;
        if (selectedTabPosition == 0) {
            userId = emailForUserId.getText().toString();
        } else {
            userId = phoneCodeForUserIdEditText.getText().toString() + mobileForUserIdEditText.getText().toString();
        }
        return userId;
    }

    public void initPresenter() {
        presenter = new SignUpPresenter();
        presenter.bindView(this);
    }

    /**
     * Both phone rules are attached up front. Switching to the email tab later removes only the
     * rules of the user id mobile field.
     */
    public void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.put(mobileForUserIdEditText, new MobileNumberRule());
        validator.put(phoneNumberAttributeEditText, new MobileNumberRule2());
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInputEnabled(boolean isEnabled) {
        firstNameEditText.setEnabled(isEnabled);
        lastNameEditText.setEnabled(isEnabled);
        phoneCodeForUserIdEditText.setEnabled(isEnabled);
        mobileForUserIdEditText.setEnabled(isEnabled);
        passwordEditText.setEnabled(isEnabled);
        sendButton.setEnabled(isEnabled);
        emailEditText.setEnabled(isEnabled);
        signInTextView.setEnabled(isEnabled);
    }

    /**
     * Both buttons only dismiss the dialog, and no negative label is passed.
     */
    public void showErrorDialog(String errorMessage) {
        showInfoDialog(getSupportFragmentManager(),
                getString(R.string.label_error_uppercase),
                errorMessage,
                getString(R.string.label_ok),
                null,
                new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
    }

    /**
     * Both callbacks dismiss the dialog and finish this screen, so the user always leaves the
     * sign-up screen from this warning.
     */
    public void showWarningDialog(String errorMessage) {
        showInfoDialog(getSupportFragmentManager(),
                getString(R.string.label_warning_uppercase),
                errorMessage,
                getString(R.string.label_sign_in),
                null,
                new BaseActivity.OnInfoDialogListener() {
                    @Override
                    public void onNegativeClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        SignUpActivity.this.finish();
                    }


                    @Override
                    public void onPositiveClick(ConfirmationDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        SignUpActivity.this.finish();
                    }
                });
    }

    /**
     * finish() does not end this method. The event post and user initialisation still run after
     * it, with the result already set to RESULT_OK for the caller.
     */
    @Override
    public void onAutoSignInSuccess(CognitoUserSession session) {
        registerBookItUser();
        LocalDataManager.saveUserId(session.getUsername());
        UserDataManager.isUserLogin = true;
        setResult(Activity.RESULT_OK);
        finish();
        EventBus.getDefault().post(new OnUserStateChangeEvent());
        new UserFlow(this).initUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 1001, a success result is passed straight back to this screen's caller
        // and the user flow is initialised.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
            new UserFlow(this).initUser();
        }
        // Hosting region accepted from the alert: tick it and retry the sign up
        if (requestCode == 2019 && resultCode == Activity.RESULT_OK) {
            for (int i = 0; i < policyListContainer.getChildCount(); i++) {
                View childAt = policyListContainer.getChildAt(i);
                CheckBox checkBox = childAt.findViewById(R.id.checkbox_policy_model);
                PolicyModel policyModel = (PolicyModel) checkBox.getTag();
                if (policyModel.type.equals(PolicyType.hosting_region.name())) {
                    checkBox.setChecked(true);
                }
            }
            // Validating again leads through onValidationSucceeded back into registerWithCognito,
            // now with the hosting-region box ticked.
            validator.validate();
        }
    }

    /**
     * Holds one inflated policy row per PolicyModel, added by addPolicyViews.
     */
    @BindView(R.id.policy_list_container)
    LinearLayout policyListContainer;


    @OnClick(R.id.button_sign_up)
    public void onClickSignUpButton() {
        // SIM or picked countries on the blocked list cannot use the mobile tab. If email
        // registration is enabled the user is shown a message and moved to the email tab;
        // otherwise only the restriction message is shown. Either way validation does not run.
        if(isRestrictedCountry(getCountryCode()) && selectedTabPosition == 1) {
            if(LocalDataManager.isEmailRegistrationActive()) {
                showErrorDialog(getString(R.string.message_redirect_to_register_with_email));
                tabLayout.getTabAt(0).select();
            }
            else {
                showErrorDialog(getString(R.string.message_sms_delivery_restriction));
            }
        }
        else validator.validate();
    }

    @BindView(R.id.frame_background)
    ImageView background;

    /**
     * Sticky and delivered on the main thread. A selection posted while this screen was stopped is
     * delivered when onStart registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCountryCodeSelected(CountryCodeSelect countryCodeEvent) {
        setCountryCode(countryCodeEvent.getCountryCode());
        setPhoneCode(getCountryCode().phoneCode);
    }

    private void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }


    /**
     * initValidator must come before applyThemeColors, because building the tabs can trigger the
     * listener that calls validator.put. The SIM phone code fills both code fields until a country
     * is picked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initValidator();
        applyThemeColors();
        initPresenter();
        setLoading(false);
        setInputEnabled(true);
        setPhoneCode(CountryCodeUtils.getSimPhoneCode(this));
        setScreenName(ScreenNames.SIGN_UP_SCREEN.name());
        addPolicyViews();
    }

    /**
     * Registration here is paired with unregistration in onStop, so country events arrive only
     * while the screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Edit text errors are shown inline on the field. Each failing checkbox opens the same
     * agreement dialog.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }

            if (view instanceof CheckBox) {
                showErrorDialog(getString(R.string.message_user_agreement_need_confirm));
            }
        }
    }

    /**
     * The reCAPTCHA client is a static on MainActivity. When it is null the sign-up goes ahead
     * without a token.
     */
    @Override
    public void onValidationSucceeded() {
        if (MainActivity.recaptchaTasksClient != null) {
            runRecaptchaThenRegister();
        } else registerWithCognito(null);
    }

    /**
     * A failed reCAPTCHA task does not block sign-up: the failure path registers with a null
     * token, just as when no client exists.
     */
    private void runRecaptchaThenRegister() {
        MainActivity.recaptchaTasksClient.executeTask(RecaptchaAction.SIGNUP)
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(@NonNull String token) {
                        registerWithCognito(token);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        registerWithCognito(null);
                    }
                });
    }

    @Override
    public int getLayout() {

        return R.layout.activity_sign_up;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }


    @Override
    public boolean isToolbarEnable() {
        return true;
    }


    @OnClick(R.id.textview_sign_up_go_sign_in)
    public void onClickSignIn() {
        finish();
    }


    public void submitCredentials(String userId, String password) {
        presenter.autoSignIn(userId, password);
    }

    /**
     * BookIt submission and the event log happen before verification, and the verify screen
     * receives the user id and password so it can complete the sign-up.
     */
    @Override
    public void showVerificationPrompt() {
        submitBookItSignUp();
        Navigator.openVerify(this, getUserIdForSignUp(), Objects.requireNonNull(passwordEditText.getText()).toString(), VerifyActivity.ForWhat.SIGN_UP);
        logSignUpEvent();
    }

    /**
     * Validates the phone attribute fields. It ignores the value Saripaar passes in and
     * concatenates the code and number fields directly; Objects.requireNonNull throws if either
     * field's text is null.
     */
    class MobileNumberRule2 extends QuickRule {

        @Override
        public boolean isValid(Object value) {
            String phoneCode, phoneNumber;
            phoneCode = Objects.requireNonNull(phoneCodeAttributeEditText.getText()).toString();
            phoneNumber = Objects.requireNonNull(phoneNumberAttributeEditText.getText()).toString();
            String number = phoneCode + phoneNumber;
            return isValidMobileNumber(number);
        }

        @Override
        public String getMessage(Context context) {
            return getString(R.string.message_invalid_phone_number);
        }

        @Override
        public boolean isValid(View view) {
            return false;
        }
    }

    /**
     * Same check as MobileNumberRule2, applied to the user id phone code and mobile number fields.
     */
    class MobileNumberRule extends QuickRule {

        @Override
        public boolean isValid(Object value) {
            String phoneCode, phoneNumber;
            phoneCode = Objects.requireNonNull(phoneCodeForUserIdEditText.getText()).toString();
            phoneNumber = Objects.requireNonNull(mobileForUserIdEditText.getText()).toString();
            String number = phoneCode + phoneNumber;
            return isValidMobileNumber(number);
        }

        @Override
        public String getMessage(Context context) {
            return getString(R.string.message_invalid_phone_number);
        }

        @Override
        public boolean isValid(View view) {
            return false;
        }
    }

    @Override
    public void showAutoSignInError(Exception e) {
        showErrorDialog(new CognitoErrorUtil(this).getErrorMessage(e));
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    /**
     * Both code fields open the same picker. The chosen country comes back as a CountryCodeSelect
     * event and fills both fields through setPhoneCode.
     */
    @OnClick(R.id.edittext_sign_up_phone_code_for_user_id)
    public void onClickPhoneCode() {
        Navigator.openCountryCode(this);
    }

    @OnClick(R.id.edittext_sign_up_phone_code_attribute)
    public void onClickPhoneCodeAttribute() {
        Navigator.openCountryCode(this);
    }
}
