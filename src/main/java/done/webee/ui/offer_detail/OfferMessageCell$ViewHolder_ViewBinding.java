/*
 * Connects OfferMessageCell.ViewHolder's photo view and two text views to views found in a cell
 * layout, and clears them again on unbind.
 */
package done.webee.ui.offer_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OfferMessageCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses it to detect a repeated call.
   */
  private OfferMessageCell.ViewHolder target;

  public OfferMessageCell$ViewHolder_ViewBinding(OfferMessageCell.ViewHolder target, View source) {
    this.target = target;

    target.offerPhotoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_cell_offer_image, "field 'offerPhotoImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_cell_offer_title, "field 'titleTextView'", TextView.class);
    // The description field is filled from the view with id textview_cell_offer_context. Any of
    // these three lookups throws if its view is missing or has another type.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_cell_offer_context, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferMessageCell.ViewHolder target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even this unbind marks the binding as used up.
    this.target = null;

    target.offerPhotoImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
