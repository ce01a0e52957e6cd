package done.webee.ui.dues;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.util.ConvertUtils;

/**
 * One line of a due's breakdown: a title and an amount formatted in the given currency.
 */
public abstract class DuesDetailModel extends EpoxyModelWithHolder<DuesDetailModel.TransactionHolder> {
    String title;
    String point;
    String currency;

    class TransactionHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_due_detail_type)
        TextView typeTextView;
        @BindView(R.id.textview_due_detail_price)
        TextView pointTextView;
    }

    @Override
    public void bind(TransactionHolder holder) {
        // Empty values leave the previous text in place, so a recycled view may show stale text.
        if (!TextUtils.isEmpty(title)) {
            holder.typeTextView.setText(title);
        }
        if (!TextUtils.isEmpty(point)) {
            // Parsing falls back to zero when the price text cannot be read.
            holder.pointTextView.setText(ConvertUtils.formatCurrency(
                ConvertUtils.parseDoubleOrZero(point, currency), currency));
        }
    }

    @Override
    public void unbind(TransactionHolder holder) {
        super.unbind(holder);
    }
}
