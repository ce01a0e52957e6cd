/*
 * Binds the seven views of a loyalty cell's holder by resource id, and clears them again. The
 * constructor looks up each id in the given source view and assigns the view to the matching
 * holder field. unbind nulls the same fields and the stored target. It works once per binding: a
 * second call finds the target already null and throws.
 */
package done.webee.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class AccountLoyaltyCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the binding as cleared.
   */
  private AccountLoyaltyCell.ViewHolder target;

  public AccountLoyaltyCell$ViewHolder_ViewBinding(AccountLoyaltyCell.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or if the view found has a different type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.seeOfferButton = Utils.findRequiredViewAsType(source, R.id.button_loyalty_see_offer, "field 'seeOfferButton'", Button.class);
    target.expirationDateTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_expiration_date, "field 'expirationDateTextView'", TextView.class);
    target.memberTypeTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_member_type, "field 'memberTypeTextView'", TextView.class);
    target.neededPointForUpgradeTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_needed_point_for_upgrade, "field 'neededPointForUpgradeTextView'", TextView.class);
    target.earnedPointTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_earned_point, "field 'earnedPointTextView'", TextView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_username, "field 'userNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountLoyaltyCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.seeOfferButton = null;
    target.expirationDateTextView = null;
    target.memberTypeTextView = null;
    target.neededPointForUpgradeTextView = null;
    target.earnedPointTextView = null;
    target.userNameTextView = null;
  }
}
