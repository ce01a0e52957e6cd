/*
 * Turns a list of loyalty transactions into Epoxy rows: a header titled with the transactions
 * label, then one LoyaltyTransactionModel_ per transaction, in list order.
 */
package done.webee.ui.loyalty;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.model.LoyaltyTransaction;

import java.util.List;

public class LoyaltyController extends TypedEpoxyController<List<LoyaltyTransaction>> {
    TextHeaderModel_ textHeaderModel_;

    @Override
    protected void buildModels(List<LoyaltyTransaction> loyaltyTransactions) {
        textHeaderModel_
                .setTitle(WeBeeApp
                        .getInstance()
                        .getString(R.string.label_transactions_uppercase))
                .addTo(this);

        // Each row's stable key is the transaction id, so ids should differ between transactions.
        // An empty list yields only the header, and a null list fails here.
        for (LoyaltyTransaction loyaltyTransaction : loyaltyTransactions) {
            new LoyaltyTransactionModel_()
                    .setStableKey(loyaltyTransaction.id)
                    .setEarnedPoint(loyaltyTransaction.totalEarned)
                    .setHotelName(loyaltyTransaction.hotelName)
                    .setCheckinDate(loyaltyTransaction.checkIn)
                    .setCheckoutDate(loyaltyTransaction.checkOut)
                    .setLoyaltyTransactionDetails(loyaltyTransaction.transactionDetails)
                    .addTo(this);
        }
    }
}
