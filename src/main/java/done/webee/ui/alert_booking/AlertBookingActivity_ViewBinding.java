/*
 * Connects AlertBookingActivity's header, message and add-button fields to their views. Debouncing
 * listeners route clicks to onClickAddBooking and onClickSkipBooking. The skip button is looked up
 * only for its click, so the activity gets no field for it. unbind reverses all of this once: it
 * nulls the activity's fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package done.webee.ui.alert_booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;

public class AlertBookingActivity_ViewBinding implements Unbinder {
  private AlertBookingActivity target;

  /**
   * Raw clickable views kept so unbind can remove their listeners.
   */
  private View alertBookingAddButton2;

  private View alertSkipButton;

  public AlertBookingActivity_ViewBinding(AlertBookingActivity target, View source) {
    this.target = target;

    View view;
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.imageview_alert_booking_header, "field 'headerImageView'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textview_alert_booking_message, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_alert_booking_add, "field 'alertBookingAddButton' and method 'onClickAddBooking'");
    target.alertBookingAddButton = Utils.castView(view, R.id.button_alert_booking_add, "field 'alertBookingAddButton'", Button.class);
    alertBookingAddButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddBooking();
      }
    });
    // The lookup description names only the method, since no field holds the skip button.
    view = Utils.findRequiredView(source, R.id.button_alert_booking_skip, "method 'onClickSkipBooking'");
    alertSkipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSkipBooking();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and this.target cleared before any other work, so a repeated unbind
    // sees null and throws instead of clearing twice.
    AlertBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImageView = null;
    target.messageTextView = null;
    target.alertBookingAddButton = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    alertBookingAddButton2.setOnClickListener(null);
    alertBookingAddButton2 = null;
    alertSkipButton.setOnClickListener(null);
    alertSkipButton = null;
  }
}
