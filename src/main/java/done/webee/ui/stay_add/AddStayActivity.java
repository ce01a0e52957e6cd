/*
 * Shows a form that creates a stay or, when the launching intent carries a booking, edits that
 * booking, and sends the result through AddStayPresenter. onCreate reads the extras, styles the
 * screen, builds the presenter and validator, and fills the fields from an existing booking.
 * Whether the booking field is null decides add or edit in the title, the screen name and the
 * submit path. The date fields open picker dialogs, and each dialog's tag tells onDateSet which
 * field's text and which epoch-second string to set. The action button runs validation; on success
 * a Booking is built from those strings and the field text and handed to the presenter, whose
 * callbacks show a message or dialog and finish with RESULT_OK.
 */
package done.webee.ui.stay_add;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.constant.ScreenNames;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.event.OnRefreshStayListEvent;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.dialog.ConfirmationDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.DateUtil;
import done.webee.util.StyleUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.parceler.Parcels;

/**
 * Serves as the presenter's view, as listener for every date picker it creates, and as listener
 * for its own Validator.
 */
public class AddStayActivity extends JesusActivity implements AddStayView, DatePickerDialog.OnDateSetListener, Validator.ValidationListener {
    /**
     * Fragment tags given to the pickers when shown; onDateSet switches on them to decide which
     * field and timestamp a picked day updates.
     */
    private static final String TAG_ADD_RESERVATION_CHECK_IN_DATE = "tag_check_in_date";
    private static final String TAG_ADD_RESERVATION_CHECK_OUT_DATE = "tag_check_out_date";
    private static final String TAG_ADD_RESERVATION_BIRTHDAY = "tag_birthday";
    /**
     * Used both to display dates and to parse field text back in onClickCheckInDate and
     * onClickCheckOutDate, so both directions must share this pattern.
     */
    private static final String DATE_FORMAT = "dd.MM.yyyy";

    /**
     * Saripaar checks the two date fields through these annotations on every validate call; the
     * other text fields get rules only from setupValidator.
     */
    @BindView(R.id.edittext_add_new_reservation_check_in_date)
    @NotEmpty(messageResId = R.string.message_check_in_empty)
    MaterialEditText checkInDateEditText;
    @BindView(R.id.edittext_add_new_reservation_check_out_date)
    @NotEmpty(messageResId = R.string.message_check_out_empty)
    MaterialEditText checkOutDateEditText;
    @BindView(R.id.edittext_birthday)
    MaterialEditText birthdayEditText;
    @BindView(R.id.edittext_internet_access_code)
    MaterialEditText internetAccessCodeEditText;
    @BindView(R.id.edittext_add_new_reservation_room_number)
    MaterialEditText roomNumberEditText;
    @BindView(R.id.button_add_new_reservation_action)
    Button addReservationButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    @BindView(R.id.textview_add_edit_stay_title)
    TextView titleTextView;
    @BindView(R.id.textview_add_accommodation_subtitle)
    TextView subTitleTextView;
    private Validator validator;
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog birthdayPickerDialog;
    /**
     * Epoch seconds as decimal strings, set only by onDateSet; each stays null until its picker is
     * used, even in edit mode where the fields already show text from the booking.
     */
    private String checkInTimestamp;
    private String checkOutTimestamp;
    private String birthDayTimestamp;
    private String hotelId;
    /**
     * Non-null only when the intent carried a booking, which puts the whole screen in edit mode.
     */
    private Booking booking;
    private AddStayPresenter presenter;

