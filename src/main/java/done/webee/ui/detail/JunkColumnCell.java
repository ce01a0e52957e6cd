/*
 * Fills a two-text row from a JunkColumnModel, one model per cell, using the cell_junk_column
 * layout; the holder's views are bound by ButterKnife when the holder is created.
 */
package done.webee.ui.detail;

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
import done.webee.data.local.LocalDataManager;

public class JunkColumnCell extends SimpleCell<JunkColumnModel, JunkColumnCell.ViewHolder> {

    public JunkColumnCell(JunkColumnModel item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_junk_column;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        JunkColumnModel model = getItem();

        String first = model.first;
        // An empty value clears the view's previous text, so a recycled holder does not show
        // stale text.
        if (!TextUtils.isEmpty(first)) {
            holder.firstTextView.setText(first);
        } else {
            holder.firstTextView.setText("");
        }

        // Same rule as for first: an empty or null value clears the text.
        String second = model.second;
        if (!TextUtils.isEmpty(second)) {
            holder.secondTextView.setText(second);

            // For one redeem code, a second text equal to the label_all_day string is hidden; the
            // comparison uses the string resolved from the current context, so the match follows
            // the device language.
            if (second.equals(context.getString(R.string.label_all_day)) && LocalDataManager.getRedeemCode().equals("434434")) {
                holder.secondTextView.setVisibility(View.GONE);
            }
        } else {
            holder.secondTextView.setText("");
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    /**
     * Static, so holders keep no reference to the cell; the fields are package-private so the
     * binding class in this package can set them.
     */
    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_detail_content_junk_column_first)
        TextView firstTextView;

        @BindView(R.id.textview_detail_content_junk_column_second)
        TextView secondTextView;

        ViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }
}
