/*
 * Collects a request-demo or contact-us form, validates it and posts it to the remote service.
 * onCreate reads the contact-us flag first, because initViews and buildForm both branch on it. In
 * contact-us mode the screen hides the company and country fields and retitles the page. For a
 * logged-in user it also hides the personal fields and fills them from the Cognito profile. The
 * request button runs the validator, which calls back either onValidationSucceeded to build and
 * submit a Form or onValidationFailed to mark the failing fields. A loading overlay covers the
 * form while the request is in flight.
 */
package done.webee.ui.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Contact;
import done.webee.data.model.Form;
import done.webee.data.model.Hotel;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestDemoActivity extends JesusActivity implements Validator.ValidationListener {
    @BindView(R.id.button_request_free_demo_action)
    Button requestButton;
    /**
     * The rule annotations on these fields are what validator.validate checks, and each failure
     * carries the message resource named here.
     */
    @BindView(R.id.edittext_request_free_demo_first_name)
    @NotEmpty(messageResId = R.string.message_user_first_name_empty)
    MaterialEditText firstNameEditText;
    @BindView(R.id.edittext_request_free_demo_last_name)
    @NotEmpty(messageResId = R.string.message_user_last_name_empty)
    MaterialEditText lastNameEditText;
    @BindView(R.id.edittext_request_free_demo_property_company)
    @NotEmpty(messageResId = R.string.message_empty_company)
    MaterialEditText propertyCompanyEditText;
    @BindView(R.id.edittext_request_free_demo_email)
    @Email(messageResId = R.string.message_email_invalid)
    MaterialEditText emailEditText;
    @BindView(R.id.edittext_request_free_demo_phone_number)
    @NotEmpty(messageResId = R.string.message_phone_number_empty)
    MaterialEditText phoneNumberEditText;
    @BindView(R.id.edittext_request_free_demo_country)
    @NotEmpty(messageResId = R.string.message_empty_country)
    MaterialEditText countryEditText;
    @BindView(R.id.edittext_request_free_demo_message)
    @NotEmpty(messageResId = R.string.message_empty_message)
    MaterialEditText messageEditText;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    @BindView(R.id.textview_page_header_title)
    TextView titleTextView;
    @BindView(R.id.textview_page_header_sub_title)
    TextView subtitleTextView;
    private Validator validator;
    /**
     * Set once by handleData from the Intent extra; true switches the screen to contact-us mode.
     */
    boolean isContactUsPage;


    /**
     * Shows the overlay, then sends the form asynchronously. Both callbacks hide the overlay
     * again.
     */
    private void submitForm(Form form) {
        setLoading(true);
        RemoteDataManager.getInstance().submitForm(form).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                setLoading(false);
                // Only a 2xx response closes this screen and opens the thank-you info page. Any
                // other response just hides the loader and leaves the fields as typed.
                if (response.isSuccessful()) {
                    finish();
                    Navigator.openInfo(RequestDemoActivity.this, InfoActivity.InfoType.SUCCESS, getString(R.string.label_thank_you_uppercase), getString(R.string.message_thank_you_for_contacting_us), null, "");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A transport failure is only logged, and the form stays open for another try.
                t.printStackTrace();
                setLoading(false);
            }
        });
    }


    /**
     * Builds the Form from the header texts and the field values. The fixed address is always the
     * first recipient.
     */
    private Form buildForm() {
        Form validationFrom = new Form();
        validationFrom.recipients = new ArrayList<>();
        validationFrom.recipients.add("info@company.example");
        if (isContactUsPage) {
            // Contact-us messages also go to the selected hotel, preferring its support address
            Hotel currentHotel = LocalDataManager.getSelectedHotel();
            if (currentHotel != null) {
                Contact hotelContact = currentHotel.contact;
                if (hotelContact != null) {
                    // TextUtils.isEmpty treats null and "" alike, so a blank supportEmail falls
                    // back to the plain email.
                    String recipient = !TextUtils.isEmpty(hotelContact.supportEmail) ? hotelContact.supportEmail : hotelContact.email;
                    validationFrom.recipients.add(recipient);
                }
            }
        }
        // The header title doubles as the subject. In contact-us mode these header texts are the
        // ones initViews set.
        validationFrom.title = titleTextView.getText().toString();
        validationFrom.description = subtitleTextView.getText().toString();
        validationFrom.subject = titleTextView.getText().toString();
        Form.Details details = new Form.Details();
        details.message = messageEditText.getText().toString();
        // The name joins the first-name and last-name fields.
        details.name = (firstNameEditText.getText().toString() + " " + lastNameEditText.getText().toString()).trim();
        details.phoneNumber = phoneNumberEditText.getText().toString();
        // Email, company and country are set only when non-empty, which leaves those Details
        // fields untouched otherwise. The trim above turns "Ann" + " " + "" into "Ann".
        if (!TextUtils.isEmpty(emailEditText.getText().toString())) {
            details.email = emailEditText.getText().toString();
        }

        String company = propertyCompanyEditText.getText().toString();
        if (!TextUtils.isEmpty(company)) {
            details.companyName = company;
        }
        String region = countryEditText.getText().toString();
        if (!TextUtils.isEmpty(region)) {
            details.country = region;
        }
        // The hotel name is added only in contact-us mode, and only when a hotel is selected.
        if (isContactUsPage) {
            Hotel currentHotel = LocalDataManager.getSelectedHotel();
            if (currentHotel != null)
                details.hotelName = currentHotel.name;
        }
        validationFrom.details = details;
        return validationFrom;
    }

    /**
     * Applies the stored theme colours, then swaps layout and texts for contact-us mode. It must
     * run after handleData so that isContactUsPage is already set.
     */
    private void initViews() {
        firstNameEditText.setTextColor(LocalDataManager.getGenericColorSecondary());
        lastNameEditText.setTextColor(LocalDataManager.getGenericColorSecondary());
        propertyCompanyEditText.setTextColor(LocalDataManager.getGenericColorSecondary());
        emailEditText.setTextColor(LocalDataManager.getGenericColorSecondary());
        phoneNumberEditText.setTextColor(LocalDataManager.getGenericColorSecondary());
        countryEditText.setTextColor(LocalDataManager.getGenericColorSecondary());
        messageEditText.setTextColor(LocalDataManager.getGenericColorSecondary());
        requestButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        if (isContactUsPage) {
            propertyCompanyEditText.setVisibility(View.GONE);
            countryEditText.setVisibility(View.GONE);
            titleTextView.setText(getString(R.string.label_contact_us_uppercase));
            subtitleTextView.setText(getString(R.string.label_contact_us_subtitle));
            requestButton.setText(getString(R.string.label_send_uppercase));
        }
        // Filling from the profile needs both a signed-in user and contact-us mode.
        if (UserDataManager.getInstance().isLoggedIn() && isContactUsPage) {
            // Logged-in users: hide the personal fields and fill them from the Cognito profile
            firstNameEditText.setVisibility(View.GONE);
            lastNameEditText.setVisibility(View.GONE);
            emailEditText.setVisibility(View.GONE);
            phoneNumberEditText.setVisibility(View.GONE);
            GetDetailsHandler getDetailsHandler = new GetDetailsHandler() {
                @Override
                public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                    // Both names go into the first-name field. The hidden last-name field stays as
                    // it was, so buildForm's trim drops the trailing space when that field is
                    // empty.
                    String userFirstName = (String) cognitoUserDetails.getAttributes().getAttributes().get("name");
                    String userLastName = (String) cognitoUserDetails.getAttributes().getAttributes().get("family_name");
                    String userPhoneNumber = (String) cognitoUserDetails.getAttributes().getAttributes().get("phone_number");
                    String userEmail = (String) cognitoUserDetails.getAttributes().getAttributes().get("email");
                    firstNameEditText.setText(userFirstName + " " + userLastName);
                    phoneNumberEditText.setText(userPhoneNumber);
                    emailEditText.setText(userEmail);
                }


                @Override
                public void onFailure(Exception exception) {
                    exception.printStackTrace();
                }
            };
            // The fetch finishes asynchronously, after initViews has returned, and then the
            // handler fills the fields.
            UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(getDetailsHandler);
        }
    }

    /**
     * The validator reads this activity's annotated fields and reports through the two listener
     * methods below.
     */
    public void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * On show, the container becomes visible before the indicator animates in. On hide, the
     * indicator animates out and then the container is removed.
     */
    public void setLoading(boolean isloading) {
        if (isloading) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    public void setFormEnabled(boolean enabled) {
        firstNameEditText.setEnabled(enabled);
        lastNameEditText.setEnabled(enabled);
        phoneNumberEditText.setEnabled(enabled);
        countryEditText.setEnabled(enabled);
        requestButton.setEnabled(enabled);
        emailEditText.setEnabled(enabled);
        messageEditText.setEnabled(enabled);
    }

    /**
     * Order matters: handleData sets the flag that initViews reads, and initValidator must run
     * before any click can reach validator.validate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleData();
        initViews();
        initValidator();
        setLoading(false);
        setFormEnabled(true);
    }

    @OnClick(R.id.button_request_free_demo_action)
    public void onClickRequestDemoButton() {
        // The result does not come back from this call; it arrives through onValidationSucceeded
        // or onValidationFailed.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        submitForm(buildForm());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each collated message is shown on the MaterialEditText that failed. Errors on any other
        // view type are not displayed.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    private void handleData() {
        // The extra holds a Parcels-wrapped Boolean, which is unwrapped and unboxed into the flag.
        isContactUsPage = (Boolean) Parcels.unwrap(getIntent().getParcelableExtra("bundle_is_contact_us_page"));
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
    protected int getLayout() {
        return R.layout.activity_request_demo;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

}
