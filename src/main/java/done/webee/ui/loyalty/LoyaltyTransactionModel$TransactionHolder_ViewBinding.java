/*
 * Connects a transaction row holder to its hotel name, booking, point, indicator and nested
 * recycler views, and clears those references on unbind.
 */
package done.webee.ui.loyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;

public class LoyaltyTransactionModel$TransactionHolder_ViewBinding implements Unbinder {
  private LoyaltyTransactionModel.TransactionHolder target;

  public LoyaltyTransactionModel$TransactionHolder_ViewBinding(
      LoyaltyTransactionModel.TransactionHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is absent or the view has another
    // type. The nested list must be an EpoxyRecyclerView so that a controller can be attached to
    // it.
    target.textViewHHotelName = Utils.findRequiredViewAsType(source,
        R.id.textview_transaction_hotel_name,
        "field 'textViewHHotelName'",
        TextView.class);
    target.textViewBooking = Utils.findRequiredViewAsType(source,
        R.id.textview_transaction_booking,
        "field 'textViewBooking'",
        TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source,
        R.id.textview_transaction_point,
        "field 'textViewPoint'",
        TextView.class);
    target.headerIndicator = Utils.findRequiredViewAsType(source,
        R.id.headerIndicator,
        "field 'headerIndicator'",
        ImageView.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.recyclerview_transaction_detail,
        "field 'detailRecyclerView'",
        EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LoyaltyTransactionModel.TransactionHolder target = this.target;
    // Unbinding twice throws because the first call clears target; after that the holder no longer
    // references any of the five views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHHotelName = null;
    target.textViewBooking = null;
    target.textViewPoint = null;
    target.headerIndicator = null;
    target.detailRecyclerView = null;
  }
}
