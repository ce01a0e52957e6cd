/*
 * Collects one guest's check-in details in a form, checks them with Saripaar, and then either
 * submits a fast check-in request or passes the filled form on to the guest list for the remaining
 * guests. onCreate sets up the screen in a fixed order: brand colors, date pickers, required-field
 * hints and a background fetch of the signed-in user's name and phone come first. The intent
 * extras, the validator, and the field visibility chosen by identity type and by hotel or redeem
 * code follow. Date fields are filled only through picker dialogs, whose results are kept as
 * epoch-second strings and read back when the form is serialized to JSON. A sticky finish event
 * closes this screen once the flow ends.
 */
package done.webee.ui.fast_checkin.booking_maker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CustomField;
import done.webee.data.model.Request;
import done.webee.event.OnFinishFastChekinFlow;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.delorean.DeloreanUtil;
import done.webee.ui.fast_checkin.guest_list.GuestListActivity;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.Navigator;
import done.webee.util.RestErrorUtil;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listener interfaces, so the activity itself receives the validator's outcome and
 * every date picked in any of its picker dialogs.
 */
public class BookingMakerActivity extends JesusActivity implements Validator.ValidationListener, DatePickerDialog.OnDateSetListener {

    /**
     * This pattern prints picked dates into the fields. The check-in and check-out click handlers
     * also use it to parse that text back into a date for the picker limits, so printing and
     * parsing must keep matching.
     */
    private static final String DATE_FORMAT = "dd.MM.yyyy";

    /**
     * Each tag is passed to show() and read back with getTag() in onDateSet to decide which field
     * a picked date belongs to, so the five values must stay distinct.
     */
    private static final String TAG_ADD_RESERVATION_CHECK_IN_DATE = "tag_check_in_date";
    private static final String TAG_ADD_RESERVATION_CHECK_OUT_DATE = "tag_check_out_date";
    private static final String TAG_ADD_RESERVATION_BIRTHDAY = "tag_birthday";
    private static final String TAG_ADD_DATE_OF_ISSUE = "tag_date_of_issue";
    private static final String TAG_ADD_DATE_OF_EXPIRE = "tag_date_of_expire";

