/*
 * Shows a borderless dialog built from a booking passed in its arguments, with a single continue
 * button that closes it. newInstance wraps the booking with Parceler under ORACLE_BOOKING_TAG.
 * onCreate unwraps it, and onCreateView inflates the layout, strips the title, makes the window
 * background transparent and binds the button. The button is styled and wired only when a booking
 * was present. onResume sizes the window to 90% of the display width and centres it.
 */
package done.webee.ui.oracle;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.OracleBooking;
import done.webee.util.StyleUtil;

import java.util.Objects;

public class OracleBookingDialog extends DialogFragment {
  /**
   * Key of the argument bundle entry that holds the wrapped booking.
   */
  public final static String ORACLE_BOOKING_TAG = "tag_oracle_booking";

  @BindView(R.id.button_oracle_booking_continue)
  Button actionButton;

  private OracleBooking oracleBooking;

  /**
   * Without a booking, the button keeps its layout styling and gets no click listener.
   */
  private void setupActionButton() {
    if (oracleBooking == null) {
      return;
    }

    actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), getContext()));

    actionButton.setOnClickListener(this::dismissDialog);
  }

  /**
   * The booking goes into the arguments rather than a field, so onCreate can read it back after
   * the fragment is recreated.
   */
  public static OracleBookingDialog newInstance(OracleBooking oracleBooking) {
    Bundle arguments = new Bundle();

    arguments.putParcelable(ORACLE_BOOKING_TAG, Parcels.wrap(oracleBooking));

    OracleBookingDialog dialog = new OracleBookingDialog();

    dialog.setArguments(arguments);

    return dialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    oracleBooking = Parcels.unwrap(getArguments().getParcelable(ORACLE_BOOKING_TAG));
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialog_oracle_booking, container);

    // A window feature has to be requested before content is set, which DialogFragment does only
    // after onCreateView returns.
    Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

    // A transparent window background lets only the layout's own background show.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Back press or a touch outside also closes the dialog, besides the button.
    getDialog().setCancelable(true);

    getDialog().setCanceledOnTouchOutside(true);

    ButterKnife.bind(this, rootView);

    setupActionButton();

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

    // On a display 1080 px wide, the window becomes 972 px wide, with its height following the
    // content.
    dialogWindow.setLayout((int)(width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

    dialogWindow.setGravity(Gravity.CENTER);
  }

  /**
   * Takes a View so it can serve as the click listener through a method reference.
   */
  private void dismissDialog(View view) {
    Objects.requireNonNull(getDialog()).dismiss();
  }
}
