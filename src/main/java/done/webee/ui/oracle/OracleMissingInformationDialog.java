/*
 * Collects an email, a room number and a check-in date in a dialog that back press and outside
 * touches cannot close. onCreateView binds and styles the views, registers with the shared
 * AccommodationManager so a running process disables input and a finished one closes the dialog,
 * then prepares the validator and date picker. It also asks Cognito for the user's details to
 * prefill the email. Continue runs Saripaar validation: on success the values go to the
 * OnDialogListener, with the check-in date taken from a tag the picker writes; on failure each
 * field shows its error. Skip notifies the listener and closes the dialog.
 */
package done.webee.ui.oracle;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import done.webee.R;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.util.AccommodationManager;
import done.webee.util.StyleUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class OracleMissingInformationDialog extends DialogFragment implements Validator.ValidationListener {

  /**
   * Day-first format used only for the text shown in the check-in field.
   */
  private final static String DATE_FORMAT = "dd.MM.yyyy";

  @BindView(R.id.fragment_oracle_missing_window_title)
  TextView titleTextView;

  /**
   * Validated only when the continue button triggers the validator.
   */
  @BindView(R.id.edittext_missing_email)
  @NotEmpty(messageResId = R.string.message_email_empty)
  MaterialEditText emailEditText;

  @BindView(R.id.button_missing_continue_button)
  Button actionButton;

  @BindView(R.id.button_skip)
  Button skipButton;

  @BindView(R.id.edittext_room_number)
  MaterialEditText roomNumberEditText;

  /**
   * The NotEmpty check applies to the displayed text; the value passed on is the tag set in
   * onDateSet.
   */
  @BindView(R.id.edittext_check_in_date)
  @NotEmpty(messageResId = R.string.message_check_in_empty)
  MaterialEditText checkInEditText;

  @BindView(R.id.loading)
  AVLoadingIndicatorView loading;

  /**
   * Created in setupDatePicker; onClickCheckInDate assumes it already exists.
   */
  private DatePickerDialog datePickerDialog;

  /**
   * Optional; when it is absent, continue only validates and skip only closes the dialog.
   */
  private OnDialogListener onDialogListener;

  private Validator validator;

  /**
   * An empty or null email leaves the field as it is.
   */
  private void fillEmail(String email) {
    if (TextUtils.isEmpty(email)) {
      return;
    }

    emailEditText.setText(email);
  }

  private void setupViews() {
    titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

    actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), requireContext()));

    checkInEditText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            StyleUtil.getTintedDrawable(getContext(), R.drawable.ic_arrow_down, Color.BLACK),
            null);


    // Events from the shared AccommodationManager drive the loading state; a finished process
    // closes the dialog.
    AccommodationManager.instance.setOracleProcessListener(new AccommodationManager.OracleProcessListener() {
      @Override
      public void onProcessFinished() {
        setLoadingState(false);

        closeDialog();
      }

      @Override
      public void onProcessStarted() {
        setLoadingState(true);
      }
    });
  }

  private void setLoadingState(boolean state) {
    // Events can arrive when there is no dialog; the bound views are then left alone.
    if (getDialog() == null) {
      return;
    }

    loading.setVisibility(View.VISIBLE);

    // While loading, every input and both buttons are disabled; they are enabled again when
    // loading ends.
    if (state) {
      setInputsEnabled(false);

      if (!loading.isShown()) {
        loading.smoothToShow();
      }
    }
    else {
      setInputsEnabled(true);

      if (loading.isShown()) {
        loading.smoothToHide();
      }
    }
  }

  /**
   * cancel, rather than dismiss, also fires any cancel listener on the dialog before it is
   * dismissed.
   */
  private void closeDialog() {
    if (getDialog() != null) {
      getDialog().cancel();
    }
  }

  private void setInputsEnabled(boolean enabled) {
    emailEditText.setEnabled(enabled);
    roomNumberEditText.setEnabled(enabled);
    checkInEditText.setEnabled(enabled);
    actionButton.setEnabled(enabled);
    skipButton.setEnabled(enabled);
  }

  /**
   * Cognito fetches the details in the background. On failure the error is only logged and the
   * email field stays as it was.
   */
  private void loadUserEmail() {

    GetDetailsHandler getDetailsHandler = new GetDetailsHandler() {

      @Override
      public void onSuccess(CognitoUserDetails userDetails) {
        // A missing email attribute gives null, and fillEmail ignores it.
        String email = userDetails.getAttributes().getAttributes().get("email");

        fillEmail(email);
      }

      @Override
      public void onFailure(Exception exception) {
        exception.printStackTrace();
      }
    };

    UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(getDetailsHandler);
  }

  private void setupValidator() {
    // Saripaar checks the NotEmpty-annotated fields of this dialog and reports to the two
    // callbacks implemented here.
    validator = new Validator(this);
    validator.setValidationListener(this);
  }

  @OnClick(R.id.edittext_check_in_date)
  public void onClickCheckInDate() {
    // The isAdded check stops repeated taps from showing the picker twice. The picker is shown
    // through the activity's platform FragmentManager.
    if (!datePickerDialog.isAdded()) {
      datePickerDialog.show(requireActivity().getFragmentManager(), "");
    }
  }

  @OnClick(R.id.button_skip)
  public void onClickSkipButton() {
    if (onDialogListener != null) {
      onDialogListener.onSkip();
    }

    closeDialog();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_oracle_missing_informations, container);

    Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Cancelable is false, so only skip, a finished process or code can close the dialog.
    getDialog().setCancelable(false);

    getDialog().setCanceledOnTouchOutside(false);

    // Binding must come first, because each setup call below touches bound views.
    ButterKnife.bind(this, rootView);

    setupViews();

    setupValidator();

    setupDatePicker();

    loadUserEmail();

    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();

    Window dialogWindow = getDialog().getWindow();

    Point size = new Point();

    Display display = Objects.requireNonNull(dialogWindow).getWindowManager().getDefaultDisplay();

    display.getSize(size);

    int width = size.x;

    // For example, a 1080 px wide display gives a 972 px window, centred, with its height
    // following the content.
    dialogWindow.setLayout((int)(width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

    dialogWindow.setGravity(Gravity.CENTER);
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Each failed rule yields its collated message, which appears on the field only when that
    // field is a MaterialEditText.
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(getContext());

      if (view instanceof MaterialEditText) {
        MaterialEditText editText = (MaterialEditText) view;
        editText.setError(message);
      }
    }
  }

  @Override
  public void onValidationSucceeded() {
    // The check-in value passed is the ISO tag, not the day-first text. The tag is written only by
    // onDateSet.
    if (onDialogListener != null) {
      onDialogListener
              .onContinue(
                      emailEditText.getText().toString(),
                      roomNumberEditText.getText().toString(),
                      checkInEditText.getTag().toString());
    }
  }

  public static OracleMissingInformationDialog newInstance() {

    return new OracleMissingInformationDialog();
  }

  private void setupDatePicker() {
    datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based like Calendar's, so it passes through unchanged; hours,
        // minutes and seconds are set to zero.
        calendar.set(year, month, dayOfMonth, 0 , 0, 0);

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);

        checkInEditText.setText(dateFormat.format(calendar.getTime()));

        // The tag keeps the date in ISO form for the listener
        SimpleDateFormat setDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The time part is always the literal midnight suffix, whatever the calendar holds.
        String tagDate = setDateFormat.format(calendar.getTime()) + "T00:00:00";

        checkInEditText.setTag(tagDate);
      }
    });
  }

  /**
   * Must be set before the user presses continue or skip for either callback to reach the caller.
   */
  public void setOnDialogListener(OnDialogListener onDialogListener) {

    this.onDialogListener = onDialogListener;
  }

  @OnClick(R.id.button_missing_continue_button)
  public void onClickContinueButton() {

    // The result arrives through onValidationSucceeded or onValidationFailed.
    validator.validate();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * onSkip fires before the dialog closes. onContinue gets the raw email and room texts, and the
   * date in the yyyy-MM-dd'T'00:00:00 form.
   */
  public interface OnDialogListener {

    void onSkip();

    void onContinue(String email, String roomNumber, String checkInDate);
  }
}