    @BindView(R.id.textview_fast_checkin_title)
    TextView titleTextView;
    /**
     * These annotations are read by the Saripaar Validator built in initValidator. Each failing
     * rule's message resource is delivered to onValidationFailed and shown on that field.
     */
    @BindView(R.id.edittext_fast_checkin_first_name)
    @NotEmpty(messageResId = R.string.message_user_first_name_empty)
    MaterialEditText firstNameEditText;
    @BindView(R.id.edittext_fast_checkin_last_name)
    @NotEmpty(messageResId = R.string.message_user_last_name_empty)
    MaterialEditText lastNameEditText;
    @BindView(R.id.edittext_fast_checkin_identity_number)
    @NotEmpty(messageResId = R.string.message_empty_national_no)
    @Password(min = 11, messageResId = R.string.message_national_no_char_count)
    MaterialEditText identityNumberEditText;
    @BindView(R.id.edittext_fast_checkin_mother_name)
    @NotEmpty(messageResId = R.string.label_mother_name)
    MaterialEditText motherNameEditText;
    @BindView(R.id.edittext_fast_checkin_father_name)
    @NotEmpty(messageResId = R.string.label_father_name)
    MaterialEditText fatherNameEditText;
    @BindView(R.id.edittext_fast_checkin_birthday)
    @NotEmpty(messageResId = R.string.message_birthdate_empty)
    MaterialEditText birthdayEditText;
    @BindView(R.id.edittext_fast_checkin_birthplace)
    @NotEmpty(messageResId = R.string.message_empty_birth_place)
    MaterialEditText birthplaceEditText;
    @BindView(R.id.edittext_fast_checkin_document_type)
    @NotEmpty(messageResId = R.string.message_empty_document_type)
    MaterialEditText documentTypeEditText;
    @BindView(R.id.edittext_fast_checkin_serial_number)
    @NotEmpty(messageResId = R.string.message_empty_serial_number)
    MaterialEditText serialNumberEditText;
    @BindView(R.id.edittext_fast_checkin_registered_province)
    @NotEmpty(messageResId = R.string.message_empty_province)
    MaterialEditText provinceEditText;
    @BindView(R.id.edittext_fast_checkin_registered_town)
    @NotEmpty(messageResId = R.string.message_empty_district)
    MaterialEditText townEditText;
    @BindView(R.id.edittext_fast_checkin_address)
    @NotEmpty(messageResId = R.string.message_empty_address)
    MaterialEditText addressEditText;
    /**
     * Has no validation rule, so the invoice address may stay empty; buildFormCustomField then
     * leaves its form member unset.
     */
    @BindView(R.id.edittext_fast_checkin_invoice_address)
    MaterialEditText invoiceAddressEditText;
    @BindView(R.id.edittext_fast_checkin_country)
    @NotEmpty(messageResId = R.string.message_empty_country)
    MaterialEditText countryEditText;
    @BindView(R.id.edittext_fast_checkin_phone)
    @NotEmpty(messageResId = R.string.message_phone_number_empty)
    MaterialEditText phoneNumberEditText;
    /**
     * Carries two rules, so one value can fail more than one; onValidationFailed shows the
     * collated messages together.
     */
    @BindView(R.id.edittext_fast_checkin_email)
    @Email(messageResId = R.string.message_email_invalid)
    @NotEmpty(messageResId = R.string.message_email_empty)
    MaterialEditText emailEditText;
    @BindView(R.id.edittext_fast_checkin_passport_number)
    @NotEmpty(messageResId = R.string.message_empty_passport_no)
    MaterialEditText passportNumberEditText;
    @BindView(R.id.edittext_fast_checkin_nationality)
    @NotEmpty(messageResId = R.string.message_empty_nationality)
    MaterialEditText nationalityEditText;
    @BindView(R.id.button_fast_checkin_booking_maker_action)
    Button continueButton;
    @BindView(R.id.edittext_fast_checkin_checkin_date)
    @NotEmpty(messageResId = R.string.message_check_in_empty)
    MaterialEditText checkinDateEditText;
    @BindView(R.id.edittext_fast_checkin_checkout_date)
    @NotEmpty(messageResId = R.string.message_check_out_empty)
    MaterialEditText checkoutDateEditText;
    /**
     * Unlike the other rules, this message is a literal string rather than a resource.
     */
    @BindView(R.id.edittext_fast_checkin_time_of_arrival)
    @NotEmpty(message = "Time of arrival is required")
    MaterialEditText timeOfArrivalEditText;
    @BindView(R.id.edittext_fast_checkin_post_code)
    @NotEmpty(messageResId = R.string.message_empty_post_code)
    MaterialEditText postCodeEditText;
    @BindView(R.id.edittext_fast_checkin_city)
    @NotEmpty(messageResId = R.string.message_empty_city)
    MaterialEditText cityEditText;
    /**
     * The note and the number field below have no rules and are optional; they are shown only for
     * hotel "314" and redeem code "215245".
     */
    @BindView(R.id.edittext_fast_checkin_note)
    MaterialEditText noteEditText;
    @BindView(R.id.edittext_fast_checkin_all_number)
    MaterialEditText allNumberEditText;
    @BindView(R.id.checkbox_fast_checkin_has_traveled)
    CheckBox hasTraveledCheckbox;
    @BindView(R.id.edittext_fast_checkin_date_of_issue)
    @NotEmpty(messageResId = R.string.message_empty_date_of_issue)
    MaterialEditText dateOfIssueEditText;
    @BindView(R.id.edittext_fast_checkin_date_of_expire)
    @NotEmpty(messageResId = R.string.message_empty_date_of_expiry)
    MaterialEditText dateOfExpireEditText;
    /**
     * Shown only when the selected hotel's id is not "314". Its checked button switches between
     * the local identity fields and the passport fields.
     */
    @BindView(R.id.radiogroup_fast_checkin_natinality_selection)
    RadioGroup natinalitySelectionRadiogroup;

    /**
     * Limits set by the check-in and check-out handlers stay on this instance until an issue or
     * expiry click replaces it with a new one that has no limits.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog birthdayPickerDialog;
    /**
     * Epoch seconds as decimal strings, written only in onDateSet; each stays null until the
     * matching date is picked.
     */
    private String checkInTimestamp;
    private String checkOutTimestamp;
    private String birthDayTimestamp;
    private String dateOfIssueTimestamp;
    private String dateOfExpireTimestamp;
    private Validator validator;
    /**
     * True selects the local identity fields, false the passport and nationality fields. It starts
     * true to match setIdentityFieldsVisible(true) in onCreate and is changed only through the
     * radio group.
     */
    boolean hasUserLocalIdentity = true;

    /**
     * Guest count read from the intent in handleData. A value of 1 makes this screen submit the
     * request itself; a larger value sends the remaining count to the guest list.
     */
    int peopleCount;
    /**
     * Passed on unchanged, either as the first custom field of the submitted request or to the
     * guest list.
     */
    CustomField peopleCountCustomField;

    @Override
    protected int getLayout() {
        return R.layout.activity_booking_maker;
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
        // The navigation color uses the same secondary brand color that applyBrandColors applies
        // to every field.
        return LocalDataManager.getGenericColorSecondary();
    }

    @OnClick(R.id.button_fast_checkin_booking_maker_action)
    public void onClickContinueButton() {
        validator.validate();
    }

