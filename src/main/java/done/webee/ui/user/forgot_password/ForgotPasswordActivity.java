/*
 * Collects the identifier of an account whose password is to be reset. The identifier is either an
 * email address or a dial code plus mobile number, chosen through a tab bar built at runtime.
 * onCreate creates the Saripaar validator before applyTheme, because the tab listener installed
 * there adds or removes the mobile-number rule on that validator. A click on the action button
 * runs validation; on success the activity closes and opens the verification screen with
 * getEnteredUserId. The dial code starts from the SIM and can be replaced by a sticky
 * CountryCodeSelect event, received only while the activity is registered on the EventBus between
 * onStart and onStop.
 */
package done.webee.ui.user.forgot_password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.constant.ScreenNames;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CountryCode;
import done.webee.event.CountryCodeSelect;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.CountryCodeUtils;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPasswordActivity extends JesusActivity implements
        Validator.ValidationListener {
    @BindView(R.id.button_forgot_password)
    Button actionButton;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    /**
     * Last country chosen in the picker; stays null until a CountryCodeSelect event arrives, and
     * getOrCreateCountryCode fills in a default while it is null.
     */
    private CountryCode countryCode;
    @NotEmpty(messageResId = R.string.message_email_empty)
    @Email
    @BindView(R.id.edittext_sign_up_email_for_userid)
    MaterialEditText emailForUserId;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.layout_mobile_container)
    LinearLayout mobileContainer;
    @NotEmpty(messageResId = R.string.message_phone_number_empty)
    @BindView(R.id.edittext_forgot_password_mobile)
    MaterialEditText mobileEditText;

    @NotEmpty(messageResId = R.string.message_user_country_code_empty)
    @BindView(R.id.edittext_forgot_password_phone_code)
    MaterialEditText phoneCodeEditText;
    /**
     * Index of the active tab, 0 for email and 1 for mobile; getEnteredUserId reads it to decide
     * which fields form the identifier.
     */
    int selectedTabPosition = 0;
    @BindView(R.id.textview_title_forgot_password)
    TextView titleForgotPasswordTextView;
    @BindView(R.id.layout_user_id_swicher_container)
    LinearLayout userIdSwitcherContainer;
    private Validator validator;

    /**
     * Colours the title, fields, dropdown arrow, button and loader with the configured colours,
     * then builds the tabs. It must run after setupValidator, since selecting a tab calls
     * validator.put or removeRules.
     */
    private void applyTheme() {
        titleForgotPasswordTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        mobileEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        emailForUserId.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        phoneCodeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        phoneCodeEditText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()),
                null
        );

        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());

        setupTabs();
    }

    /**
     * Lazily stores a US default (dial code +1, region US), so phone parsing always has a region
     * even before the user picks a country; later calls reuse the same object.
     */
    private CountryCode getOrCreateCountryCode() {
        if (countryCode == null) {
            countryCode = new CountryCode();
            countryCode.name = "United States";
            countryCode.phoneCode = "+1";
            countryCode.regionCode = "US";
        }
        return countryCode;
    }

    /**
     * Parses the combined text with the selected region as the fallback. Because the text starts
     * with the dial code, for example "+1" followed by local digits, the leading + decides the
     * country and the region matters only when the text lacks one. Returns true only when the
     * library both types the number as MOBILE and judges it valid; a parse error is printed and
     * yields false.
     */
    private boolean isValidMobileNumber(String phoneNumber) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phoneNumberObject =
                    phoneNumberUtil.parse(
                            phoneNumber,
                            getOrCreateCountryCode().regionCode);
            PhoneNumberType numberType = phoneNumberUtil.getNumberType(phoneNumberObject);
            if (numberType == PhoneNumberType.MOBILE && phoneNumberUtil.isValidNumber(phoneNumberObject))
                return true;

        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds two tabs, email at index 0 and mobile at index 1, to the switcher container. The
     * listener shows one input and hides the other, and keeps the mobile rule registered only
     * while the mobile tab is active, so an empty hidden mobile field cannot block an email
     * submission.
     */
    private void setupTabs() {
        final TabLayout tabLayout = new TabLayout(this);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_email));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_mobile_number));
        tabLayout.setSelectedTabIndicatorColor(LocalDataManager.getGenericColorSecondary());
        tabLayout.setTabTextColors(getResources().getColor(R.color.grey), LocalDataManager.getGenericColorSecondary());
        userIdSwitcherContainer.addView(tabLayout);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The branch is chosen from the layout's selected position, not from the tab
                // argument.
                selectedTabPosition = tabLayout.getSelectedTabPosition();
                if (selectedTabPosition == 0) {
                    // 0 is selected. hide mobile fields
                    mobileContainer.setVisibility(View.GONE);
                    emailForUserId.setVisibility(View.VISIBLE);

                    validator.removeRules(mobileEditText);
                } else {
                    // 1 is selected.
                    mobileContainer.setVisibility(View.VISIBLE);
                    emailForUserId.setVisibility(View.GONE);

                    // Registers a fresh MobileNumberRule instance each time the mobile branch
                    // runs.
                    validator.put(mobileEditText, new MobileNumberRule());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectedTabPosition = tabLayout.getSelectedTabPosition();
                if (selectedTabPosition == 0) {
                    // 0 is selected. hide mobile fields
                    mobileContainer.setVisibility(View.GONE);
                    emailForUserId.setVisibility(View.VISIBLE);

                    validator.removeRules(mobileEditText);
                } else {
                    // 1 is selected.
                    mobileContainer.setVisibility(View.VISIBLE);
                    emailForUserId.setVisibility(View.GONE);

                    validator.put(mobileEditText, new MobileNumberRule());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The email-registration flag picks the starting tab; the phone-registration flag only
        // affects whether the bar is shown.
        boolean selectTabEmail = LocalDataManager.getConfig().isEmailRegistrationActive;
        boolean showTabBar = !LocalDataManager.getConfig().disablePhoneNumberRegistration;

        // This selection is immediately overridden by one of the two selects below, so the
        // starting tab always follows the email flag.
        tabLayout.getTabAt(selectedTabPosition).select();

        if (selectTabEmail) {
            tabLayout.getTabAt(0).select();
        } else {
            // With email registration off, the mobile tab is forced, which shows the phone inputs
            // and adds the mobile rule.
            tabLayout.getTabAt(1).select();
        }

        // The bar is shown only when both modes are allowed. For example, email active with phone
        // registration disabled leaves the email tab selected and the bar hidden, so the user
        // cannot switch.
        userIdSwitcherContainer.setVisibility((showTabBar && selectTabEmail) ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles the dial code field, the mobile field and the button; the email field is left as it
     * is.
     */
    private void setFormEnabled(boolean enabled) {
        phoneCodeEditText.setEnabled(enabled);
        mobileEditText.setEnabled(enabled);
        actionButton.setEnabled(enabled);
    }

    /**
     * Shows the overlay before starting the indicator animation and hides it only after starting
     * the hide animation.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            containerLoading.setVisibility(View.VISIBLE);
            this.loading.smoothToShow();
        } else {
            this.loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    private void setPhoneCode(String simPhoneCode) {
        phoneCodeEditText.setText(simPhoneCode);
    }

    /**
     * The mobile rule is registered up front; setupTabs later removes it if the email tab ends up
     * selected.
     */
    private void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.put(mobileEditText, new MobileNumberRule());
    }

    /**
     * For the mobile tab, concatenates dial code and digits without a separator, e.g. "+1" and
     * "5551234567" give "+15551234567". Otherwise it returns the email text as typed.
     */
    public String getEnteredUserId() {
        if (selectedTabPosition == 1) {
            return phoneCodeEditText.getText().toString() + mobileEditText.getText()
                    .toString();
        } else {
            return emailForUserId.getText().toString();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forgot_password;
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

    @OnClick(R.id.button_forgot_password)
    public void onClickActionButton() {
        // Runs the annotated checks plus any rule added with put; the outcome arrives in
        // onValidationSucceeded or onValidationFailed.
        validator.validate();
    }

    @OnClick(R.id.edittext_forgot_password_phone_code)
    public void onClickCountryCode() {
        Navigator.openCountryCode(this);
    }

    /**
     * Sticky delivery on the main thread lets a selection made in the picker reach this activity
     * when it registers again in onStart. The stored country then drives both the displayed dial
     * code and the region used for parsing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCountryCodeSelected(CountryCodeSelect event) {
        setCountryCode(event.getCountryCode());
        setPhoneCode(getOrCreateCountryCode().phoneCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupValidator();
        applyTheme();
        setLoading(false);
        setFormEnabled(true);
        // Only the displayed dial code comes from the SIM; countryCode stays null, so parsing
        // falls back to the US region until a selection arrives.
        setPhoneCode(CountryCodeUtils.getSimPhoneCode(this));

        setScreenName(ScreenNames.FORGOT_PASSWORD_SCREEN.name());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events are handled only while the activity is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Puts each collated message on its field; errors reported for any other view type are
        // dropped.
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
        // Closes this screen first, so Back from the verification screen does not return here,
        // then passes on the identifier built from the active tab.
        finish();
        Navigator.openNewPasswordVerification(this, getEnteredUserId());
    }

    private void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * A rule that ignores the value the validator supplies and instead reads the dial code and
     * mobile fields directly, checking them as one number.
     */
    class MobileNumberRule extends QuickRule {

        @Override
        public boolean isValid(Object value) {
            // requireNonNull throws if either field returns null text, instead of building a
            // string containing "null".
            String phoneNumber = Objects.requireNonNull(phoneCodeEditText.getText()).toString()
                    + Objects.requireNonNull(mobileEditText.getText()).toString();
            return isValidMobileNumber(phoneNumber);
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
}
