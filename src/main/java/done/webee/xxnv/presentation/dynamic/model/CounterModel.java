/*
 * Draws one counter row for a Data item: the current count, a title with an optional price suffix,
 * and plus and minus buttons. Taps change the shown count between the item's min and max and
 * report the item id and direction to onCountChangeListener. The count text survives rebinding
 * through the count field.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;
import done.webee.util.ConvertUtils;
import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.presentation.callbacks.OnCountChangeListener;

public abstract class CounterModel extends EpoxyModelWithHolder<CounterModel.ComponentHolder> {
    Data item;

    OnCountChangeListener onCountChangeListener;

    String currency;

    private String count = "";
    /**
     * Set after the first bind so the count starts at item.getMinCount() only once.
     */
    private boolean isSet = false;

    @Override
    public void bind(ComponentHolder holder) {
        super.bind(holder);
        holder.count.setTextColor(LocalDataManager.getGenericColorSecondary());
        if(!isSet) {
            count = String.valueOf(item.getMinCount());
            isSet = true;
        }
        if(!TextUtils.isEmpty(count))
            holder.count.setText(count);

        // Example: value "Tea" with price "2" shows "Tea (+ " then the formatted amount and ")";
        // an empty, zero or non-numeric price shows "Tea" alone.
        if (!TextUtils.isEmpty(item.getPrice()) && ConvertUtils.parseDoubleOrZero(item.getPrice(), currency) != 0)
            holder.title.setText(String.format("%s (+ %s)", item.getValue(), ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(item.getPrice(), currency), currency)));
        else
            holder.title.setText(item.getValue());

        holder.plus.setOnClickListener((View v) -> {
            onPlusClick(holder, v);
        });

        holder.minus.setOnClickListener((View v) -> {
            onMinusClick(holder, v);
        });
    }

    @Override
    public boolean shouldSaveViewState() {
        return false;
    }

    @Override
    public void unbind(ComponentHolder holder) {
        super.unbind(holder);
        // Saves the shown count so a rebind of this model restores it.
        count = holder.count.getText().toString();
    }

    private void onPlusClick(ComponentHolder holder, View v) {
        // The count is read back from the TextView, so it must hold integer text; e.g. with max 3
        // a tap at 3 does nothing.
        if (item.getMaxCount() != Integer.parseInt(holder.count.getText().toString())) {
            holder.count.setText(String.valueOf(Integer.parseInt(holder.count.getText().toString()) + 1));
            onCountChangeListener.onCountChange(item.getId(), true);
        }
    }

    private void onMinusClick(ComponentHolder holder, View v) {
        if (item.getMinCount() != Integer.parseInt(holder.count.getText().toString())) {
            holder.count.setText(String.valueOf(Integer.parseInt(holder.count.getText().toString()) - 1));
            onCountChangeListener.onCountChange(item.getId(), false);
        }
    }

    class ComponentHolder extends BaseEpoxyHolder {
        @BindView(R.id.textview_counter)
        TextView count;
        @BindView(R.id.textview_title)
        TextView title;
        @BindView(R.id.button_plus)
        ImageButton plus;
        @BindView(R.id.button_minus)
        ImageButton minus;
    }
}
