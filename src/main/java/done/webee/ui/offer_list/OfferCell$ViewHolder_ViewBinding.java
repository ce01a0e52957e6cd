/*
 * Wires the eight view fields of an offer cell's holder to their views in the inflated cell
 * layout, and clears them again on unbind. The constructor looks up each view by id and casts it
 * to the field's declared type. It fails at once if a view is missing or has another type. Unbind
 * nulls every field and rejects a second call.
 */
package done.webee.ui.offer_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OfferCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets it to null to mark the bindings as cleared.
   */
  private OfferCell.ViewHolder target;

  public OfferCell$ViewHolder_ViewBinding(OfferCell.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, and the quoted field name
    // appears in the error message.
    target.offerPhotoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_offer_photo, "field 'offerPhotoImageView'", ImageView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_discount, "field 'discountTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_description, "field 'descriptionTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_status, "field 'statusTextView'", TextView.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_offer_photo_main, "field 'mainLinearLayout'", LinearLayout.class);
    target.notRatedContainer = Utils.findRequiredViewAsType(source, R.id.linearlayout_offer_not_rated_container, "field 'notRatedContainer'", LinearLayout.class);
    target.ratedContainer = Utils.findRequiredViewAsType(source, R.id.linearlayout_offer_rated_container, "field 'ratedContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfferCell.ViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing, because the target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerPhotoImageView = null;
    target.discountTextView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.statusTextView = null;
    target.mainLinearLayout = null;
    target.notRatedContainer = null;
    target.ratedContainer = null;
  }
}