    /**
     * Copies each non-empty field into a GuestListActivity.Form, serializes it with Gson, and
     * wraps the JSON in a CustomField with the fixed id "311". Empty fields are skipped, so their
     * Form members keep the Form's own defaults instead of becoming empty strings.
     */
    private CustomField buildFormCustomField() {

        GuestListActivity.Form form = new GuestListActivity.Form();

        if (!TextUtils.isEmpty(firstNameEditText.getText().toString())) {
            form.firstName = firstNameEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(lastNameEditText.getText().toString())) {
            form.lastName = lastNameEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(identityNumberEditText.getText().toString())) {
            form.identityNumber = identityNumberEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(motherNameEditText.getText().toString())) {
            form.motherName = motherNameEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(fatherNameEditText.getText().toString())) {
            form.fatherName = fatherNameEditText.getText().toString();
        }
        // The date members take the timestamp stored by onDateSet, not the displayed text. For
        // example, a birthday shown as day.month.year is sent as the epoch seconds of that day's
        // UTC midnight.
        if (!TextUtils.isEmpty(birthdayEditText.getText().toString())) {
            form.birthday = getBirthDayTimestamp();
        }
        if (!TextUtils.isEmpty(birthplaceEditText.getText().toString())) {
            form.birthplace = birthplaceEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(documentTypeEditText.getText().toString())) {
            form.documentType = documentTypeEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(serialNumberEditText.getText().toString())) {
            form.serialNumber = serialNumberEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(provinceEditText.getText().toString())) {
            form.registeredProvience = provinceEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(townEditText.getText().toString())) {
            form.registeredTown = townEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(addressEditText.getText().toString())) {
            form.address = addressEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(countryEditText.getText().toString())) {
            form.country = countryEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(phoneNumberEditText.getText().toString())) {
            form.phoneNumber = phoneNumberEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(emailEditText.getText().toString())) {
            form.email = emailEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(passportNumberEditText.getText().toString())) {
            form.passportNumber = passportNumberEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(nationalityEditText.getText().toString())) {
            form.nationality = nationalityEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(invoiceAddressEditText.getText().toString())) {
            form.invoiceAddress = invoiceAddressEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(checkinDateEditText.getText().toString())) {
            form.checkIn = getCheckInTimestamp();
        }
        if (!TextUtils.isEmpty(checkoutDateEditText.getText().toString())) {
            form.checkOut = getCheckOutTimestamp();
        }
        if (!TextUtils.isEmpty(timeOfArrivalEditText.getText().toString())) {
            form.timeOfArrival = timeOfArrivalEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(postCodeEditText.getText().toString())) {
            form.postCode = postCodeEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(cityEditText.getText().toString())) {
            form.city = cityEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(noteEditText.getText().toString())) {
            form.note = noteEditText.getText().toString();
        }
        if (!TextUtils.isEmpty(allNumberEditText.getText().toString())) {
            form.allNumber = allNumberEditText.getText().toString();
        }
        // The checkbox value is sent only while the box is visible. It is hidden for hotel "314"
        // and redeem code "215245", so there hasTraveled stays unset.
        if (hasTraveledCheckbox.getVisibility() == View.VISIBLE) {
            form.hasTraveled = hasTraveledCheckbox.isChecked();
        }
        if (!TextUtils.isEmpty(dateOfIssueEditText.getText().toString())) {
            form.dateOfIssue = getDateOfIssueTimestamp();
        }
        if (!TextUtils.isEmpty(dateOfExpireEditText.getText().toString())) {
            form.dateOfExpire = getDateOfExpireTimestamp();
        }


        CustomField customField = new CustomField();
        // The whole form travels as one JSON string in value, so any reader of custom field "311"
        // has to parse it in the Form's shape.
        customField.value = new Gson().toJson(form);
        customField.id = "311";
        return customField;
    }


    /**
     * For hotel "314" the nationality choice is removed and the passport fields are forced on.
     * Elsewhere the radio group is shown, and each change re-runs the visibility logic through
     * onNationalityChanged.
     */
    private void setupNationalityOptions() {
        if (LocalDataManager.getSelectedHotel().id.equals("314")) {
            natinalitySelectionRadiogroup.setVisibility(View.GONE);
            setIdentityFieldsVisible(false);
        } else {
            natinalitySelectionRadiogroup.setVisibility(View.VISIBLE);
            // Setting the listener does not fire it, so the starting layout comes from
            // hasUserLocalIdentity being true and from the call in onCreate.
            natinalitySelectionRadiogroup.setOnCheckedChangeListener((group, checkedId) -> onNationalityChanged(group, checkedId));
        }

    }

    /**
     * Besides tinting, this creates both date pickers, appends "*" to the required hints and
     * starts the user-details fetch. Because it runs first in onCreate, the pickers exist before
     * any click handler can use them.
     */
    private void applyBrandColors() {

        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        firstNameEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        lastNameEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        identityNumberEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        motherNameEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        fatherNameEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());

        birthdayEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        // The date fields get an arrow tinted in the brand color at their right edge; the plain
        // text fields get only the primary color.
        birthdayEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);

        birthplaceEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        documentTypeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        serialNumberEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        provinceEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        townEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        addressEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        countryEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        phoneNumberEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        emailEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        invoiceAddressEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        passportNumberEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        nationalityEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        continueButton.setBackgroundColor(LocalDataManager.getGenericColorSecondary());

        checkinDateEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        checkinDateEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);

        checkoutDateEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        checkoutDateEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);

        postCodeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        noteEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        allNumberEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());

        dateOfIssueEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        dateOfIssueEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);

        dateOfExpireEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        dateOfExpireEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);
        // One picker field is shared by check-in, check-out, issue and expiry dates; issue and
        // expiry open it as a fresh instance. Birthday uses its own instance, so its year range
        // does not leak into the others.
        datePickerDialog = newDatePicker();
        birthdayPickerDialog = newDatePicker();

        // Mark mandatory fields
        firstNameEditText.setHint(firstNameEditText.getHint().toString() + "*");
        // Each call appends another "*", so this block relies on applyBrandColors running once per
        // onCreate. The time of arrival field is required but gets no marker.
        lastNameEditText.setHint(lastNameEditText.getHint().toString() + "*");
        identityNumberEditText.setHint(identityNumberEditText.getHint().toString() + "*");
        motherNameEditText.setHint(motherNameEditText.getHint().toString() + "*");
        fatherNameEditText.setHint(fatherNameEditText.getHint().toString() + "*");
        birthdayEditText.setHint(birthdayEditText.getHint().toString() + "*");
        birthplaceEditText.setHint(birthplaceEditText.getHint().toString() + "*");
        documentTypeEditText.setHint(documentTypeEditText.getHint().toString() + "*");
        serialNumberEditText.setHint(serialNumberEditText.getHint().toString() + "*");
        provinceEditText.setHint(provinceEditText.getHint().toString() + "*");
        townEditText.setHint(townEditText.getHint().toString() + "*");
        addressEditText.setHint(addressEditText.getHint().toString() + "*");
        phoneNumberEditText.setHint(phoneNumberEditText.getHint().toString() + "*");
        emailEditText.setHint(emailEditText.getHint().toString() + "*");
        passportNumberEditText.setHint(passportNumberEditText.getHint().toString() + "*");
        nationalityEditText.setHint(nationalityEditText.getHint().toString() + "*");
        postCodeEditText.setHint(postCodeEditText.getHint().toString() + "*");
        cityEditText.setHint(cityEditText.getHint().toString() + "*");
        countryEditText.setHint(countryEditText.getHint().toString() + "*");
        dateOfIssueEditText.setHint(dateOfIssueEditText.getHint().toString() + "*");
        dateOfExpireEditText.setHint(dateOfExpireEditText.getHint().toString() + "*");


        // Fills and locks the name fields from the user attributes "name" and "family_name", even
        // when an attribute is missing. The phone field is locked only when "phone_number" is
        // non-empty, so a user without one can still type it.
        GetDetailsHandler detailsHandler = new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                String firstName = cognitoUserDetails.getAttributes().getAttributes().get("name");
                String lastName = cognitoUserDetails.getAttributes().getAttributes().get("family_name");
                String phoneNumber = cognitoUserDetails.getAttributes().getAttributes().get("phone_number");
                firstNameEditText.setText(firstName);
                lastNameEditText.setText(lastName);
                phoneNumberEditText.setText(phoneNumber);
                firstNameEditText.setEnabled(false);
                lastNameEditText.setEnabled(false);
                if (!TextUtils.isEmpty(phoneNumber))
                    phoneNumberEditText.setEnabled(false);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        };
        // The fetch runs in the background. A successful result arriving after the user has typed
        // overwrites the first name, last name and phone fields.
        UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(detailsHandler);

    }

    /**
     * Any checked id other than the two known buttons leaves the flag as it was, but visibility is
     * still re-applied.
     */
    private void onNationalityChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radiobutton_fast_checkin_first_selection:
                hasUserLocalIdentity = true;
                break;
            case R.id.radiobutton_fast_checkin_second_selection:
                hasUserLocalIdentity = false;
                break;
        }
        setIdentityFieldsVisible(hasUserLocalIdentity);
    }

    /**
     * Ends the flow. It posts the sticky finish event, builds the info texts with empty-string
     * fallbacks, opens the info screen and closes this activity.
     */
    private void showRequestSuccess(Request request) {

        // This activity is still registered at this point, so its own onFinishActivity also
        // receives this event and removes it from the sticky store.
        EventBus.getDefault().postSticky(new OnFinishFastChekinFlow());
        String hotelName = "";
        // Without a service or a service name, the info screen gets an empty hotel name instead of
        // null.
        if (request.service != null && request.service.name != null) {
            hotelName = request.service.name;
        }

        String result = request.result;
        if (TextUtils.isEmpty(result)) {
            result = "";
        }

        String warningText = "";
        // The warning is filled only for bookings that ControlUtils reports as awaiting approval;
        // otherwise an empty string is passed.
        if (ControlUtils.isAwaitingApprovalBooking(request.service)) {
            warningText = getString(R.string.message_awaiting_approval_accommodation_warning);
        }

        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_SUCCESS, hotelName, result, getString(R.string.label_inbox_uppercase), warningText);
        finish();

    }

    /**
     * Applies per-hotel hiding and showing on top of what setIdentityFieldsVisible set; a field a
     * branch does not name keeps its current visibility. The selected hotel id "314" is checked
     * first. Otherwise the redeem code picks the branch, and an unknown code hides only post code
     * and city.
     */
    private void updateFieldVisibility() {

        // This value comes from getRedeemCode, not from the selected hotel, and is matched against
        // the fixed code strings below.
        String hotelId = LocalDataManager.getRedeemCode();
        if (LocalDataManager.getSelectedHotel().id.equals("314")) {
            dateOfIssueEditText.setVisibility(View.VISIBLE);
            dateOfExpireEditText.setVisibility(View.VISIBLE);
            noteEditText.setVisibility(View.VISIBLE);
            allNumberEditText.setVisibility(View.VISIBLE);
            cityEditText.setVisibility(View.VISIBLE);
            hasTraveledCheckbox.setVisibility(View.GONE);
        } else {
            if (hotelId.equals("132135")) {
                motherNameEditText.setVisibility(View.GONE);
                fatherNameEditText.setVisibility(View.GONE);
                documentTypeEditText.setVisibility(View.GONE);
                serialNumberEditText.setVisibility(View.GONE);
                provinceEditText.setVisibility(View.GONE);


                townEditText.setVisibility(View.GONE);
                addressEditText.setVisibility(View.GONE);
                countryEditText.setVisibility(View.GONE);
                invoiceAddressEditText.setVisibility(View.GONE);
                postCodeEditText.setVisibility(View.GONE);
                cityEditText.setVisibility(View.GONE);
            } else if (hotelId.equals("251251")) {
                firstNameEditText.setVisibility(View.GONE);
                lastNameEditText.setVisibility(View.GONE);
                fatherNameEditText.setVisibility(View.GONE);
                motherNameEditText.setVisibility(View.GONE);
                birthplaceEditText.setVisibility(View.GONE);
                documentTypeEditText.setVisibility(View.GONE);
                serialNumberEditText.setVisibility(View.GONE);
                townEditText.setVisibility(View.GONE);
                provinceEditText.setVisibility(View.GONE);
                invoiceAddressEditText.setVisibility(View.GONE);
                countryEditText.setVisibility(View.GONE);

                // For this code, post code and city appear only with local identity. With passport
                // identity they stay hidden, as setIdentityFieldsVisible(false) left them.
                if (hasUserLocalIdentity) {
                    postCodeEditText.setVisibility(View.VISIBLE);
                    cityEditText.setVisibility(View.VISIBLE);
                }
            } else if (hotelId.equals("112112")) {

                fatherNameEditText.setVisibility(View.GONE);
                motherNameEditText.setVisibility(View.GONE);
                birthdayEditText.setVisibility(View.GONE);
                birthplaceEditText.setVisibility(View.GONE);
                documentTypeEditText.setVisibility(View.GONE);
                serialNumberEditText.setVisibility(View.GONE);
                provinceEditText.setVisibility(View.GONE);
                countryEditText.setVisibility(View.GONE);
                postCodeEditText.setVisibility(View.GONE);
                cityEditText.setVisibility(View.GONE);

            } else if (hotelId.equals("300300")) {
                fatherNameEditText.setVisibility(View.GONE);
                motherNameEditText.setVisibility(View.GONE);
                birthplaceEditText.setVisibility(View.GONE);
                serialNumberEditText.setVisibility(View.GONE);
                provinceEditText.setVisibility(View.GONE);
                townEditText.setVisibility(View.GONE);
                countryEditText.setVisibility(View.GONE);
                phoneNumberEditText.setVisibility(View.GONE);
                postCodeEditText.setVisibility(View.GONE);
                cityEditText.setVisibility(View.GONE);
            } else if (hotelId.equals("154154")) {

                motherNameEditText.setVisibility(View.GONE);
                fatherNameEditText.setVisibility(View.GONE);
                birthplaceEditText.setVisibility(View.GONE);
                postCodeEditText.setVisibility(View.GONE);
                cityEditText.setVisibility(View.GONE);

            } else if (hotelId.equals("215245")) {
                motherNameEditText.setVisibility(View.GONE);
                fatherNameEditText.setVisibility(View.GONE);
                documentTypeEditText.setVisibility(View.GONE);
                serialNumberEditText.setVisibility(View.GONE);
                provinceEditText.setVisibility(View.GONE);
                birthplaceEditText.setVisibility(View.GONE);
                townEditText.setVisibility(View.GONE);
                invoiceAddressEditText.setVisibility(View.GONE);
                postCodeEditText.setVisibility(View.GONE);
                hasTraveledCheckbox.setVisibility(View.GONE);
                // This branch forces city, the number field and the note visible whatever identity
                // type is chosen.
                cityEditText.setVisibility(View.VISIBLE);
                allNumberEditText.setVisibility(View.VISIBLE);
                noteEditText.setVisibility(View.VISIBLE);

            } else if (hotelId.equals("253253")) {
                motherNameEditText.setVisibility(View.GONE);
                fatherNameEditText.setVisibility(View.GONE);
                documentTypeEditText.setVisibility(View.GONE);
                serialNumberEditText.setVisibility(View.GONE);
                provinceEditText.setVisibility(View.GONE);
                birthdayEditText.setVisibility(View.GONE);
                birthplaceEditText.setVisibility(View.GONE);
                townEditText.setVisibility(View.GONE);
                invoiceAddressEditText.setVisibility(View.GONE);
                postCodeEditText.setVisibility(View.GONE);
                addressEditText.setVisibility(View.GONE);
                cityEditText.setVisibility(View.GONE);

            } else {
                // The fallback for unlisted codes hides post code and city, so those two fields
                // appear only for hotel "314" and the codes whose branches show them.
                postCodeEditText.setVisibility(View.GONE);
                cityEditText.setVisibility(View.GONE);
            }
        }


    }

    private void showErrorDialog(String body) {
        // A null or empty body falls back to the generic error resource. This happens for every
        // non-successful HTTP response, because onResponse passes "".
        DeloreanDialogFragment errorDialog = DeloreanDialogFragment.newInstance(!TextUtils.isEmpty(body)
                ? new DeloreanUtil(this).createError(body)
                : new DeloreanUtil(this).createErrorFromResource(R.string.message_generic_error));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(errorDialog, null);
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, for example when a network callback returns while paused. In that case the
        // dialog is not restored with the state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Both extras are unwrapped with Parceler. This must run before any continue tap, because
     * onValidationSucceeded reads both fields.
     */
    private void handleData() {

        peopleCount = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_people_count"));
        peopleCountCustomField = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_people_count_custom_field"));

    }

    /**
     * The Validator scans this activity's annotated fields and reports back to this activity as
     * its listener.
     */
    public void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering first means a sticky finish event that is still stored gets delivered to
        // onFinishActivity at once.
        EventBus.getDefault().register(this);

        applyBrandColors();
        handleData();
        initValidator();
        // Local identity fields are the default. setupNationalityOptions may then switch hotel
        // "314" to the passport layout, and updateFieldVisibility applies the hotel rules last.
        setIdentityFieldsVisible(true);
        setupNationalityOptions();
        updateFieldVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding on to this destroyed activity and from calling
        // finish on it later.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every annotated field is a MaterialEditText, so each error is shown inline on its field,
        // with no dialog.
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

        // Example: with 3 guests, this screen does not submit. It opens the guest list with 2
        // remaining and passes along this guest's form.
        if (peopleCount == 1) {

            Request request = new Request();
            request.serviceType = ServiceModuleType.FAST_CHECK_IN.name();
            request.hotelId = LocalDataManager.getSelectedHotel().id;
            request.requesterId = UserDataManager.getLoginToken();
            // dueAt is the current moment in the hotel's time zone, converted to epoch seconds by
            // DateUtil.
            request.dueAt = DateUtil.toEpochSeconds(DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())));

            List<CustomField> customFields = new ArrayList<>();
            // The request's custom fields are, in order, the people count field and then this
            // guest's form field "311".
            customFields.add(peopleCountCustomField);
            customFields.add(buildFormCustomField());
            request.customFieldList = customFields;
            // Disabled while the call is pending so a second tap cannot send a duplicate request;
            // both callbacks enable it again.
            continueButton.setEnabled(false);
            showRequestSubmission(request);
        } else {
            Navigator.openGuestList(this, peopleCount - 1, buildFormCustomField(), peopleCountCustomField);
        }

    }

    private void showRequestSubmission(Request request) {
        // enqueue runs the call in the background. On Android, Retrofit delivers both callbacks on
        // the main thread, so they can touch views directly.
        RemoteDataManager.getInstance().submitRequest(request).enqueue(new Callback<Request>() {

            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                t.printStackTrace();
                continueButton.setEnabled(true);
                RestErrorUtil restErrorUtil = new RestErrorUtil(BookingMakerActivity.this);
                // The message comes from RestErrorUtil; if it is empty, showErrorDialog falls back
                // to the generic text.
                String errorMessage = restErrorUtil.getErrorMessage(t);
                showErrorDialog(errorMessage);
            }

            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                continueButton.setEnabled(true);

                // Only successful responses reach showRequestSuccess, which opens the info screen
                // before this activity finishes.
                if (response.isSuccessful()) {
                    showRequestSuccess(response.body());
                    finish();
                } else {
                    showErrorDialog("");
                }
            }
        });
    }

    /**
     * True shows the local identity fields and hides passport and nationality. False does the
     * reverse and also hides post code and city. Each call ends with updateFieldVisibility so the
     * hotel-specific rules are laid over these defaults again; applying them earlier would be
     * undone here.
     */
    public void setIdentityFieldsVisible(boolean visible) {
        if (visible) {

            passportNumberEditText.setVisibility(View.GONE);
            nationalityEditText.setVisibility(View.GONE);
            identityNumberEditText.setVisibility(View.VISIBLE);
            motherNameEditText.setVisibility(View.VISIBLE);
            fatherNameEditText.setVisibility(View.VISIBLE);
            birthplaceEditText.setVisibility(View.VISIBLE);
            documentTypeEditText.setVisibility(View.VISIBLE);
            serialNumberEditText.setVisibility(View.VISIBLE);
            provinceEditText.setVisibility(View.VISIBLE);
            townEditText.setVisibility(View.VISIBLE);
            invoiceAddressEditText.setVisibility(View.VISIBLE);
            postCodeEditText.setVisibility(View.VISIBLE);
            cityEditText.setVisibility(View.VISIBLE);

        } else {

            identityNumberEditText.setVisibility(View.GONE);
            motherNameEditText.setVisibility(View.GONE);
            fatherNameEditText.setVisibility(View.GONE);
            birthplaceEditText.setVisibility(View.GONE);
            documentTypeEditText.setVisibility(View.GONE);
            serialNumberEditText.setVisibility(View.GONE);
            provinceEditText.setVisibility(View.GONE);
            townEditText.setVisibility(View.GONE);
            invoiceAddressEditText.setVisibility(View.GONE);

            passportNumberEditText.setVisibility(View.VISIBLE);
            nationalityEditText.setVisibility(View.VISIBLE);
            postCodeEditText.setVisibility(View.GONE);
            cityEditText.setVisibility(View.GONE);
        }

        updateFieldVisibility();
    }

    /**
     * Routes the pick by the dialog's tag; an unknown tag matches no case and is ignored. The
     * picker's month is zero-based, so the Joda cases add 1 (monthOfYear 0 becomes month 1). The
     * Calendar cases pass it unchanged because Calendar months are also zero-based.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String tag = view.getTag();
        Calendar calendar = Calendar.getInstance();

        switch (tag) {
            case TAG_ADD_RESERVATION_CHECK_IN_DATE: {

                // Check-in is fixed at 14:00 and check-out at 12:00, both in the hotel's zone. The
                // stored value is millis divided by 1000, truncated; for example, 90500 ms becomes
                // "90".
                DateTime dateTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 14, 0, 0, 0, DateTimeZone.forID(DateUtil.getHotelZoneId()));
                setCheckInText(dateTime);
                checkInTimestamp = String.valueOf(dateTime.toDateTime().getMillis() / 1000L);
                break;
            }
            case TAG_ADD_RESERVATION_CHECK_OUT_DATE: {

                DateTime dateTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 12, 0, 0, 0, DateTimeZone.forID(DateUtil.getHotelZoneId()));
                setCheckOutText(dateTime);
                checkOutTimestamp = String.valueOf(dateTime.toDateTime().getMillis() / 1000L);
                break;
            }
            case TAG_ADD_RESERVATION_BIRTHDAY: {
                // Only Date matters here so time is set to 0
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                // set() leaves the millisecond field from the current time. The division by 1000
                // below drops it from the stored seconds.
                calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                // Built in UTC so it matches the GMT calendar it was read from.
                DateTime dateTime = new DateTime(calendar.getTimeInMillis(), DateTimeZone.UTC);
                setBirthdayText(dateTime);
                birthDayTimestamp = String.valueOf(dateTime.toDateTime().getMillis() / 1000L);
                break;
            }
            case TAG_ADD_DATE_OF_ISSUE: {
                // Only Date matters here so time is set to 0
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                DateTime dateTime = new DateTime(calendar.getTimeInMillis(), DateTimeZone.UTC);
                setDateOfIssueText(dateTime);
                dateOfIssueTimestamp = String.valueOf(dateTime.toDateTime().getMillis() / 1000L);
                break;
            }
            case TAG_ADD_DATE_OF_EXPIRE: {
                // Only Date matters here so time is set to 0
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                DateTime dateTime = new DateTime(calendar.getTimeInMillis(), DateTimeZone.UTC);
                setDateOfExpireText(dateTime);
                dateOfExpireTimestamp = String.valueOf(dateTime.toDateTime().getMillis() / 1000L);
                break;
            }
        }
    }

    public void setBirthdayText(DateTime dateTime) {
        birthdayEditText.setText(DateUtil.formatDateTime(dateTime, DATE_FORMAT));
    }

    /**
     * The text written here and by setCheckOutText is what the check-in and check-out click
     * handlers parse back with DATE_FORMAT to limit the other picker.
     */
    public void setCheckInText(DateTime dateTime) {
        checkinDateEditText.setText(DateUtil.formatDateTime(dateTime, DATE_FORMAT));
    }

    public void setCheckOutText(DateTime dateTime) {
        checkoutDateEditText.setText(DateUtil.formatDateTime(dateTime, DATE_FORMAT));
    }

    public void setDateOfExpireText(DateTime dateTime) {
        dateOfExpireEditText.setText(DateUtil.formatDateTime(dateTime, DATE_FORMAT));
    }

    public void setDateOfIssueText(DateTime dateTime) {
        dateOfIssueEditText.setText(DateUtil.formatDateTime(dateTime, DATE_FORMAT));
    }

    /**
     * These getters return null while no date has been picked. buildFormCustomField calls them
     * only when the matching text field is non-empty.
     */
    public String getBirthDayTimestamp() {
        return birthDayTimestamp;
    }

    public String getCheckInTimestamp() {
        return checkInTimestamp;
    }

    public String getCheckOutTimestamp() {
        return checkOutTimestamp;
    }

    public String getDateOfExpireTimestamp() {
        return dateOfExpireTimestamp;
    }

    public String getDateOfIssueTimestamp() {
        return dateOfIssueTimestamp;
    }

    @OnClick(R.id.edittext_fast_checkin_birthday)
    public void onClickBirthday() {

        // The isAdded check stops a second tap from showing the same dialog fragment while it is
        // already open.
        if (!birthdayPickerDialog.isAdded()) {

            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            birthdayPickerDialog.showYearPickerFirst(true);
            // For current year Y, the years offered run from Y-120 to Y-18, and the picker opens
            // on the year view.
            birthdayPickerDialog.setYearRange(currentYear - 120, currentYear - 18);
            birthdayPickerDialog.show(getFragmentManager(), TAG_ADD_RESERVATION_BIRTHDAY);
        }
    }

    @OnClick(R.id.edittext_fast_checkin_checkin_date)
    public void onClickCheckInDate() {
        // The shared picker keeps any min and max set by earlier check-in or check-out clicks
        // unless they are set again below.
        if (!datePickerDialog.isAdded()) {
            DateTime checkoutDate = null;
            if (!TextUtils.isEmpty(checkoutDateEditText.getText().toString())) {
                String text = checkoutDateEditText.getText().toString();
                // Unparseable text gives null; then no new max is set, and any max set earlier on
                // this instance stays.
                checkoutDate = DateUtil.parseDateTime(DATE_FORMAT, text);
                if (checkoutDate != null) {
                    // minus(1L) moves the max one millisecond before the parsed check-out, so the
                    // check-in must fall before the check-out.
                    Calendar calendar = DateUtil.toCalendar(checkoutDate.minus(1L));
                    datePickerDialog.setMaxDate(calendar);
                }
            }
            datePickerDialog.show(getFragmentManager(), TAG_ADD_RESERVATION_CHECK_IN_DATE);
            // The min is set after show() on the same instance and allows dates from 30 days
            // before now.
            datePickerDialog.setMinDate(DateUtil.toCalendar(DateTime.now().minusDays(30)));
        }
    }

    @OnClick(R.id.edittext_fast_checkin_checkout_date)
    public void onClickCheckOutDate() {
        if (!datePickerDialog.isAdded()) {
            DateTime checkInDate = null;
            if (!TextUtils.isEmpty(checkinDateEditText.getText().toString())) {
                String text = checkinDateEditText.getText().toString();
                checkInDate = DateUtil.parseDateTime(DATE_FORMAT, text);
                if (checkInDate != null) {
                    // The min is the day after check-in. The same Calendar is then moved one year
                    // and one day past that min, at 00:00:00, to become the max. Calendar rolls an
                    // overflowing day into the next month, so day 31 plus one becomes the 1st of
                    // the following month.
                    Calendar calendar = DateUtil.toCalendar(checkInDate.plusDays(1));
                    datePickerDialog.setMinDate(calendar);
                    calendar.set(calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
                    datePickerDialog.setMaxDate(calendar);
                }
            } else {
                // Without a check-in date, the min is tomorrow and any max set earlier on this
                // instance stays in effect.
                datePickerDialog.setMinDate(DateUtil.toCalendar(DateTime.now().plusDays(1)));
            }

            datePickerDialog.show(getFragmentManager(), TAG_ADD_RESERVATION_CHECK_OUT_DATE);

        }

    }

    @OnClick(R.id.edittext_fast_checkin_date_of_expire)
    public void onClickDateOfExpire() {
        if (!datePickerDialog.isAdded()) {

            // Replacing the shared picker gives issue and expiry dates no limits. It also drops
            // the limits the check-in and check-out handlers set, until they set them again.
            datePickerDialog = newDatePicker();
            datePickerDialog.showYearPickerFirst(true);
            datePickerDialog.show(getFragmentManager(), TAG_ADD_DATE_OF_EXPIRE);
        }
    }

    @OnClick(R.id.edittext_fast_checkin_date_of_issue)
    public void onClickDateOfIssue() {
        if (!datePickerDialog.isAdded()) {

            datePickerDialog = newDatePicker();
            datePickerDialog.showYearPickerFirst(true);
            datePickerDialog.show(getFragmentManager(), TAG_ADD_DATE_OF_ISSUE);
        }
    }

    /**
     * Every picker is created with this activity as its listener, so all picks arrive in
     * onDateSet; only the three colors are set here.
     */
    private DatePickerDialog newDatePicker() {
        DatePickerDialog dialog = DatePickerDialog.newInstance(this);
        dialog.setAccentColor(LocalDataManager.getGenericColorSecondary());
        dialog.setCancelColor(LocalDataManager.getGenericColorSecondary());
        dialog.setOkColor(LocalDataManager.getGenericColorSecondary());
        return dialog;
    }

    /**
     * The subscription is sticky. The event is removed once delivered, so it is not left to close
     * the people count screen or this one when the flow is started again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onFinishActivity(OnFinishFastChekinFlow event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

}
