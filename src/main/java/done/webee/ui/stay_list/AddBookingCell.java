/*
 * Renders the list header cell, which holds a title and an add button and is keyed by a code
 * string. On bind it colours the title and the button background from LocalDataManager and
 * attaches the click handler only when the code is non-empty. For one fixed redeem code it swaps
 * both labels to treatment texts, and it hides the button when the cell was built with
 * hideAddButton set. Clicks pass the cell's code to the listener given through
 * setOnClickAddStayButton.
 */
package done.webee.ui.stay_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.StyleUtil;

public class AddBookingCell extends SimpleCell<String, AddBookingCell.ViewHolder> {

    /**
     * May be null; clicks are ignored until a listener is set.
     */
    private OnClickAddStayButton onClickAddStayButton;
    private boolean hideAddButton;


    public AddBookingCell(String item, boolean hideAddButton) {
        super(item);
        this.hideAddButton = hideAddButton;
    }

    /**
     * The listener is read at click time, so a listener set after binding still receives the code.
     */
    private void onAddButtonClicked(View view) {
        if (onClickAddStayButton != null) {
            onClickAddStayButton.onAddStayRequested(getItem());
        }
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        final String code = getItem();

        holder.titleStayListTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        int colorPrimary = LocalDataManager.getGenericButtonColorPrimary();
        holder.addBookingButton.setBackground(StyleUtil.createButtonBackground(colorPrimary, context));

        // With a null or empty code no listener is attached on this bind, so a reused holder keeps
        // whatever listener it had before.
        if (!TextUtils.isEmpty(code)) {
            holder.addBookingButton.setOnClickListener(this::onAddButtonClicked);
        }

        // getRedeemCode() is dereferenced here, so it must not return null.
        if (LocalDataManager.getRedeemCode().equals("434434")) {
            holder.titleStayListTextView.setText(holder.titleStayListTextView.getContext().getString(R.string.label_doku_my_treatments_uppercase));
            holder.addBookingButton.setText(holder.addBookingButton.getContext().getString(R.string.label_doku_add_treatment_uppercase));
        }

        // When false, the button's visibility is left as it was.
        if (hideAddButton){
            holder.addBookingButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_add_booking_button;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    public void setOnClickAddStayButton(OnClickAddStayButton onClickAddStayButton) {
        this.onClickAddStayButton = onClickAddStayButton;
    }

    public interface OnClickAddStayButton {

        void onAddStayRequested(String message);
    }

    /**
     * Both fields are filled by ButterKnife.bind in the constructor, using the ids in their
     * annotations.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.button_booking_add_new_reservation)
        Button addBookingButton;
        @BindView(R.id.textview_title_stay_list)
        TextView titleStayListTextView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
