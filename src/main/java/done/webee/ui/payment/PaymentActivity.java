/*
 * Screen that collects card details for an order and hands them to the payment web view. onCreate
 * registers with EventBus and reads the order id, price, currency and request id from
 * Parceler-wrapped intent extras. It then adds a header cell and a card cell, in that order, to
 * the recycler view. Tapping the purchase button validates the card cell and, if it is valid,
 * opens the web view with a Purchase built from the form and the stored ids. An OnFinishPayment
 * event closes the screen.
 */
package done.webee.ui.payment;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnFinishPayment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.page_header.PageHeaderCell;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.util.Navigator;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentActivity extends JesusActivity {

    @BindView(R.id.recyclerview_payment)
    SimpleRecyclerView recyclerView;

    @BindView(R.id.button_purchase_action)
    Button actionButton;

    /**
     * Set by handleData; price and currency feed the header, while orderId and requestId go into
     * the Purchase.
     */
    String orderId, price, currency, requestId;

    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so OnFinishPayment reaches only a live
        // instance.
        EventBus.getDefault().register(this);
        applyButtonColor();
        // handleData must run before addHeaderCell, which reads price and currency.
        handleData();
        addHeaderCell();
        // Added after the header, so it lands at position 1, the index getCreditCardCell reads.
        addCreditCardCell();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onFinishPaymentPage(OnFinishPayment data) {
        // PaymentWebView posts this after a confirmed payment, closing this screen behind the
        // result page.
        finish();
    }

    private void addCreditCardCell() {
        CreditCardCell creditCardCell = new CreditCardCell("");
        recyclerView.addCell(creditCardCell);
    }

    private void addHeaderCell() {
        // With price 12.50 and currency EUR the subtitle reads "Total Amount: 12.50 EUR"; a
        // missing extra shows up as the text null.
        PageHeaderModel model = new PageHeaderModel("PAYMENT", "Total Amount: " + price + " " + currency, 0);
        PageHeaderCell cell = new PageHeaderCell(model);
        recyclerView.addCell(cell);
    }

    private void applyButtonColor() {
        actionButton.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
    }

    private void handleData() {
        this.orderId = Parcels.unwrap(getIntent().getParcelableExtra("payment_order_id"));
        this.price = Parcels.unwrap(getIntent().getParcelableExtra("payment_price"));
        this.currency = Parcels.unwrap(getIntent().getParcelableExtra("payment_currency"));
        this.requestId = Parcels.unwrap(getIntent().getParcelableExtra("payment_request_id"));
    }

    @OnClick(R.id.button_purchase_action)
    public void onClickActionButton() {
        CreditCardCell creditCardCell = getCreditCardCell();
        // Validation runs first so isFormValid judges the current entries; an invalid form leaves
        // the user on this screen.
        creditCardCell.clear();
        if (creditCardCell.isFormValid()) {
            Navigator.openPaymentWebView(this, buildPurchase());
        }
    }

    private Purchase buildPurchase() {
        CreditCardCell creditCardCell = getCreditCardCell();
        Purchase purchase = new Purchase();
        purchase.cardHolderName = creditCardCell.getCardholderName();
        purchase.cardNumber = creditCardCell.getCardNumber();
        purchase.expirationDate = creditCardCell.getExpirationDate();
        purchase.cvv = creditCardCell.getCvv();
        purchase.orderId = this.orderId;
        purchase.requestId = this.requestId;
        return purchase;
    }

    private CreditCardCell getCreditCardCell() {
        return (CreditCardCell) this.recyclerView.getCell(1);
    }
}
