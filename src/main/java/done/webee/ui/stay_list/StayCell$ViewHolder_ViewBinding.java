/*
 * Connects a StayCell holder to its inflated cell. Eleven views are looked up by id and cast to
 * their declared types, and five colour ints are resolved from resources through the view's
 * Context. unbind nulls the eleven view references and drops the holder, so the binding can be
 * cleared only once. The int colour fields keep their values after unbind.
 */
package done.webee.ui.stay_list;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class StayCell$ViewHolder_ViewBinding implements Unbinder {
  private StayCell.ViewHolder target;

  public StayCell$ViewHolder_ViewBinding(StayCell.ViewHolder target, View source) {
    // The holder is kept so that unbind can null its fields later.
    this.target = target;

    target.startDay1TextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_start_day1, "field 'startDay1TextView'", TextView.class);
    target.startDay2TextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_start_day2, "field 'startDay2TextView'", TextView.class);
    target.endDay1TextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_end_day1, "field 'endDay1TextView'", TextView.class);
    target.endDay2TextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_end_day2, "field 'endDay2TextView'", TextView.class);
    target.hotelNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_hotel_name, "field 'hotelNameTextView'", TextView.class);
    target.hotelPhotoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_booking_hotel_photo, "field 'hotelPhotoImageView'", ImageView.class);
    target.containerCardView = Utils.findRequiredViewAsType(source, R.id.cardview_booking_container, "field 'containerCardView'", CardView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_status, "field 'statusTextView'", TextView.class);
    target.buttonCheckIn = Utils.findRequiredViewAsType(source, R.id.button_check_in, "field 'buttonCheckIn'", Button.class);
    // The check-out button comes from the id button_check.
    target.buttonCheckOut = Utils.findRequiredViewAsType(source, R.id.button_check, "field 'buttonCheckOut'", Button.class);
    target.buttonCheckInvoice = Utils.findRequiredViewAsType(source, R.id.button_show_invoice, "field 'buttonCheckInvoice'", Button.class);
    // Colours are resolved once here, so the holder keeps these values for as long as it lives.
    Context context = source.getContext();
    target.red = ContextCompat.getColor(context, R.color.status_red);
    target.green = ContextCompat.getColor(context, R.color.status_green);
    // The yellow field takes status_orange and blue takes cart_color_primary; StayCell uses them
    // under those field names.
    target.yellow = ContextCompat.getColor(context, R.color.status_orange);
    target.blue = ContextCompat.getColor(context, R.color.cart_color_primary);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    StayCell.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the int colour fields cannot be null.
    target.startDay1TextView = null;
    target.startDay2TextView = null;
    target.endDay1TextView = null;
    target.endDay2TextView = null;
    target.hotelNameTextView = null;
    target.hotelPhotoImageView = null;
    target.containerCardView = null;
    target.statusTextView = null;
    target.buttonCheckIn = null;
    target.buttonCheckOut = null;
    target.buttonCheckInvoice = null;
  }
}
