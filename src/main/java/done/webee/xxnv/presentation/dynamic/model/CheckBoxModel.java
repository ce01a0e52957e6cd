/*
 * Shows one selectable item as a checkbox, labelled with the item's title and, when it has a
 * non-zero price, the formatted surcharge. Toggles go to the item-state listener by item id. The
 * ticked state is kept in isChecked across unbind and rebind, so recycled rows keep their tick.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;
import done.webee.util.ConvertUtils;
import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.presentation.callbacks.OnItemStateChangeListener;

public abstract class CheckBoxModel extends EpoxyModelWithHolder<CheckBoxModel.ComponentHolder> {
    Data item;
    String currency;
    OnItemStateChangeListener onItemStateChangeListener;
    boolean isChecked;

    private void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // The listener is told before the stored state changes.
        onItemStateChangeListener.onItemStateChange(item.getId(), isChecked);
        this.isChecked = isChecked;
    }

    @Override
    public void bind(@androidx.annotation.NonNull ComponentHolder holder) {
        super.bind(holder);
        // The price text must be non-empty and must parse to a value other than 0; otherwise only
        // the title is shown.
        if (!TextUtils.isEmpty(item.getPrice()) && ConvertUtils.parseDoubleOrZero(item.getPrice(), currency) != 0) {
            holder.checkBox.setText(String.format("%s (+ %s)",
                    item.getTitle(),
                    ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(item.getPrice(), currency), currency)));
            holder.checkBox.setTypeface(Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(), "fonts/font_light.otf"));
            holder.checkBox.setTextColor(WeBeeApp.getInstance().getResources().getColor(R.color.palette_3));
        } else {
            holder.checkBox.setText(item.getTitle());
        }
        holder.checkBox.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
        holder.checkBox.setGravity(Gravity.CENTER_VERTICAL);
        // The tick is restored before this bind's listener is attached, so restoring it does not
        // report a change back to the list.
        holder.checkBox.setChecked(isChecked);
        holder.checkBox.setOnCheckedChangeListener((buttonView, checkedChanged) -> onCheckedChanged(buttonView, checkedChanged));
    }

    @Override
    public void unbind(@androidx.annotation.NonNull ComponentHolder holder) {
        super.unbind(holder);
        // Saves the view's state, then detaches the listener so a recycled view cannot report to
        // this model.
        isChecked = holder.checkBox.isChecked();
        holder.checkBox.setOnCheckedChangeListener(null);
    }

    class ComponentHolder extends BaseEpoxyHolder {
        @BindView(R.id.checkbox_multiple_choice)
        CheckBox checkBox;
    }
}
