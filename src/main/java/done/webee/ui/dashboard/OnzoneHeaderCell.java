/*
 * Shows an OnzoneHeaderModel as a header with a title, a subtitle and an optional action button.
 * Tapping the title calls Navigator.openHomeList. The button shows only when isVisible equals "1",
 * and a non-empty button title also wires its click. The click goes through onActionButtonClick,
 * which ignores taps less than a second apart and passes the button's module to the
 * OnHeaderActionListener stored on the cell.
 */
package done.webee.ui.dashboard;

import android.content.Context;
import android.os.SystemClock;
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
import done.webee.data.model.HeaderButton;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

public class OnzoneHeaderCell extends SimpleCell<OnzoneHeaderModel, OnzoneHeaderCell.HeaderViewHolder> {

    /**
     * This listener is read only when a click is accepted, so it can be set before or after
     * binding.
     */
    private OnHeaderActionListener onHeaderActionListener;
    /**
     * Elapsed-realtime milliseconds of the last accepted click, shared by every bind of this cell.
     */
    private long mLastClickTime = 0;

    public OnzoneHeaderCell(OnzoneHeaderModel headerModel) {
        super(headerModel);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_dashboard_onzone_header;
    }

    @Override
    protected HeaderViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new HeaderViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(HeaderViewHolder holder, int position, final Context context, Object payload) {

        OnzoneHeaderModel model = getItem();
        // The title and subtitle are only written when non-empty; otherwise the text view keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(model.title)) {
            holder.titleTextView.setText(model.title);
        }
        if (!TextUtils.isEmpty(model.subTitle)) {
            holder.subTitleTextView.setText(model.subTitle);
        }

        // A new listener is attached on every bind and calls Navigator.openHomeList with the
        // bind's context and false.
        holder.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Navigator.openHomeList(context,false);
            }
        });

        done.webee.data.model.HeaderButton headerButton = getItem().headerButton;

        // A null button, null isVisible or any value other than "1" hides the button.
        if (headerButton != null && headerButton.isVisible != null) {
            if (headerButton.isVisible.equals("1")) {
                holder.actionButton.setVisibility(View.VISIBLE);
                String title = headerButton.title;
                if (!TextUtils.isEmpty(title)) {
                    holder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
                    holder.actionButton.setText(title);
                    holder.actionButton.setOnClickListener(view -> onActionButtonClick(headerButton, view));
                } else {
                    // With a visible button but an empty title, text and listener are cleared so a
                    // reused button neither shows nor acts on an earlier item.
                    holder.actionButton.setText(null);
                    holder.actionButton.setOnClickListener(null);
                }
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }

    }

    static class HeaderViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_onzone_header_title)
        TextView titleTextView;

        @BindView(R.id.textview_onzone_header_sub_title)
        TextView subTitleTextView;

        @BindView(R.id.button_dashboard_header_action)
        Button actionButton;

        HeaderViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }

    private void onActionButtonClick(HeaderButton headerButton, View view) {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // A missing listener or a button without a module makes an accepted click do nothing
        // beyond recording its time.
        if(onHeaderActionListener != null && headerButton.module != null) {
            onHeaderActionListener.onModuleSelected(headerButton.module);
        }
    }

    public interface OnHeaderActionListener {
        void onModuleSelected(done.webee.data.model.Module module);
    }

    public void setOnHeaderActionListener(OnHeaderActionListener listener) {
        this.onHeaderActionListener = listener;
    }
}
