/*
 * A recycler-view cell that hosts a Braintree CardForm, whose entries PaymentActivity reads back
 * to build a purchase. onBindViewHolder configures the form, stores the bound holder in
 * viewHolder, and fills in placeholder values when all four fields are empty. The getters, clear
 * and isFormValid all go through that stored holder, so they work only after the cell has been
 * bound.
 */
package done.webee.ui.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braintreepayments.cardform.view.CardForm;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class CreditCardCell extends SimpleCell<String, CreditCardCell.ViewHolder> {

    /**
     * Null until the first onBindViewHolder; every method below dereferences it.
     */
    ViewHolder viewHolder;

    public CreditCardCell(String item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_credit_card;
    }

    @Override
    protected void onBindViewHolder(ViewHolder creditCardCell, int i, Context context, Object item) {
        // The bind context is cast to PaymentActivity for setup, so this cell can only be shown
        // inside that activity.
        creditCardCell.cardForm
                .cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .cardholderName(2)
                .setup((PaymentActivity)context);
        viewHolder = creditCardCell;

        // Prefills the form with sample card data when nothing has been entered yet.
        if (creditCardCell.cardForm.getCardholderNameEditText().getText().length() == 0
                && creditCardCell.cardForm.getCardEditText().getText().length() == 0
                && creditCardCell.cardForm.getExpirationDateEditText().getText().length() == 0
                && creditCardCell.cardForm.getCvvEditText().getText().length() == 0) {
            creditCardCell.cardForm.getCardholderNameEditText().setText("JOHN DOE");
            creditCardCell.cardForm.getCardEditText().setText("0000000000000000");
            creditCardCell.cardForm.getExpirationDateEditText().setText("00/00");
            creditCardCell.cardForm.getCvvEditText().setText("000");
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View view) {
        return new ViewHolder(view);
    }

    /**
     * Runs CardForm validation; PaymentActivity calls this right before isFormValid so the result
     * reflects the current input.
     */
    public void clear() {
        this.viewHolder.cardForm.validate();
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.card_form)
        CardForm cardForm;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills cardForm here through CreditCardCell$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public String getCardholderName() {
        return viewHolder.cardForm.getCardholderName();
    }

    public String getCardNumber() {
        return viewHolder.cardForm.getCardNumber();
    }

    public String getCvv() {
        return viewHolder.cardForm.getCvv();
    }

    public String getExpirationDate() {
        // Joins whatever month and year strings CardForm returns with a slash, for example 04 and
        // 27 become 04/27.
        return viewHolder.cardForm.getExpirationMonth() + "/" + viewHolder.cardForm.getExpirationYear();
    }

    public boolean isFormValid() {
        return this.viewHolder.cardForm.isValid();
    }
}
