/*
 * Connects the booking form layout to the fields of BookingMakerActivity once the base binding has
 * handled the shared views. Each widget is looked up by id in the source view and checked against
 * its expected type, and the result is written straight into the activity's field. Six views also
 * get debounced click listeners: birthday, check-in date, check-out date, continue button, date of
 * issue and date of expiry. Each listener forwards to the matching handler method on the activity,
 * and each of these views is also kept in a private field here. ButterKnife's required-view
 * helpers throw when an id is absent or the type does not match, and the quoted description names
 * the field involved.
 */
package done.webee.ui.fast_checkin.booking_maker;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class BookingMakerActivity_ViewBinding extends JesusActivity_ViewBinding {
  /**
   * The activity whose fields this constructor fills; it is stored only after the base constructor
   * has run.
   */
  private BookingMakerActivity target;

  /**
   * Each of these six fields holds the same View instance that was cast into the activity's field
   * and given a click listener.
   */
  private View birthdayView;

  private View checkinDateView;

  private View checkoutDateView;

  private View continueButtonView;

  private View dateOfIssueView;

  private View dateOfExpireView;

  public BookingMakerActivity_ViewBinding(BookingMakerActivity target, View source) {
    // The base binding must run first so the views shared with JesusActivity are bound before the
    // form fields.
    super(target, source);
    this.target = target;

    // Scratch reference reused for each clickable view between the untyped lookup, the cast and
    // the listener registration.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_fast_checkin_title, "field 'titleTextView'", TextView.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_first_name, "field 'firstNameEditText'", MaterialEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_last_name, "field 'lastNameEditText'", MaterialEditText.class);
    target.identityNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_identity_number, "field 'identityNumberEditText'", MaterialEditText.class);
    target.motherNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_mother_name, "field 'motherNameEditText'", MaterialEditText.class);
    target.fatherNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_father_name, "field 'fatherNameEditText'", MaterialEditText.class);
    // Lookup and cast are split because the raw View is needed both for the typed field and for
    // the listener; the description string names both the field and the method so a failure points
    // at either.
    view = Utils.findRequiredView(source, R.id.edittext_fast_checkin_birthday, "field 'birthdayEditText' and method 'onClickBirthday'");
    target.birthdayEditText = Utils.castView(view, R.id.edittext_fast_checkin_birthday, "field 'birthdayEditText'", MaterialEditText.class);
    birthdayView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday();
      }
    });
    target.birthplaceEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_birthplace, "field 'birthplaceEditText'", MaterialEditText.class);
    target.documentTypeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_document_type, "field 'documentTypeEditText'", MaterialEditText.class);
    target.serialNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_serial_number, "field 'serialNumberEditText'", MaterialEditText.class);
    target.provinceEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_registered_province, "field 'provinceEditText'", MaterialEditText.class);
    target.townEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_registered_town, "field 'townEditText'", MaterialEditText.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_address, "field 'addressEditText'", MaterialEditText.class);
    target.countryEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_country, "field 'countryEditText'", MaterialEditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_phone, "field 'phoneNumberEditText'", MaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_email, "field 'emailEditText'", MaterialEditText.class);
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_note, "field 'noteEditText'", MaterialEditText.class);
    target.allNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_all_number, "field 'allNumberEditText'", MaterialEditText.class);
    target.invoiceAddressEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_invoice_address, "field 'invoiceAddressEditText'", MaterialEditText.class);
    target.passportNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_passport_number, "field 'passportNumberEditText'", MaterialEditText.class);
    target.nationalityEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_nationality, "field 'nationalityEditText'", MaterialEditText.class);
    // Same lookup, cast and listener pattern as the birthday field, here calling
    // onClickCheckInDate.
    view = Utils.findRequiredView(source, R.id.edittext_fast_checkin_checkin_date, "field 'checkinDateEditText' and method 'onClickCheckInDate'");
    target.checkinDateEditText = Utils.castView(view, R.id.edittext_fast_checkin_checkin_date, "field 'checkinDateEditText'", MaterialEditText.class);
    checkinDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckInDate();
      }
    });
    // Check-out date follows the same pattern and calls onClickCheckOutDate.
    view = Utils.findRequiredView(source, R.id.edittext_fast_checkin_checkout_date, "field 'checkoutDateEditText' and method 'onClickCheckOutDate'");
    target.checkoutDateEditText = Utils.castView(view, R.id.edittext_fast_checkin_checkout_date, "field 'checkoutDateEditText'", MaterialEditText.class);
    checkoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckOutDate();
      }
    });
    target.timeOfArrivalEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_time_of_arrival, "field 'timeOfArrivalEditText'", MaterialEditText.class);
    target.postCodeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_post_code, "field 'postCodeEditText'", MaterialEditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.edittext_fast_checkin_city, "field 'cityEditText'", MaterialEditText.class);
    // Unlike the other clickable views, this one is cast to Button rather than MaterialEditText,
    // so the layout must hold a Button under this id.
    view = Utils.findRequiredView(source, R.id.button_fast_checkin_booking_maker_action, "field 'continueButton' and method 'onClickContinueButton'");
    target.continueButton = Utils.castView(view, R.id.button_fast_checkin_booking_maker_action, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinueButton();
      }
    });
    // The radio group and checkbox are bound as plain typed fields with no listener; any reaction
    // to their state is left to the activity.
    target.natinalitySelectionRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_fast_checkin_natinality_selection, "field 'natinalitySelectionRadiogroup'", RadioGroup.class);
    target.hasTraveledCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_fast_checkin_has_traveled, "field 'hasTraveledCheckbox'", CheckBox.class);
    // Date of issue uses the same pattern and calls onClickDateOfIssue.
    view = Utils.findRequiredView(source, R.id.edittext_fast_checkin_date_of_issue, "field 'dateOfIssueEditText' and method 'onClickDateOfIssue'");
    target.dateOfIssueEditText = Utils.castView(view, R.id.edittext_fast_checkin_date_of_issue, "field 'dateOfIssueEditText'", MaterialEditText.class);
    dateOfIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateOfIssue();
      }
    });
    // Last of the clickable views; it calls onClickDateOfExpire.
    view = Utils.findRequiredView(source, R.id.edittext_fast_checkin_date_of_expire, "field 'dateOfExpireEditText' and method 'onClickDateOfExpire'");
    target.dateOfExpireEditText = Utils.castView(view, R.id.edittext_fast_checkin_date_of_expire, "field 'dateOfExpireEditText'", MaterialEditText.class);
    dateOfExpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateOfExpire();
      }
    });
  }
}
