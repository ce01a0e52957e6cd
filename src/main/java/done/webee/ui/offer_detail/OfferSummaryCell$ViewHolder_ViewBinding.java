/*
 * Connects OfferSummaryCell.ViewHolder's six view fields to views found in source. These are the
 * action button, the ConstraintLayout container around it and four text views: title, discount,
 * status and description. unbind later nulls all six.
 */
package done.webee.ui.offer_detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OfferSummaryCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind.
   */
  private OfferSummaryCell.ViewHolder target;

  public OfferSummaryCell$ViewHolder_ViewBinding(OfferSummaryCell.ViewHolder target, View source) {
    this.target = target;

    // The button and its container are looked up by separate ids. Each lookup throws if its view
    // is missing from source or has a different type.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_offer_detail_action, "field 'actionButton'", Button.class);
    target.actionButtonContainer = Utils.findRequiredViewAsType(source, R.id.container_action_button, "field 'actionButtonContainer'", ConstraintLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_detail_title, "field 'titleTextView'", TextView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_detail_discount, "field 'discountTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_detail_status, "field 'statusTextView'", TextView.class);
    // The description view is the one the cell may fill with HTML and make link-clickable.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_offer_detail_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferSummaryCell.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder no longer references any of the layout's views.
    target.actionButton = null;
    target.actionButtonContainer = null;
    target.titleTextView = null;
    target.discountTextView = null;
    target.statusTextView = null;
    target.descriptionTextView = null;
  }
}
