/*
 * A list cell wrapping a Braintree card form. Activities read the cardholder name, card number and
 * expiry through getters that mark an empty field with an error and return "". The ViewHolder is
 * stored only when the cell is bound, so every getter, isValid and clearForm need onBindViewHolder
 * to have run first.
 */
package done.webee.ui.oracle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braintreepayments.cardform.view.CardForm;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class CreditCardInfoCell extends SimpleCell<String, CreditCardInfoCell.ViewHolder> {

    AppCompatActivity activity;
    ViewHolder viewHolder;

    public String getNameSurname() {
        if (TextUtils.isEmpty(viewHolder.cardForm.getCardholderNameEditText().getText())) {
            viewHolder.cardForm.setCardholderNameError("Name Error");
            return "";
        }
        return viewHolder.cardForm.getCardholderName();
    }

    public String getCardNumber() {
        if (TextUtils.isEmpty(viewHolder.cardForm.getCardEditText().getText())) {
            viewHolder.cardForm.setCardNumberError("Card Error");
            return "";
        }
        return viewHolder.cardForm.getCardNumber();
    }

    public String getExpiry() {
        if (TextUtils.isEmpty(viewHolder.cardForm.getExpirationDateEditText().getText())) {
            viewHolder.cardForm.setExpirationError("Expiration Error");
            return "";
        }
        // Expiry is sent as the form's year and month plus a fixed day of 01, joined by hyphens.
        return viewHolder.cardForm.getExpirationYear()+"-"+viewHolder.cardForm.getExpirationMonth()+"-01";
    }

    public CreditCardInfoCell(String item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_credit_card;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        // Card number and expiry are required and CVV is not; setup casts the binding context to
        // AppCompatActivity, so the list must sit inside such an activity.
        holder.cardForm
            .cardRequired(true)
            .expirationRequired(true)
            .cvvRequired(false)
            .cardholderName(2)
            .setup((AppCompatActivity) context);

        // Keeps the most recently bound holder; every accessor reaches the form through it.
        viewHolder = holder;
    }

    public boolean isValid() {
        return viewHolder.cardForm.isValid();
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.card_form)
        CardForm cardForm;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Runs the form's validate(): the text is left as entered and invalid fields are marked with
     * errors.
     */
    public void clearForm() {
        viewHolder.cardForm.validate();
    }
}
