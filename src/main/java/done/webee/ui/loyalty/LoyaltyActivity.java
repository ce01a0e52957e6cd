/*
 * Shows the loyalty transaction list. After the base activity is created, the views are bound and
 * the recycler view gets a vertical layout with dividers and the LoyaltyController. A fixed list
 * of three transactions is then handed to the controller, which builds a header and one row per
 * transaction. The other overrides give the base activity its layout resource, navigation color
 * and toolbar and back-button flags.
 */
package done.webee.ui.loyalty;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.LoyaltyTransaction;
import done.webee.data.model.LoyaltyTransactionDetail;
import done.webee.ui.jesus.JesusActivity;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyActivity extends JesusActivity {
    @BindView(R.id.recyclerview_loyalty_transactions)
    EpoxyRecyclerView loyaltyRecyclerView;


    /**
     * Created with the activity, so it already exists when setupRecycler attaches it and calls
     * setData.
     */
    LoyaltyController loyaltyController = new LoyaltyController();

    /**
     * Needs loyaltyRecyclerView to be bound already; onCreate calls it only after
     * ButterKnife.bind.
     */
    private void setupRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        loyaltyRecyclerView.setLayoutManager(layoutManager);
        // The divider takes the manager's orientation, vertical by default, so the lines separate
        // rows rather than columns.
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(loyaltyRecyclerView.getContext(), layoutManager.getOrientation());
        loyaltyRecyclerView.addItemDecoration(dividerItemDecoration);
        loyaltyRecyclerView.setController(loyaltyController);

        // Sample transactions shown in the list
        List<LoyaltyTransaction> loyaltyTransactions = new ArrayList<>();
        // All three transactions share this one detail list instance, so every row's nested
        // section shows the same three entries, and a change to the list would show in all of
        // them.
        List<LoyaltyTransactionDetail> loyaltyTransactionDetails = new ArrayList<>();
        LoyaltyTransactionDetail l1 = new LoyaltyTransactionDetail();
        l1.id = "1";
        l1.point = 9000;
        l1.transactionType = "Stay";
        LoyaltyTransactionDetail l2 = new LoyaltyTransactionDetail();
        l2.id = "2";
        l2.point = 1000;
        l2.transactionType = "Beverage";
        LoyaltyTransactionDetail l3 = new LoyaltyTransactionDetail();
        l3.id = "3";
        l3.point = 2000;
        l3.transactionType = "Concierge Service";
        loyaltyTransactionDetails.add(l1);
        loyaltyTransactionDetails.add(l2);
        loyaltyTransactionDetails.add(l3);

        LoyaltyTransaction loyaltyTransaction1 = new LoyaltyTransaction();
        loyaltyTransaction1.id = "1";
        loyaltyTransaction1.hotelName = "Seabreeze Inn";
        loyaltyTransaction1.checkIn = "18-10-2018";
        loyaltyTransaction1.checkOut = "22-10-2018";
        loyaltyTransaction1.totalEarned = 12000;
        loyaltyTransaction1.transactionDetails = loyaltyTransactionDetails;

        LoyaltyTransaction loyaltyTransaction2 = new LoyaltyTransaction();
        loyaltyTransaction2.id = "2";
        loyaltyTransaction2.hotelName = "Seabreeze Inn";
        loyaltyTransaction2.checkIn = "08-08-2018";
        loyaltyTransaction2.checkOut = "10-08-2018";
        // A negative total takes the row's minus branch and renders as "-5.000" followed by the
        // points label.
        loyaltyTransaction2.totalEarned = -5000;
        loyaltyTransaction2.transactionDetails = loyaltyTransactionDetails;

        LoyaltyTransaction loyaltyTransaction3 = new LoyaltyTransaction();
        loyaltyTransaction3.id = "3";
        loyaltyTransaction3.hotelName = "Pinewood Lodge";
        loyaltyTransaction3.checkIn = "08-08-2018";
        loyaltyTransaction3.checkOut = "10-08-2018";
        loyaltyTransaction3.totalEarned = 20000;
        loyaltyTransaction3.transactionDetails = loyaltyTransactionDetails;

        loyaltyTransactions.add(loyaltyTransaction1);
        loyaltyTransactions.add(loyaltyTransaction2);
        loyaltyTransactions.add(loyaltyTransaction3);

        // setData makes the controller build the header and the three rows; a later call replaces
        // the whole list.
        loyaltyController.setData(loyaltyTransactions);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupRecycler, otherwise loyaltyRecyclerView is still null when it is
        // configured.
        ButterKnife.bind(this);
        setupRecycler();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_loyalty;
    }


    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }
}
