/*
 * Shows a titled checkbox and reports each user toggle, with the model's id and title, to a
 * listener. The checked state lives in the cell rather than the model, and each bind restores it
 * onto whichever holder is being reused.
 */
package done.webee.ui.service_detail.multiple_choice;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

public class MultipleChoiceCell extends SimpleCell<MultipleChoiceModel, MultipleChoiceCell.ViewHolder> {
    private OnItemStateChangeListener onItemStateChangeListener;
    /**
     * Starts false; only onCheckedChanged changes it, and onBindViewHolder copies it onto the
     * checkbox.
     */
    private boolean checked;

    public MultipleChoiceCell(MultipleChoiceModel model) {
        super(model);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_multiple_choice;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        //get input data
        MultipleChoiceModel model = getItem();

        String title = model.title;

        holder.multipleChoiceCheckBox.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary())); //for checkbox color
        // Cleared first so that setChecked below, and any listener left over from this holder's
        // previous cell, cannot report the restored state as a user change.
        holder.multipleChoiceCheckBox.setOnCheckedChangeListener(null);
        holder.multipleChoiceCheckBox.setChecked(checked);
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title);
            // Without a title no listener is set, so toggles are neither stored nor reported.
            holder.multipleChoiceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(model, buttonView, isChecked));
        }
    }

    private void onCheckedChanged(MultipleChoiceModel model, CompoundButton buttonView, boolean isChecked) {
        checked = isChecked;
        // setOnItemStateChangeListener must have been called before the first toggle, since the
        // listener is used without a null check.
        onItemStateChangeListener.onItemStateChanged(model.id, model.title, isChecked);
    }

    public void setOnItemStateChangeListener(OnItemStateChangeListener onItemStateChangeListener) {
        this.onItemStateChangeListener = onItemStateChangeListener;
    }

    /**
     * Receives the model id, the title and the new state for each toggle.
     */
    public interface OnItemStateChangeListener {
        void onItemStateChanged(String id, String title, boolean isChecked);
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_multiple_choice_title)
        TextView titleTextView;
        @BindView(R.id.checkbox_multiple_choice)
        CheckBox multipleChoiceCheckBox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
