package done.webee.ui.elektra;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.d_2;
import com.jaychang.srv.f_2;

import done.webee.R;

/**
 * Row cell whose item is the section title; the layout must contain textview_section_title.
 */
public class SectionCell extends d_2<String, SectionCell.ViewHolder> {
    public SectionCell(String item) {
        super(item);
    }

    @Override
    protected int c() {
        return R.layout.cell_section;
    }

    @Override
    protected ViewHolder h(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void g(ViewHolder viewHolder, int position, Context context, Object payload) {
        // An empty or null item clears the title, so a recycled holder never keeps text from an
        // earlier section.
        if (!TextUtils.isEmpty(a())) {
            viewHolder.titleTextView.setText(a());
        } else {
            viewHolder.titleTextView.setText("");
        }
    }

    static class ViewHolder extends f_2 {
        @BindView(R.id.textview_section_title)
        TextView titleTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
