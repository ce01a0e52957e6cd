/*
 * Connects a HotelListMapModel.HotelListHolder to the views of one list item and later disconnects
 * it. The constructor finds five views in source by id and stores each in the matching holder
 * field, and unbind sets them all back to null.
 */
package done.webee.ui.hotel_map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class HotelListMapModel$HotelListHolder_ViewBinding implements Unbinder {
  private HotelListMapModel.HotelListHolder target;

  public HotelListMapModel$HotelListHolder_ViewBinding(HotelListMapModel.HotelListHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, when source has no view with that id or the
    // view found is not of the given type.
    target.textViewHotelDescription = Utils.findRequiredViewAsType(source, R.id.textview_hotel_name, "field 'textViewHotelDescription'", TextView.class);
    target.ratingBarStar = Utils.findRequiredViewAsType(source, R.id.textview_hotel_star, "field 'ratingBarStar'", RatingBar.class);
    target.imageViewHotelLogo = Utils.findRequiredViewAsType(source, R.id.imageview_hotel_photo, "field 'imageViewHotelLogo'", ImageView.class);
    target.textViewHotelMinPrice = Utils.findRequiredViewAsType(source, R.id.textview_hotel_min_price, "field 'textViewHotelMinPrice'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.selected, "field 'view'");
  }

  @Override
  public void unbind() {
    HotelListMapModel.HotelListHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHotelDescription = null;
    target.ratingBarStar = null;
    target.imageViewHotelLogo = null;
    target.textViewHotelMinPrice = null;
    target.view = null;
  }
}
