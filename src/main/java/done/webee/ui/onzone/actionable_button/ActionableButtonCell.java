/*
 * A list cell that renders one ActionableButtonModel as a styled button and passes taps to a
 * listener set through setOnClickActionButton. When binding, it uses the model's background
 * colour, or the generic secondary colour from LocalDataManager when that colour is null. It
 * changes the text colour only when the model supplies one. The listener is read at click time, so
 * it may be set before or after binding, and taps do nothing while it is null.
 */
package done.webee.ui.onzone.actionable_button;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.StyleUtil;

public class ActionableButtonCell extends SimpleCell<ActionableButtonModel, ActionableButtonCell.ViewHolder> {
    public interface OnClickActionButton {
        void onClick();
    }

    /**
     * Package-private and nullable; null means taps are ignored.
     */
    OnClickActionButton onClickActionButton;
    public ActionableButtonCell(ActionableButtonModel item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_add_home_button;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payloads) {
        // Both branches pass a colour int to StyleUtil.createButtonBackground, so only the colour
        // source differs.
        if (getItem().backgroundColor != null) {
            holder.actionButton.setBackground(StyleUtil.createButtonBackground(getItem().backgroundColor, context));
        } else {
            holder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericColorSecondary(), context));
        }

        // With a null textColor the button keeps whatever text colour it already has.
        if (getItem().textColor != null) {
            holder.actionButton.setTextColor(getItem().textColor);
        }
        // Replaced on every bind with a reference to this cell, so a recycled view forwards taps
        // to the cell it was last bound to.
        holder.actionButton.setOnClickListener(this::onButtonClick);

        holder.actionButton.setText(getItem().title);
    }

    private void onButtonClick(View view) {
        if (onClickActionButton != null) {
            onClickActionButton.onClick();
        }
    }

    public void setOnClickActionButton(OnClickActionButton onClickActionButton) {
        this.onClickActionButton = onClickActionButton;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated ViewHolder
     * binding.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.button_booking_add_new_reservation)
        Button actionButton;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