    private void bindBookingFields(Booking booking) {

        // The booking stores timestamps as strings; each is parsed and reformatted with
        // DATE_FORMAT for display.
        String checkInDate = DateUtil.formatDateTime(DateUtil.parseTimestamp(booking.checkIn), DATE_FORMAT);
        String checkOutDate = DateUtil.formatDateTime(DateUtil.parseTimestamp(booking.checkOut), DATE_FORMAT);
        String birthDay = DateUtil.formatDateTime(DateUtil.parseTimestamp(booking.birthDay), DATE_FORMAT);
        String accessCode = booking.internetAccessCode;
        checkInDateEditText.setText(checkInDate);
        checkOutDateEditText.setText(checkOutDate);
        birthdayEditText.setText(birthDay);
        internetAccessCodeEditText.setText(accessCode);

        // Only the first room is shown; a null or empty rooms array leaves the room field blank.
        if (booking.rooms != null && booking.rooms.length > 0) {
            String roomName = booking.rooms[0];
            roomNumberEditText.setText(roomName);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                // The hotel id is checked first, so if both extras are present the booking is
                // never read and the screen opens in add mode.
                if (intent.hasExtra("add_reservation_hotel_id")) {
                    hotelId = getIntent().getStringExtra("add_reservation_hotel_id");
                } else if (intent.hasExtra("add_reservation_booking")) {
                    Bundle unwrapper = Objects.requireNonNull(getIntent().getExtras());
                    // Parcels.unwrap turns the Parceler-wrapped extra back into a Booking.
                    booking = Parcels.unwrap(unwrapper.getParcelable("add_reservation_booking"));
                }
            }
        }

    }

    /**
     * Rule for optional fields made mandatory at runtime; the text is trimmed first, so a value of
     * only spaces counts as empty and fails.
     */
    class NotEmptyRule extends QuickRule<EditText> {
        private EditText editText;

        @Override
        public boolean isValid(EditText view) {
            // Stores the checked field so getMessage, called after isValid, can choose the text;
            // setupValidator gives each field its own instance, so fields never share this value.
            editText = view;
            return !"".equals(view.getText().toString().trim());
        }

        @Override
        public String getMessage(Context context) {
            if (editText == birthdayEditText)
                return context.getString(R.string.message_birthdate_empty);
            else if (editText == roomNumberEditText) {
                // A fixed redeem code switches the wording from room to villa, matching the hint
                // setupValidator picks for the same code.
                if (LocalDataManager.getRedeemCode().equals("145145")) {
                    return context.getString(R.string.message_villa_number_empty);
                }
                return context.getString(R.string.message_room_number_empty);
            } else if (editText == internetAccessCodeEditText)
                return context.getString(R.string.message_identity_no_and_passport_no_empty);
            // Fields other than these three get no message from this rule.
            return null;
        }
    }

    /**
     * Birthday and access code get rules only when they are both visible and required, so a field
     * that applyStyling hid never blocks submission; the room number rule depends on the required
     * flag alone.
     */
    public void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);

        if (LocalDataManager.isBirthDayVisible() && LocalDataManager.isBirthDayRequired()) {
            validator.put(birthdayEditText, new NotEmptyRule());
            birthdayEditText.setHint(R.string.label_birthdate_required);
        }

        if (LocalDataManager.isInternetAccessCodeVisible() && LocalDataManager.isInternetAccessCodeRequired()) {
            validator.put(internetAccessCodeEditText, new NotEmptyRule());
            internetAccessCodeEditText.setHint(R.string.label_identity_no_and_passport_no_required);
        }

        if (LocalDataManager.isRoomNumberRequired()) {
            validator.put(roomNumberEditText, new NotEmptyRule());
            // The hint and floating label show whether the room or villa number is required, with
            // the same fixed redeem code check as in getMessage.
            if (LocalDataManager.getRedeemCode().equals("145145")) {
                roomNumberEditText.setHint(getString(R.string.label_villa_number_required));
                roomNumberEditText.setFloatingLabelText(getString(R.string.label_villa_number_required));
            } else {
                roomNumberEditText.setHint(getString(R.string.label_room_number_required));
                roomNumberEditText.setFloatingLabelText(getString(R.string.label_room_number_required));
            }
        } else {
            if (LocalDataManager.getRedeemCode().equals("145145")) {
                roomNumberEditText.setHint(getString(R.string.label_villa_number));
                roomNumberEditText.setFloatingLabelText(getString(R.string.label_villa_number));
            } else {
                roomNumberEditText.setHint(getString(R.string.label_room_number));
                roomNumberEditText.setFloatingLabelText(getString(R.string.label_room_number));
            }
        }
    }

    /**
     * Creates both pickers, which the click handlers need, and colors the views with the secondary
     * color from LocalDataManager; the title and button text depend on booking, so
     * readIntentExtras must run first.
     */
    public void applyStyling() {
        // One dialog serves check-in and check-out, told apart by tag; the birthday gets its own,
        // so its year-first view and year range never apply to stay dates.
        datePickerDialog = DatePickerDialog.newInstance(this);
        birthdayPickerDialog = DatePickerDialog.newInstance(this);

        datePickerDialog.setOnDateSetListener(this);

        datePickerDialog.setAccentColor(LocalDataManager.getGenericColorSecondary());
        datePickerDialog.setCancelColor(LocalDataManager.getGenericColorSecondary());
        datePickerDialog.setOkColor(LocalDataManager.getGenericColorSecondary());

        birthdayPickerDialog.setAccentColor(LocalDataManager.getGenericColorSecondary());
        birthdayPickerDialog.setCancelColor(LocalDataManager.getGenericColorSecondary());
        birthdayPickerDialog.setOkColor(LocalDataManager.getGenericColorSecondary());

        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        checkInDateEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        checkInDateEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);

        checkOutDateEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        checkOutDateEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);

        birthdayEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        birthdayEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);

        roomNumberEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());

        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        addReservationButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        internetAccessCodeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());

        if(booking != null){
            titleTextView.setText(getString(R.string.label_update_accommondation_uppercase));
            addReservationButton.setText(getString(R.string.label_update_accommondation_uppercase));
        } else {
            titleTextView.setText(getString(R.string.label_add_accommondation_details_uppercase));
            addReservationButton.setText(getString(R.string.label_add_accommondation_uppercase));
        }

        // Runs after the add/edit choice, so for this redeem code it overrides the title and
        // button text in both modes.
        if (LocalDataManager.getRedeemCode().equals("434434")) {
            titleTextView.setText(getString(R.string.label_doku_add_treatment_uppercase));
            addReservationButton.setText(getString(R.string.label_doku_add_treatment_uppercase));
        }

        // Visibility follows the flags in LocalDataManager; hidden fields still exist and still
        // feed the booking builders.
        if (!LocalDataManager.isBirthDayVisible())
            birthdayEditText.setVisibility(View.GONE);

        if (!LocalDataManager.isInternetAccessCodeVisible())
            internetAccessCodeEditText.setVisibility(View.GONE);

        if (LocalDataManager.isCheckInInvisible())
            checkInDateEditText.setVisibility(View.GONE);

        if (LocalDataManager.isCheckOutInvisible())
            checkOutDateEditText.setVisibility(View.GONE);
    }


    public void createPresenter() {
        // The presenter gets the shared RemoteDataManager and reports back through the AddStayView
        // methods of this activity.
        presenter = new AddStayPresenter(RemoteDataManager.getInstance());
        presenter.attachView(this);
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        String tag = dialog.getTag();
        Calendar cal = Calendar.getInstance();
        // A tag not listed here matches no case, so the pick is ignored.
        switch (tag) {
            case TAG_ADD_RESERVATION_CHECK_IN_DATE:
                // check-in is at 14:00 in the hotel's time zone
                DateTime checkInDT = new DateTime(year, monthOfYear + 1, dayOfMonth, 14, 0, 0, 0, DateTimeZone.forID(DateUtil.getHotelZoneId()));
                setCheckInDate(checkInDT);
                // The picker's monthOfYear is 0-based and Joda's month is 1-based, hence the +1
                // above; dividing milliseconds by 1000 truncates to whole epoch seconds.
                checkInTimestamp = String.valueOf(checkInDT.toDateTime().getMillis() / 1000);
                break;
            case TAG_ADD_RESERVATION_CHECK_OUT_DATE:
                // check-out is at 12:00 in the hotel's time zone
                DateTime checkOutDT = new DateTime(year, monthOfYear + 1, dayOfMonth, 12, 0, 0, 0, DateTimeZone.forID(DateUtil.getHotelZoneId()));
                setCheckOutDate(checkOutDT);
                checkOutTimestamp = String.valueOf(checkOutDT.toDateTime().getMillis() / 1000);
                break;
            case TAG_ADD_RESERVATION_BIRTHDAY:
                // Calendar months are 0-based like the picker's, so no +1 here; the day is fixed
                // at midnight GMT, not in the hotel zone.
                cal.setTimeZone(TimeZone.getTimeZone("GMT"));
                cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                DateTime birthdayDT = new DateTime(cal.getTimeInMillis());
                setBirthdayDate(birthdayDT);
                birthDayTimestamp = String.valueOf(birthdayDT.toDateTime().getMillis() / 1000);
                break;
        }
    }

    /**
     * The update request carries only the check-in, check-out, birthday and room values; the
     * timestamps are null unless picked during this session.
     */
    public Booking buildUpdatedBooking() {
        Booking booking = new Booking();
        booking.checkIn = getCheckInTimestamp();
        booking.checkOut = getCheckOutTimestamp();
        booking.birthDay = getBirthDayTimestamp();
        // The room is set only for non-empty text; otherwise rooms keeps whatever a new Booking
        // holds.
        if (!TextUtils.isEmpty(Objects.requireNonNull(roomNumberEditText.getText()).toString()))
            booking.rooms = new String[]{roomNumberEditText.getText().toString()};
        return booking;
    }

    /**
     * Unlike an update, a new booking also carries the user id, the hotel id from the intent and
     * the access code.
     */
    public Booking buildNewBooking() {
        Booking booking = new Booking();
        booking.userId = LocalDataManager.getUserId();
        booking.checkIn = getCheckInTimestamp();
        booking.checkOut = getCheckOutTimestamp();
        booking.birthDay = getBirthDayTimestamp();
        booking.hotelId = hotelId;
        if (!TextUtils.isEmpty(Objects.requireNonNull(roomNumberEditText.getText()).toString()))
            booking.rooms = new String[]{roomNumberEditText.getText().toString()};
        if (!TextUtils.isEmpty(Objects.requireNonNull(internetAccessCodeEditText.getText()).toString()))
            booking.internetAccessCode = internetAccessCodeEditText.getText().toString();

        return booking;
    }


    @Override
    public void showProgress(boolean active) {
        if (active)
            loading.smoothToShow();
        else
            loading.smoothToHide();
    }

    @Override
    public void setContentVisible(boolean visible) {
        checkInDateEditText.setEnabled(visible);
        checkOutDateEditText.setEnabled(visible);
        addReservationButton.setEnabled(visible);
        birthdayEditText.setEnabled(visible);
        internetAccessCodeEditText.setEnabled(visible);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        if (enable) {
            containerLoading.setVisibility(View.VISIBLE);
        } else {
            containerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loading container and finishes with RESULT_OK, with no stay-list event.
     */
    private void finishWithResultOk() {
        setSubmitEnabled(false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onApprovalSuccess(Booking booking) {
        // If the edited booking is the stored selected stay, that selection is cleared.
        if (LocalDataManager.getSelectedStay().id.equals(booking.id))
            LocalDataManager.clearSelectedStay();

        // The status string is compared with the enum constant's name, so invalid_booking must
        // match exactly; an invalid result shows a dialog instead of the success alert.
        if (booking.status.equals(BookingStatus.invalid_booking.name())) {
            showResultDialog(getString(R.string.message_update_accommondation_warning), false);
        } else {
            showAlerter(getString(R.string.label_update_accommondation), getString(R.string.message_update_accommondation_success), this::finishAndRefreshStayList);
        }
    }

    /**
     * Posts a refresh event on the default EventBus, then finishes with RESULT_OK.
     */
    private void finishAndRefreshStayList() {
        EventBus.getDefault().post(new OnRefreshStayListEvent(true));
        setSubmitEnabled(false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddSuccess(Booking booking) {
        // Same split as onApprovalSuccess: invalid_booking opens a dialog, any other status shows
        // an alert that then refreshes and finishes.
        if (booking.status.equals(BookingStatus.invalid_booking.name()))
            showResultDialog(getString(R.string.message_add_accommondation_warning), true);
        else
            showAlerter(getString(R.string.app_name), getString(R.string.message_add_accommodation_success), this::finishAndRefreshStayList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used from the next calls on, so they must be set once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);

        readIntentExtras();
        applyStyling();
        createPresenter();
        setupValidator();
        // The screen starts with the indicator hidden, the loading container gone and the inputs
        // enabled.
        showProgress(false);
        setSubmitEnabled(false);
        setContentVisible(true);

        String screenName;
        if (booking != null) {
            // Fills the fields only as text; the timestamp fields stay null until a picker is
            // used.
            bindBookingFields(booking);
            screenName = ScreenNames.EDIT_STAY_SCREEN.name();
        } else {
            screenName = ScreenNames.ADD_STAY_SCREEN.name();
        }
        setScreenName(screenName);

        // Runs last, so its hints replace the ones set earlier on the two date fields.
        applyDokuTreatmentLabels();
    }

    private void applyDokuTreatmentLabels() {
        if (LocalDataManager.getRedeemCode().equals("434434")) {
            this.subTitleTextView.setVisibility(View.GONE);
            this.checkInDateEditText.setHint(getResources().getString(R.string.label_doku_treatment_start_date));
            this.checkOutDateEditText.setHint(getResources().getString(R.string.label_doku_treatment_ends_date));
        }
    }

    /**
     * The time argument is used as the dialog's message; only the positive button acts, finishing
     * with RESULT_OK.
     */
    private void showResultDialog(String time, boolean showWhatsApp) {
        DeloreanDialogFragment dialogFragment = DeloreanDialogFragment.newInstance(new Delorean(getString(R.string.app_name), time, getString(R.string.label_ok), null, DeloreanDialogFragment.OrientationType.VERTICAL, false));
        dialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                setResult(RESULT_OK);
                setSubmitEnabled(false);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The dialog is added without a tag through a plain transaction.
        transaction.add(dialogFragment, null);
        transaction.commit();
    }

    @OnClick(R.id.button_add_new_reservation_action)
    public void onClickAddReservationButton() {
        // Validate reports through onValidationSucceeded or onValidationFailed, and only success
        // submits.
        validator.validate();
    }

    @OnClick(R.id.edittext_birthday)
    public void onClickBirthday() {
        // While the dialog is already added, another tap does nothing rather than adding the same
        // fragment a second time.
        if (!birthdayPickerDialog.isAdded()) {
            Calendar cal = Calendar.getInstance();
            int birthYear = cal.get(Calendar.YEAR);
            birthdayPickerDialog.showYearPickerFirst(true);
            // Limits birth years relative to the current year, Y: years Y-120 through Y-15 can be
            // chosen.
            birthdayPickerDialog.setYearRange(birthYear - 120, birthYear - 15);
            birthdayPickerDialog.show(getFragmentManager(), TAG_ADD_RESERVATION_BIRTHDAY);
        }

    }

    @OnClick(R.id.edittext_add_new_reservation_check_in_date)
    public void onClickCheckInDate() {
        // The dialog is shared with check-out, so if either date dialog is showing, the tap is
        // ignored.
        if (!datePickerDialog.isAdded()) {
            String checkOutDate = Objects.requireNonNull(checkOutDateEditText.getText()).toString();
            if (!TextUtils.isEmpty(checkOutDate)) {
                DateTime pickedDateZoned = DateUtil.parseDateTime(DATE_FORMAT, checkOutDate);
                if (pickedDateZoned != null) {
                    // minus(1) subtracts one millisecond from the parsed check-out, so the latest
                    // allowed check-in falls before that value.
                    Calendar cal = DateUtil.toCalendar(pickedDateZoned.minus(1));
                    datePickerDialog.setMaxDate(cal);
                }
            }
            datePickerDialog.show(getFragmentManager(), TAG_ADD_RESERVATION_CHECK_IN_DATE);
            // The earliest check-in is 30 days before now, set on each open.
            datePickerDialog.setMinDate(DateUtil.toCalendar(DateTime.now().minusDays(30)));
        }
    }

    @OnClick(R.id.edittext_add_new_reservation_check_out_date)
    public void onClickCheckOutDate() {
        if (!datePickerDialog.isAdded()) {
            String checkInDate = Objects.requireNonNull(checkInDateEditText.getText()).toString();
            // With a check-in already shown, the earliest check-out is the day after it.
            if (!TextUtils.isEmpty(checkInDate)) {
                DateTime pickedDateZoned = DateUtil.parseDateTime(DATE_FORMAT, checkInDate);
                if (pickedDateZoned != null) {
                    Calendar cal = DateUtil.toCalendar(pickedDateZoned.plusDays(1));
                    datePickerDialog.setMinDate(cal);
                    // latest check-out: one year and a day after the earliest one
                    cal.set(cal.get(Calendar.YEAR) + 1, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
                    // Calendar is lenient, so the +1 day rolls over month ends: an earliest
                    // check-out on day 31 gives a latest one on the 1st of the following month, a
                    // year on.
                    datePickerDialog.setMaxDate(cal);
                }
            } else {
                // With no check-in yet, the earliest check-out is one day after now, and the
                // maximum is left as before.
                datePickerDialog.setMinDate(DateUtil.toCalendar(DateTime.now().plusDays(1)));
            }
            datePickerDialog.show(getFragmentManager(), TAG_ADD_RESERVATION_CHECK_OUT_DATE);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each failing field shows its collated message as an inline error; only MaterialEditText
        // views get it.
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
        // The booking from the intent decides the call: edit mode sends an update for its id,
        // otherwise a new booking is added.
        if (booking != null) {
            updateReservation(booking.id, buildUpdatedBooking());
        } else {
            addReservation(buildNewBooking());
        }
    }

    public void addReservation(Booking booking) {
        // The presenter answers through onAddSuccess or showError.
        presenter.addStay(booking);
    }

    public void setBirthdayDate(DateTime birthdayDate) {
        birthdayEditText.setText(DateUtil.formatDateTime(birthdayDate, DATE_FORMAT));
    }

    public void setCheckInDate(DateTime checkInDateTime) {
        checkInDateEditText.setText(DateUtil.formatDateTime(checkInDateTime, DATE_FORMAT));
    }

    public void setCheckOutDate(DateTime checkOutDateTime) {
        checkOutDateEditText.setText(DateUtil.formatDateTime(checkOutDateTime, DATE_FORMAT));
    }

    public void updateReservation(String reservationId, Booking booking) {
        // The presenter answers through onApprovalSuccess or onApprovalFailure.
        presenter.submitForApproval(reservationId, booking);
    }


    /**
     * These getters return the strings onDateSet stored, or null if that picker was never used.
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

    public void showInfoMessage(String message) {
        // Shows the message in a dialog whose two buttons both just dismiss it.
        showInfoDialog(getSupportFragmentManager(), getString(R.string.app_name), message, getString(R.string.label_ok), null, new BaseActivity.OnInfoDialogListener() {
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
    public void showError(String error) {
        showInfoMessage(error);
    }

    @Override
    public int getLayout() {
        // Layout the base activity inflates; its ids must match the views bound by
        // AddStayActivity_ViewBinding.
        return R.layout.activity_add_stay;
    }

    @Override
    public void onApprovalFailure(String message) {
        showInfoMessage(message);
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
        // The navigation color uses the same secondary color as the rest of the screen.
        return LocalDataManager.getGenericColorSecondary();
    }
}
