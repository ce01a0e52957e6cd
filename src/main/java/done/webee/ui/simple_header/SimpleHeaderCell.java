/*
 * Displays a header row for the third-party simple list view, with a title and an optional
 * subtitle taken from a small model. The cell supplies its layout, creates a holder whose text
 * views are injected by ButterKnife, and fills them from the model on every bind.
 */
package done.webee.ui.simple_header;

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

public class SimpleHeaderCell extends SimpleCell<SimpleHeaderCell.SimpleHeaderModel, SimpleHeaderCell.ViewHolder> {

    public SimpleHeaderCell(SimpleHeaderModel model) {
        super(model);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_simple_header;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object payloads) {
        // The title colour is read from local data on each bind, so a changed colour takes effect
        // on the next rebind.
        viewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        // Empty or null text is cleared explicitly because recycled holders may still show a
        // previous row's text.
        if (!TextUtils.isEmpty(getItem().title)) {
            viewHolder.titleTextView.setText(getItem().title);
        } else {
            viewHolder.titleTextView.setText(null);
        }

        if (!TextUtils.isEmpty(getItem().subtitle)) {
            viewHolder.subtitleTextView.setText(getItem().subtitle);
        } else {
            viewHolder.subtitleTextView.setText(null);
        }
    }

    public static class SimpleHeaderModel {
        String title;
        String subtitle;

        public SimpleHeaderModel(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    /**
     * The view ids in these annotations must match both the cell layout and the generated binding
     * class.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_simple_header_cell_title)
        TextView titleTextView;

        @BindView(R.id.textview_simple_header_cell_subtitle)
        TextView subtitleTextView;

        ViewHolder(View cellView) {
            super(cellView);
            // Bind runs once per holder, when it is created, so the fields are set before the
            // first onBindViewHolder call.
            ButterKnife.bind(this, cellView);
        }
    }
}
