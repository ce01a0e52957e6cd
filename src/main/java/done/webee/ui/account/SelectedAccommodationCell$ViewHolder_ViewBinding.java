/*
 * Connects a SelectedAccommodationCell.ViewHolder to its inflated item view. The constructor looks
 * up each required child view by id, casts it to the expected widget type and stores it on the
 * holder, then resolves five colour resources through the view's Context into the holder's int
 * fields. unbind later detaches the holder by dropping this binding's reference and nulling the
 * card, photo, status and date text views, and it may be called only once.
 */
package done.webee.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SelectedAccommodationCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and cleared by unbind, which treats null here as a
   * sign that unbind already ran.
   */
  private SelectedAccommodationCell.ViewHolder target;

  public SelectedAccommodationCell$ViewHolder_ViewBinding(SelectedAccommodationCell.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the item view lacks the id or the view has another type, naming the
    // quoted field, so a layout change that drops or retypes one of these views fails as soon as
    // the holder is created.
    target.startDay1TextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_start_day1, "field 'startDay1TextView'", TextView.class);
    target.startDay2TextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_start_day2, "field 'startDay2TextView'", TextView.class);
    target.endDay1TextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_end_day1, "field 'endDay1TextView'", TextView.class);
    target.endDay2TextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_end_day2, "field 'endDay2TextView'", TextView.class);
    target.hotelNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_hotel_name, "field 'hotelNameTextView'", TextView.class);
    target.hotelPhotoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_booking_hotel_photo, "field 'hotelPhotoImageView'", ImageView.class);
    target.containerCardView = Utils.findRequiredViewAsType(source, R.id.cardview_booking_container, "field 'containerCardView'", CardView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textview_booking_status, "field 'statusTextView'", TextView.class);
    target.changeSelectedAccommodation = Utils.findRequiredViewAsType(source, R.id.button_change_selected_accommodation, "field 'changeSelectedAccommodation'", TextView.class);
    target.selectedAccommodationTitle = Utils.findRequiredViewAsType(source, R.id.textview_selected_accommodation, "field 'selectedAccommodationTitle'", TextView.class);

    // Colours are resolved once per holder through the item view's Context, so onBindViewHolder
    // can read them as plain colour ints without touching resources.
    Context context = source.getContext();
    target.red = ContextCompat.getColor(context, R.color.status_red);
    target.green = ContextCompat.getColor(context, R.color.status_green);
    // The field called yellow takes the orange status colour and blue takes the cart primary
    // colour; the cell uses them for awaiting-approval and future-guest states.
    target.yellow = ContextCompat.getColor(context, R.color.status_orange);
    target.blue = ContextCompat.getColor(context, R.color.cart_color_primary);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The reference is cleared before the fields, so a second call throws IllegalStateException.
    SelectedAccommodationCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDay1TextView = null;
    target.startDay2TextView = null;
    target.endDay1TextView = null;
    target.endDay2TextView = null;
    target.hotelNameTextView = null;
    target.hotelPhotoImageView = null;
    target.containerCardView = null;
    target.statusTextView = null;
  }
}
