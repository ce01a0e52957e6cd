/*
 * Shows a String item as a section title row in a SimpleCell-based list. getLayoutRes names the
 * row layout, onCreateViewHolder wraps the inflated view in a ViewHolder, and onBindViewHolder
 * writes the item into that holder's title TextView.
 */
package done.webee.ui.elektra;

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

public class SectionCell extends SimpleCell<String, SectionCell.ViewHolder> {
    public SectionCell(String item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_section;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object payload) {
        // A null or empty item sets an empty title, so a recycled holder never keeps the text of
        // the item it showed before.
        if (!TextUtils.isEmpty(getItem())) {
            viewHolder.titleTextView.setText(getItem());
        } else {
            viewHolder.titleTextView.setText("");
        }
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_section_title)
        TextView titleTextView;

        public ViewHolder(View view) {
            super(view);
            // Fills titleTextView from the cell view, and this must happen before any bind touches
            // the field.
            ButterKnife.bind(this, view);
        }
    }
}
