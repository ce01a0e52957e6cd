/*
 * Renders one day of a vertical calendar list as a SimpleCell over a DailyActivity. The day number
 * and day text go in the header, and one layout_event row is inflated into the event container for
 * each event. onBindViewHolder clears the container first, so a recycled holder does not keep rows
 * from the day it showed before. When the day has no events, whether the list is null or empty, a
 * single dimmed placeholder row with a no-activity label is shown instead. Tapping an event row
 * opens the event detail screen through Navigator, but only for events that have a description.
 */
package done.webee.ui.event_calender;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.util.Navigator;

public class VerticalCalenderCell extends SimpleCell<DailyActivity, VerticalCalenderCell.ViewHolder> {

    /**
     * The DailyActivity passed here is read back through getItem() while binding.
     */
    public VerticalCalenderCell(DailyActivity item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_calendar_vertical;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        // The holder binds its views from cellView when it is created, so binding only has to set
        // values.
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        holder.dateTitleTextView.setText(getItem().dayNumber);
        holder.datesSubtitleTextView.setText(getItem().dayText);
        // Fill Event Container
        holder.eventContainer.removeAllViews();

        // A null events list and an empty one both take the placeholder branch below.
        if (getItem().events != null && getItem().events.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < getItem().events.size(); i++) {
                Event event = getItem().events.get(i);
                // With a null root the row's own root layout attributes are not applied; addView
                // below gives it the container's default layout params.
                View view = inflater.inflate(R.layout.layout_event, null, false);
                ImageView startDotImageView = (ImageView) view.findViewById(R.id.imageview_event_start_dot_circle);
                ImageView clockImageView = (ImageView) view.findViewById(R.id.imageview_event_clock_icon);
                TextView startEndTime = (TextView) view.findViewById(R.id.textview_event_start_end_time);
                TextView eventTitleTextView = (TextView) view.findViewById(R.id.textview_event_title);
                TextView eventDescriptionTextView = (TextView) view.findViewById(R.id.textview_event_description);
                LinearLayout containerEvent = (LinearLayout) view.findViewById(R.id.layout_event_clock);
                // Only the first row shows the start dot; with three events, for example, the rows
                // at indexes 1 and 2 hide it with GONE.
                if (i == 0) {
                    startDotImageView.setVisibility(View.VISIBLE);
                } else {
                    startDotImageView.setVisibility(View.GONE);
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing time shows as blank
                // text rather than passing null to setText.
                if (!TextUtils.isEmpty(event.getTime())) {
                    startEndTime.setText(event.getTime());
                } else {
                    startEndTime.setText("");
                }
                if (!TextUtils.isEmpty(event.title)) {
                    eventTitleTextView.setText(event.title);
                } else {
                    eventTitleTextView.setText("");
                }
                if (!TextUtils.isEmpty(event.description)) {
                    // The description is parsed as HTML with flag 0, so tags in it are shown as
                    // styled text rather than literally.
                    eventDescriptionTextView.setText(Html.fromHtml(event.description, 0));
                } else {
                    eventDescriptionTextView.setText(Html.fromHtml("", 0));
                }
                clockImageView.setImageResource(R.drawable.ic_clock);
                // An empty time hides the whole clock row, icon and time together; any other time
                // leaves the row as inflated.
                if (event.getTime().equals("")) {

                    containerEvent.setVisibility(View.GONE);
                }
                holder.eventContainer.addView(view);

                // The listener captures this event and this cell's date; it opens the detail
                // screen only when the event has a description.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(event.description))
                            Navigator.openEventDetail(context, event, getItem().date);
                    }
                });
                // The type label stays blank with default styling unless eventType is exactly
                // GENERAL or PERSONAL; the comparison is case-sensitive, so "general" gets no
                // label.
                String eventType = "";
                TextView eventTypeTextView = (TextView) view.findViewById(R.id.textview_event_type);
                if (!TextUtils.isEmpty(event.eventType)) {
                    if (event.eventType.equals("GENERAL")) {
                        eventType = context.getString(R.string.label_general_uppercase);
                        eventTypeTextView.setTextColor(context.getColor(R.color.green));
                        eventTypeTextView.setBackgroundResource(R.drawable.bg_transparent_border_green);
                    } else if (event.eventType.equals("PERSONAL")) {
                        eventType = context.getString(R.string.label_personal_uppercase);
                        eventTypeTextView.setTextColor(context.getColor(R.color.status_orange));
                        eventTypeTextView.setBackgroundResource(R.drawable.bg_transparent_border_orange);
                    }
                }
                eventTypeTextView.setText(eventType);
            }
        } else {
            // The placeholder reuses the event row layout: the dot and text are drawn at half
            // alpha, the clock icon is hidden, and the row gets no click listener.
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_event, null, false);
            ImageView startDotImageView = (ImageView) view.findViewById(R.id.imageview_event_start_dot_circle);
            ImageView clockImageView = (ImageView) view.findViewById(R.id.imageview_event_clock_icon);
            TextView noTimeAvailableTextView = (TextView) view.findViewById(R.id.textview_event_start_end_time);
            startDotImageView.setVisibility(View.VISIBLE);
            startDotImageView.setAlpha(0.5f);
            clockImageView.setVisibility(View.GONE);
            noTimeAvailableTextView.setText(context.getString(R.string.label_no_activity_to_date));
            noTimeAvailableTextView.setAlpha(0.5f);
            holder.eventContainer.addView(view);
        }

    }


    /**
     * Holds the header views and the container that onBindViewHolder refills; the fields are
     * package-visible so the binding class in this package can assign them.
     */
    protected static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_calendar_vertical_date_title)
        TextView dateTitleTextView;
        @BindView(R.id.textview_calendar_vertical_date_subtitle)
        TextView datesSubtitleTextView;
        @BindView(R.id.layout_event_container)
        LinearLayout eventContainer;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from the cell view.
            ButterKnife.bind(this, view);
        }

    }

}
