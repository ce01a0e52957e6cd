package done.webee.ui.loyalty;

import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.data.model.LoyaltyTransactionDetail;

import java.util.List;

/**
 * Lists the point lines of a single loyalty transaction.
 */
public class TransactionDetailController extends TypedEpoxyController<List<LoyaltyTransactionDetail>> {

    @Override
    protected void buildModels(List<LoyaltyTransactionDetail> transactionDetails) {
        for (LoyaltyTransactionDetail transactionDetail : transactionDetails) {
            new LoyaltyTransactionDetailModel_()
                .setId(transactionDetail.id)
                .setType(transactionDetail.transactionType)
                .setPoint(transactionDetail.point)
                .addTo(this);
        }
    }
}
