/*
 * Binds an AmenitiesCell.ViewHolder's nine view fields to views looked up by id in the row's root
 * view, and clears them again on unbind. The constructor fills every field and keeps the holder,
 * so unbind can null those same fields later. Each binding can be released once, and a second
 * unbind call throws.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class AmenitiesCell$ViewHolder_ViewBinding implements Unbinder {
  private AmenitiesCell.ViewHolder target;

  /**
   * Each lookup goes through Butter Knife's findRequiredViewAsType, which throws an exception
   * naming the field if the id is missing from the layout or the view has another type, so the
   * layout must contain all nine ids with matching view classes.
   */
  public AmenitiesCell$ViewHolder_ViewBinding(AmenitiesCell.ViewHolder target, View source) {
    this.target = target;

    target.amenities1 = Utils.findRequiredViewAsType(source, R.id.imageview_amenities_1, "field 'amenities1'", ImageView.class);
    target.amenities2 = Utils.findRequiredViewAsType(source, R.id.imageview_amenities_2, "field 'amenities2'", ImageView.class);
    target.amenities3 = Utils.findRequiredViewAsType(source, R.id.imageview_amenities_3, "field 'amenities3'", ImageView.class);
    target.amenities4 = Utils.findRequiredViewAsType(source, R.id.imageview_amenities_4, "field 'amenities4'", ImageView.class);
    target.amenities5 = Utils.findRequiredViewAsType(source, R.id.imageview_amenities_5, "field 'amenities5'", ImageView.class);
    target.totalCountTextView = Utils.findRequiredViewAsType(source, R.id.textview_amenities_total_count, "field 'totalCountTextView'", TextView.class);
    target.titleAmenitiesTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_amenities, "field 'titleAmenitiesTextView'", TextView.class);
    target.subtitle1AmenitiesTextView = Utils.findRequiredViewAsType(source, R.id.textview_hotel_amenities_subtitle1, "field 'subtitle1AmenitiesTextView'", TextView.class);
    target.overlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_amenities_overline, "field 'overlineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AmenitiesCell.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and throws
    // instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amenities1 = null;
    target.amenities2 = null;
    target.amenities3 = null;
    target.amenities4 = null;
    target.amenities5 = null;
    target.totalCountTextView = null;
    target.titleAmenitiesTextView = null;
    target.subtitle1AmenitiesTextView = null;
    target.overlineTextView = null;
  }
}
