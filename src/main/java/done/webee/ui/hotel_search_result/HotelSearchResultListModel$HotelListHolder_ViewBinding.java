/*
 * Binds the four views of a hotel row holder from its root view and nulls them on unbind. The star
 * rating bar is looked up under R.id.textview_hotel_star and the title under
 * R.id.textview_hotel_name, so those layout ids must hold a RatingBar and a TextView. A second
 * unbind throws because target is cleared the first time.
 */
package done.webee.ui.hotel_search_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class HotelSearchResultListModel$HotelListHolder_ViewBinding implements Unbinder {
  private HotelSearchResultListModel.HotelListHolder target;

  public HotelSearchResultListModel$HotelListHolder_ViewBinding(HotelSearchResultListModel.HotelListHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail and stops the row from
    // binding.
    target.textViewHotelDescription = Utils.findRequiredViewAsType(source, R.id.textview_hotel_name, "field 'textViewHotelDescription'", TextView.class);
    target.ratingBarStar = Utils.findRequiredViewAsType(source, R.id.textview_hotel_star, "field 'ratingBarStar'", RatingBar.class);
    target.imageViewHotelLogo = Utils.findRequiredViewAsType(source, R.id.imageview_hotel_photo, "field 'imageViewHotelLogo'", ImageView.class);
    target.textViewHotelMinPrice = Utils.findRequiredViewAsType(source, R.id.textview_hotel_min_price, "field 'textViewHotelMinPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HotelSearchResultListModel.HotelListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHotelDescription = null;
    target.ratingBarStar = null;
    target.imageViewHotelLogo = null;
    target.textViewHotelMinPrice = null;
  }
}
