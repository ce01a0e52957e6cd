/*
 * Describes one due line-item row. bind writes the title, and the price parsed as a number and
 * formatted with the model's currency, into the holder's two text views.
 */
package done.webee.ui.dues;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.util.ConvertUtils;

public abstract class DuesDetailModel extends EpoxyModelWithHolder<DuesDetailModel.TransactionHolder> {
    String title;
    String point;
    String currency;

    /**
     * Holds this row layout's two text views, filled in by the view bindings.
     */
    class TransactionHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_due_detail_type)
        TextView typeTextView;
        @BindView(R.id.textview_due_detail_price)
        TextView pointTextView;
    }

    @Override
    public void bind(TransactionHolder holder) {
        // Empty values clear the previous text, so a recycled view shows no stale text.
        if (!TextUtils.isEmpty(title)) {
            holder.typeTextView.setText(title);
        } else {
            holder.typeTextView.setText(null);
        }
        if (!TextUtils.isEmpty(point)) {
            // The price string goes through parseDoubleOrZero before formatting, so the amount
            // shown comes from a double and not from the raw text.
            holder.pointTextView.setText(ConvertUtils.formatCurrency(
                ConvertUtils.parseDoubleOrZero(point, currency), currency));
        } else {
            holder.pointTextView.setText(null);
        }
    }

    @Override
    public void unbind(TransactionHolder holder) {
        super.unbind(holder);
    }
}
