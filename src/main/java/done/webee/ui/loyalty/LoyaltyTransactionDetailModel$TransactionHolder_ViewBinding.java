/*
 * Connects a detail row holder to its type and point text views, and clears those references on
 * unbind.
 */
package done.webee.ui.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class LoyaltyTransactionDetailModel$TransactionHolder_ViewBinding implements Unbinder {
  private LoyaltyTransactionDetailModel.TransactionHolder target;

  public LoyaltyTransactionDetailModel$TransactionHolder_ViewBinding(LoyaltyTransactionDetailModel.TransactionHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not a
    // TextView.
    target.typeTextView = Utils.findRequiredViewAsType(source,
        R.id.textview_transaction_detail_type,
        "field 'typeTextView'",
        TextView.class);
    target.pointTextView = Utils.findRequiredViewAsType(source,
        R.id.textview_transaction_detail_point,
        "field 'pointTextView'",
        TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyTransactionDetailModel.TransactionHolder target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTextView = null;
    target.pointTextView = null;
  }
}
