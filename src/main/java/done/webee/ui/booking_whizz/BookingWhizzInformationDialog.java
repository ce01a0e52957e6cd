/*
 * Collects an email when the user's profile has none. The email field is checked by Saripaar
 * through the @NotEmpty annotation and an EmailRule added in setupValidator. Tapping continue runs
 * validation: errors are shown on the field, and success passes the text to
 * OnDialogListener.onEmailSubmitted. Skip calls onSkip and then cancels the dialog. While the
 * update runs, the host activity drives the loading state through the process listener registered
 * in bindProcessListener, which disables the inputs and cancels the dialog when finished. Back
 * presses and outside taps don't close the dialog, and it takes 90% of the screen width.
 */
package done.webee.ui.booking_whizz;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.StyleUtil;

import java.util.List;
import java.util.Objects;

public class BookingWhizzInformationDialog extends DialogFragment implements Validator.ValidationListener {

  public interface OnDialogListener {
    void onSkip();

    void onEmailSubmitted(String email);
  }

  @BindView(R.id.edittext_bookingwhizz_information_email)
  @NotEmpty(messageResId = R.string.message_email_empty)
  MaterialEditText emailEditText;

  @BindView(R.id.button_bookingwhizz_information_action)
  Button actionButton;

  @BindView(R.id.button_bookingwhizz_information_skip)
  Button skipButton;

  @BindView(R.id.bookingwhizz_loading)
  AVLoadingIndicatorView loading;

  private Validator validator;
  private OnDialogListener onDialogListener;

  /**
   * Passes when the field text fits Android's email pattern. Its message uses the fragment's
   * getString, so the fragment must be attached when the message is read.
   */
  class EmailRule extends QuickRule {
    @Override
    public boolean isValid(View view) {
      String email = ((MaterialEditText) view).getText().toString();
      return isValidEmail(email);
    }

    @Override
    public String getMessage(Context context) {
      return getString(R.string.message_email_invalid);
    }
  }

  /**
   * Casts requireContext() to BookingWhizzActivity, so this dialog only works when hosted by that
   * activity; any other host throws ClassCastException. It also colors the action button with the
   * generic primary button color.
   */
  private void bindProcessListener() {
    actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), requireContext()));
    ((BookingWhizzActivity) requireContext())
            .setBookingWhizzProcessListener(new BookingWhizzActivity.BookingWhizzProcessListener() {
              @Override
              public void onProcessFinished() {
                setLoading(false);
                dismissDialog();
              }

              @Override
              public void onProcessStarted() {
                setLoading(true);
              }
            });
  }

  private void setLoading(boolean show) {
    // With no dialog there are no views to update, so the call is ignored.
    if (getDialog() == null) {
      return;
    }

    loading.setVisibility(View.VISIBLE);
    if (show) {
      // Disabling the email field and both buttons prevents a second submit or a skip while the
      // update is running.
      setInputsEnabled(false);
      if (!loading.isShown()) {
        loading.smoothToShow();
      }
    } else {
      setInputsEnabled(true);
      if (loading.isShown()) {
        loading.smoothToHide();
      }
    }
  }

  private void dismissDialog() {
    if (getDialog() != null) {
      // cancel() goes through the dialog's cancel path, which also dismisses it.
      getDialog().cancel();
    }
  }

  private void setInputsEnabled(boolean enabled) {
    emailEditText.setEnabled(enabled);
    actionButton.setEnabled(enabled);
    skipButton.setEnabled(enabled);
  }

  public static BookingWhizzInformationDialog newInstance() {
    return new BookingWhizzInformationDialog();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  private void setupValidator() {
    // Validator(this) reads the annotated fields of this fragment, so it has to be created after
    // ButterKnife.bind has filled emailEditText.
    validator = new Validator(this);
    validator.setValidationListener(this);
    validator.put(emailEditText, new EmailRule());
  }

  @OnClick(R.id.button_bookingwhizz_information_action)
  public void onClickContinueButton() {
    // Results come back through onValidationFailed or onValidationSucceeded below.
    validator.validate();
  }

  @OnClick(R.id.button_bookingwhizz_information_skip)
  public void onClickSkipButton() {

    // The host is told first (its onSkip finishes the activity), and then the dialog is cancelled.
    if (onDialogListener != null) {
      onDialogListener.onSkip();
    }
    dismissDialog();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_bookingwhizz_information, container);

    // FEATURE_NO_TITLE has to be requested before the dialog gets its content view, which happens
    // after onCreateView returns.
    Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
    // A ColorDrawable with color 0 has zero alpha, so the window background is fully transparent.
    getDialog().getWindow()
            .setBackgroundDrawable(new ColorDrawable(0));
    // With cancelling disabled, only skip or a finished update can close the dialog.
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    // Binding must come before bindProcessListener and setupValidator, because both use the bound
    // views.
    ButterKnife.bind(this, view);

    bindProcessListener();

    setupValidator();
    return view;
  }

  @Override
  public void onResume() {

    super.onResume();

    // The size is set in onResume, once the window exists. For example, a screen 1080 px wide
    // gives a dialog 972 px wide.
    Window window = getDialog().getWindow();
    Point size = new Point();
    Objects.requireNonNull(window);
    window.getWindowManager().getDefaultDisplay().getSize(size);
    // Dialog takes 90% of the screen width
    window.setLayout((int) (size.x * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {

    // For an empty field both the NotEmpty check and the EmailRule can fail, and
    // getCollatedErrorMessage joins their messages into one error on the field.
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(getContext());

      if (view instanceof MaterialEditText) {
        ((MaterialEditText) view).setError(message);
      }
    }

  }

  @Override
  public void onValidationSucceeded() {

    // The dialog stays open here; it closes only when the host reports that the update has
    // finished.
    if(onDialogListener != null) {
      onDialogListener.onEmailSubmitted(emailEditText.getText().toString());
    }

  }

  public void setDialogListener(OnDialogListener onDialogListener) {
    this.onDialogListener = onDialogListener;
  }

  public boolean isValidEmail(String email) {

    // matches() requires the whole text to fit the pattern, so stray spaces around an otherwise
    // valid email make it fail.
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }
}
