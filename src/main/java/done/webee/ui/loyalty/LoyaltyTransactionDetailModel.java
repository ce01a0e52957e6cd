/*
 * Epoxy row for one transaction detail: bind writes the detail type and a signed point count into
 * the holder's two text views. The holder's fields are filled through their @BindView ids.
 */
package done.webee.ui.loyalty;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class LoyaltyTransactionDetailModel
        extends EpoxyModelWithHolder<LoyaltyTransactionDetailModel.TransactionHolder> {

    String type;
    int point;

    @Override
    public void bind(final TransactionHolder holder) {
        // An empty type clears the label text.
        if (!TextUtils.isEmpty(type))
            holder.typeTextView.setText(type);
        else
            holder.typeTextView.setText("");
        // A zero point value clears the point text.
        if (point != 0) {
            // Positive values get an explicit plus sign, and negatives already carry the minus
            // from formatting. Locale.GERMAN groups thousands with dots, so 9000 shows as "+9.000
            // points" and -2500 as "-2.500 points".
            if (point > 0) {
                String pointFormatted =
                        NumberFormat.getNumberInstance(Locale.GERMAN).format(point);
                String value = String.format("+%s points", String.valueOf(pointFormatted));
                holder.pointTextView.setText(value);
            } else {
                String pointFormatted =
                        NumberFormat.getNumberInstance(Locale.GERMAN).format(point);
                String value = String.format("%s points", String.valueOf(pointFormatted));
                holder.pointTextView.setText(value);
            }
        } else {
            holder.pointTextView.setText("");
        }
    }

    @Override
    public void unbind(TransactionHolder holder) {
        super.unbind(holder);
    }


    class TransactionHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_transaction_detail_type)
        TextView typeTextView;
        @BindView(R.id.textview_transaction_detail_point)
        TextView pointTextView;

    }
}
