/*
 * Describes the header row of the dues list: a title, the total balance in the given currency, and
 * a payment button that reports taps through AdapterCallbacks. bind shows the balance section only
 * when both the balance and the currency are non-empty.
 */
package done.webee.ui.dues;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;
import done.webee.util.ConvertUtils;
import done.webee.util.StyleUtil;

public abstract class DuesHeaderModel extends EpoxyModelWithHolder<DuesHeaderModel.TransactionHolder> {
    String title;
    String total_balance;
    String currency;
    /**
     * Called on each payment button tap, so any header whose button is visible needs it set.
     */
    AdapterCallbacks adapterCallbacks;

    class TransactionHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_title)
        TextView titleTextView;
        @BindView(R.id.button_due_make_payment)
        Button buttonMakePayment;
        @BindView(R.id.textview_total_balance)
        TextView totalBalanceTextView;
        @BindView(R.id.textview_title_total_balance)
        TextView titleTotalBalanceTextView;
    }

    @Override
    public void bind(TransactionHolder holder) {
        // An empty title leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(total_balance) && !TextUtils.isEmpty(currency)) {
            holder.totalBalanceTextView.setText(ConvertUtils.formatCurrency(
                ConvertUtils.parseDoubleOrZero(total_balance, currency), currency));
            // The button background is rebuilt on every bind from the secondary generic color, the
            // same color the activity uses for navigation and the spinner.
            holder.buttonMakePayment.setBackground(StyleUtil.createButtonBackground(
                LocalDataManager.getGenericColorSecondary(), WeBeeApp.getInstance()));
            // Uses a method reference to this model, so a tap reaches the callback of whichever
            // model was last bound to this holder.
            holder.buttonMakePayment.setOnClickListener(this::onMakePaymentClicked);
            holder.totalBalanceTextView.setVisibility(View.VISIBLE);
            holder.titleTotalBalanceTextView.setVisibility(View.VISIBLE);
            holder.buttonMakePayment.setVisibility(View.VISIBLE);
        } else {
            // Views hidden here are shown again when a later bind has both values.
            holder.totalBalanceTextView.setVisibility(View.GONE);
            holder.titleTotalBalanceTextView.setVisibility(View.GONE);
            holder.buttonMakePayment.setVisibility(View.GONE);
        }
    }

    private void onMakePaymentClicked(View view) {
        adapterCallbacks.onPaymentButtonClicked();
    }

    @Override
    public void unbind(TransactionHolder holder) {
        super.unbind(holder);
    }
}
