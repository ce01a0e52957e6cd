/*
 * Shows one loyalty bonus log entry as a list row: the layout is inflated from getLayoutRes,
 * onCreateViewHolder wraps it in a ViewHolder whose constructor binds the text views, and
 * onBindViewHolder copies the entry's type, amount with currency, formatted date and note into
 * them. Each text field that is empty or null in the entry is shown as empty text.
 */
package done.webee.ui.elektra;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class ElektraLoyaltyLogCell extends SimpleCell<ElektraLoyaltyBonusLog, ElektraLoyaltyLogCell.ViewHolder> {


    public ElektraLoyaltyLogCell(ElektraLoyaltyBonusLog elektraLoyaltyBonusLog) {
        super(elektraLoyaltyBonusLog);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, int position, Context context, Object payload) {
        ElektraLoyaltyBonusLog elektraLoyaltyBonusLog = getItem();
        // Each field gets an explicit else branch setting "", so a row view that is reused for
        // another entry does not keep the previous entry's text.
        if (!TextUtils.isEmpty(elektraLoyaltyBonusLog.type)) {
            holder.titleTextView.setText(elektraLoyaltyBonusLog.type);
        }else {
            holder.titleTextView.setText("");
        }
        String currency = "";
        if (!TextUtils.isEmpty(elektraLoyaltyBonusLog.currency)) {
            currency = elektraLoyaltyBonusLog.currency;
        }
        // Amount and currency are joined with no separator, so an amount of 50 with currency "EUR"
        // shows "50EUR", and with no currency just "50".
        holder.amountTextView.setText(elektraLoyaltyBonusLog.amount +  currency);
        if (!TextUtils.isEmpty(elektraLoyaltyBonusLog.date)) {
            // Date formatting is delegated to ElektraLoyaltyCardCell.formatDate and is only
            // reached for a non-empty date string.
            holder.timeIntervalTextView.setText(ElektraLoyaltyCardCell.formatDate(elektraLoyaltyBonusLog.date));
        }else {
            holder.timeIntervalTextView.setText("");
        }
        if (!TextUtils.isEmpty(elektraLoyaltyBonusLog.note)) {
            holder.descriptionTextView.setText(elektraLoyaltyBonusLog.note);
        }else {
            holder.descriptionTextView.setText("");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_elektra_loyalty_log;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the generated
     * ElektraLoyaltyLogCell$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_log_title)
        TextView titleTextView;

        @BindView(R.id.textview_log_description)
        TextView descriptionTextView;

        @BindView(R.id.textview_log_time_interval)
        TextView timeIntervalTextView;

        @BindView(R.id.textview_log_amount)
        TextView amountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
