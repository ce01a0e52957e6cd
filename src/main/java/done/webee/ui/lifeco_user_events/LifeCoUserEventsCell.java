/*
 * Renders one user event as a row of the recycler list. The cell holds the event, inflates the row
 * layout, and creates a ViewHolder whose constructor binds its two text views. On binding, the
 * date line and the therapy name are written only when their values are present.
 */
package done.webee.ui.lifeco_user_events;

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
import done.webee.data.model.UserEvent;
import done.webee.util.DateUtil;

import org.joda.time.DateTime;

public class LifeCoUserEventsCell extends SimpleCell<UserEvent, LifeCoUserEventsCell.ViewHolder> {

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_lifeco_user_events;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object o) {
        UserEvent event = getItem();

        String startDate = event.startTime;
        String endDate = event.endTime;
        // Both times must be non-empty. The text is then the start's display date, a space, and
        // the start and end times joined by a hyphen. Otherwise the date view keeps whatever text
        // it already had.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            String formattedDate = String.format("%s %s-%s",
                    DateUtil.formatDisplayDate(DateTime.parse(startDate)),
                    DateUtil.formatTime(DateTime.parse(startDate)),
                    DateUtil.formatTime(DateTime.parse(endDate)));

            viewHolder.dateTextView.setText(formattedDate);
        }

        // The therapy name comes from terapiAd; an empty value leaves the view's text as it was.
        String therapyName = event.terapiAd;
        if (!TextUtils.isEmpty(therapyName)) {
            viewHolder.therapyNameTextView.setText(therapyName);
        }
    }

    public LifeCoUserEventsCell(UserEvent item) {
        super(item);
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_date)
        TextView dateTextView;
        @BindView(R.id.textview_therapy_name)
        TextView therapyNameTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
