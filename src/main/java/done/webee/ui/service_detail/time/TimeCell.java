/*
 * Shows a title, a date label and a time label in a list cell, lets the user change each through
 * material date and time picker dialogs, and checks whether the combined choice falls inside an
 * opening interval. onBindViewHolder copies the bounds from the TimeModel item, seeds both
 * selections with minDateTime, and ends by running updateIntervalState. Each later pick goes
 * through setSelectedDate or setSelectedTime, which update a label, store the selection and rerun
 * the check when an interval is set. The result is kept in isReservationMakable for callers, and a
 * warning dialog appears only for checks after the first one following a bind.
 */
package done.webee.ui.service_detail.time;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.util.DateUtil;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class TimeCell extends SimpleCell<TimeModel, TimeCell.ViewHolder> {


    private static final String DATE_FORMAT = "dd-MM-yyyy";
    private static final String TIME_FORMAT = "HH:mm";
    /**
     * Opening interval as "HH:mm" strings, start at index 0 and end at index 1; while null,
     * setSelectedDate and setSelectedTime skip the interval check.
     */
    private String[] interval;

    private DateTime minDateTime;
    private DateTime maxDateTime;
    /**
     * Date and time picks are kept apart; getSelectedDateTimeString joins the year, month and day
     * of the first with the hour and minute of the second.
     */
    private DateTime selectedDateTimeForDate;
    private DateTime selectedDateTimeForTime;
    /**
     * Result of the latest interval check; it stays true until a check finds the selection outside
     * every range.
     */
    private boolean isReservationMakable = true;
    /**
     * True until the first interval check after a bind, so that check sets isReservationMakable
     * without showing the warning dialog.
     */
    private boolean isInitialControl = true;


    public TimeCell(TimeModel item) {
        super(item);
    }

    /**
     * Gives the time picker a lower bound only when the chosen date has the same day of year as
     * minDateTime, so times on later days are not limited.
     */
    private void applyMinimumTime(TimePickerDialog picker, ViewHolder mViewHolder) {
        int dayOfYear = minDateTime.getDayOfYear();

        if (dayOfYear == selectedDateTimeForDate.getDayOfYear()) {
            picker.setMinTime(new Timepoint(minDateTime.getHourOfDay(), minDateTime.getMinuteOfHour()));
        }

    }

    private void setSelectedDate(ViewHolder mViewHolder, DateTime dateTime) {
        mViewHolder.dateTextView.setText(DateUtil.formatDateTime(dateTime, DATE_FORMAT));
        selectedDateTimeForDate = dateTime;
        // Picking the first allowed day resets the time to minDateTime, so the shown time starts
        // at the earliest allowed moment; setSelectedTime then also reruns the interval check.
        if (minDateTime.getDayOfYear() == selectedDateTimeForDate.getDayOfYear()) {
            setSelectedTime(mViewHolder, minDateTime);
        }

        if (interval != null) {
            updateIntervalState(mViewHolder.timeTextView.getContext(), interval);
        }
    }

    private void setSelectedTime(ViewHolder mViewHolder, DateTime dateTime) {
        mViewHolder.timeTextView.setText(DateUtil.formatDateTime(dateTime, TIME_FORMAT));
        selectedDateTimeForTime = dateTime;
        if (interval != null) {
            updateIntervalState(mViewHolder.timeTextView.getContext(), interval);
        }
    }

    /**
     * Opens on minDateTime's date, which is also the lower bound; the listener edits this same
     * Calendar, so onDatePicked keeps its time-of-day fields and replaces only year, month and
     * day.
     */
    private void showDatePicker(Context context, ViewHolder mViewHolder) {
        Calendar date = DateUtil.toCalendar(minDateTime);
        DatePickerDialog picker = DatePickerDialog.newInstance(
                (datePicker, year, monthOfYear, dayOfMonth) -> onDatePicked(date, mViewHolder, datePicker, year, monthOfYear, dayOfMonth),
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));

        picker.setAccentColor(LocalDataManager.getGenericColorSecondary());
        picker.setCancelColor(LocalDataManager.getGenericColorSecondary());
        picker.setOkColor(LocalDataManager.getGenericColorSecondary());
        // The cast needs an Activity context; the dialog goes to the platform fragment manager
        // under the tag "datepicker".
        picker.show(((Activity) context).getFragmentManager(), "datepicker");
        picker.setMinDate(date);

        if (maxDateTime != null) {
            picker.setMaxDate(DateUtil.toCalendar(maxDateTime));
        }

        if (getItem().isBirthdate) {
            picker.showYearPickerFirst(true);
        }
    }

    private void showTimePicker(Context context, ViewHolder mViewHolder) {
        // Starts from the current time selection in 24-hour mode; the listener edits this same
        // Calendar, so the date part of selectedDateTimeForTime is kept and only hour and minute
        // change.
        Calendar time = DateUtil.toCalendar(selectedDateTimeForTime);
        TimePickerDialog picker = TimePickerDialog.newInstance(
                (timePicker, hourOfDay, minute1, second) -> onTimePicked(time, mViewHolder, timePicker, hourOfDay, minute1, second),
                time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE),
                true);

        picker.show(((Activity) context).getFragmentManager(), "timepicker");
        picker.setAccentColor(LocalDataManager.getGenericColorSecondary());
        picker.setCancelColor(LocalDataManager.getGenericColorSecondary());
        picker.setOkColor(LocalDataManager.getGenericColorSecondary());

        // Runs after show and limits times only when the chosen day is minDateTime's day.
        applyMinimumTime(picker, mViewHolder);
    }

    /**
     * Converts the timestamp to minutes since midnight in the hotel zone and tests it against each
     * range; 14:30 gives 870, which lies in "09:00"-"17:00" (540 to 1020). An empty list gives
     * false.
     */
    private boolean isTimeWithinIntervals(String startTime, List<TimeCell.Interval> intervals) {
        org.joda.time.base.AbstractDateTime localDateTime = DateUtil.parseTimestampInHotelZone(startTime);

        int minute = localDateTime.getHourOfDay() * 60 + localDateTime.getMinuteOfHour();

        for (TimeCell.Interval i : intervals) {
            // Bounds are parsed as "HH:mm"; "24:00" gives 1440, so a range ending there still
            // admits 23:59 (1439).
            int startMins = (Integer.parseInt(i.start.split(":")[0]) * 60) + Integer.parseInt(i.start.split(":")[1]);
            int endMins = (Integer.parseInt(i.end.split(":")[0]) * 60) + Integer.parseInt(i.end.split(":")[1]);
            // The start bound is inclusive and the end bound exclusive; with "09:00"-"17:00",
            // 09:00 passes and 17:00 fails.
            if (startMins <= minute && endMins > minute)
                return true;
        }

        return false;
    }


    private void onDatePicked(Calendar calendar, ViewHolder mViewHolder, DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The new DateTime keeps the zone of the previous date selection.
        DateTime selectedDate = new DateTime(calendar.getTimeInMillis(), selectedDateTimeForDate.getZone());
        setSelectedDate(mViewHolder, selectedDate);
    }

    private void onTimePicked(Calendar calendar, ViewHolder mViewHolder, TimePickerDialog view, int hourOfDay, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Only hour and minute are applied; the seconds the picker reports are not written to the
        // Calendar.
        DateTime selectedTime = new DateTime(calendar.getTimeInMillis(), selectedDateTimeForTime.getZone());

        setSelectedTime(mViewHolder, selectedTime);
    }

    /**
     * Builds one or two minute ranges from interval and records whether the selected date and time
     * fall in any of them. A null or empty array or a null bound returns early, and then
     * isInitialControl stays unchanged.
     */
    public void updateIntervalState(Context context, String[] interval) {
        if (interval != null && interval.length > 0) {

            String start = interval[0];
            String end = interval[1];
            if (start == null || end == null) {
                return;
            }

            List<Interval> intervals = new ArrayList<>();

            // Compares the bounds as minutes since midnight; "09:00" and "17:00" give 540 < 1020,
            // so one range is used. Equal bounds take the split branch.
            if (Integer.parseInt(start.split(":")[0]) * 60 + Integer.parseInt(start.split(":")[1]) < Integer.parseInt(end.split(":")[0]) * 60 + Integer.parseInt(end.split(":")[1])) {
                Interval newInterval = new Interval();
                newInterval.start = start;
                newInterval.end = end;
                intervals.add(newInterval);
            } else {
                // The interval passes midnight, so it is split at 24:00
                Interval newInterval = new Interval();
                newInterval.start = start;
                newInterval.end = "24:00";
                intervals.add(newInterval);

                // For "22:00"-"02:00" the ranges are 22:00-24:00 and, unless
                // TimeCheck.isEarlyMorningExcluded returns true for the current selection,
                // 00:00-02:00; 01:30 (90 minutes) passes only when that second range is added.
                if (!timecheck.TimeCheck.isEarlyMorningExcluded(DateUtil.parseTimestampInHotelZone(getSelectedDateTimeString()))) {
                    newInterval = new Interval();
                    newInterval.start = "00:00";
                    newInterval.end = end;
                    intervals.add(newInterval);
                }
            }

            if (!isTimeWithinIntervals(getSelectedDateTimeString(), intervals)) {
                // The dialog is skipped while isInitialControl is true, so binding a cell whose
                // default lies outside the ranges only clears the flag.
                isReservationMakable = false;
                if (!isInitialControl)
                    showWarningDialog(context, context.getString(R.string.message_service_time_interval_warning));
            } else {
                isReservationMakable = true;
            }

            // Cleared after any completed check, so every later pick can show the warning.
            isInitialControl = false;
        }
    }

    /**
     * Needs a FragmentActivity context; the dialog has the app name as title, the message and a
     * single OK action, and can be dismissed. commitAllowingStateLoss lets the transaction commit
     * even after the activity has saved its state.
     */
    public void showWarningDialog(Context context, String message) {

        Delorean delorean = new Delorean();
        delorean.title = context.getString(R.string.app_name);
        delorean.description = message;
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.positiveActionTitle = context.getString(R.string.label_ok);
        delorean.isCancelable = true;

        DeloreanDialogFragment dialog = DeloreanDialogFragment.newInstance(delorean);
        ((FragmentActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "")
                .commitAllowingStateLoss();

    }

    /**
     * Replaces the interval and rechecks the current selection at once; a warning shows only if a
     * check has already run since the last bind.
     */
    public void setInterval(Context context, String[] interval) {
        this.interval = interval;
        updateIntervalState(context, interval);
    }

    /**
     * Formats the selection through DateUtil.toEpochSeconds, taking year, month and day from the
     * date pick and hour and minute from the time pick: a date pick of day D at 09:00 with a time
     * pick of 18:45 gives day D at 18:45. If either pick is null, the current moment is used.
     */
    public String getSelectedDateTimeString() {

        DateTime selectedDateTimeForDate = this.selectedDateTimeForDate;
        DateTime selectedDateTimeForTime = this.selectedDateTimeForTime;

        if (selectedDateTimeForDate == null || selectedDateTimeForTime == null) {
            return DateUtil.toEpochSeconds(DateTime.now());
        }

        Calendar dateCalendar = DateUtil.toCalendar(selectedDateTimeForDate);
        Calendar timeCalendar = DateUtil.toCalendar(selectedDateTimeForTime);
        dateCalendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
        dateCalendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));

        return DateUtil.toEpochSeconds(new DateTime(dateCalendar));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_time;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder mViewHolder, int position, Context context, Object payload) {
        TimeModel item = getItem();
        // Cleared so setSelectedDate and setSelectedTime skip the check while the cell is only
        // partly set up; it is restored and checked once at the end.
        interval = null;
        // Reset so the first check of this bind shows no warning.
        isInitialControl = true;

        mViewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        String title = item.title;
        if (!TextUtils.isEmpty(title)) {
            mViewHolder.titleTextView.setText(title);
            mViewHolder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.titleTextView.setVisibility(View.GONE);
        }

        minDateTime = item.minDateTime;

        if (item.maxDateTime != null) {
            maxDateTime = item.maxDateTime;
        }

        // Both selections start at the earliest allowed moment.
        selectedDateTimeForDate = minDateTime;
        selectedDateTimeForTime = minDateTime;

        setSelectedDate(mViewHolder, minDateTime);
        setSelectedTime(mViewHolder, selectedDateTimeForTime);

        mViewHolder.dateTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(context, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);
        mViewHolder.dateTextView.setOnClickListener(view -> onDateClicked(context, mViewHolder, view));

        mViewHolder.timeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, StyleUtil.getTintedDrawable(context, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);
        mViewHolder.timeTextView.setOnClickListener(view -> onTimeClicked(context, mViewHolder, view));

        mViewHolder.timeTextView.setVisibility(View.VISIBLE);
        // A hidden time still counts: the time selection stays at minDateTime and feeds the
        // interval check and getSelectedDateTimeString.
        if (item.hideTime) {
            mViewHolder.timeTextView.setVisibility(View.GONE);
        }

        // Birthdate cells hide the time and start the date at maxDateTime instead of minDateTime.
        if (item.isBirthdate) {
            mViewHolder.timeTextView.setVisibility(View.GONE);
            selectedDateTimeForDate = item.maxDateTime;
            setSelectedDate(mViewHolder, selectedDateTimeForDate);
        }

        interval = item.interval;
        // First check after the bind: it sets isReservationMakable silently and clears
        // isInitialControl.
        updateIntervalState(context, interval);
    }

    private void onDateClicked(Context context, ViewHolder mViewHolder, View view) {
        showDatePicker(context, mViewHolder);
    }

    private void onTimeClicked(Context context, ViewHolder mViewHolder, View view) {
        showTimePicker(context, mViewHolder);
    }

    public boolean isReservationMakable() {
        return isReservationMakable;
    }

    /**
     * One range of "HH:mm" strings, start inclusive and end exclusive; end is "24:00" for the
     * first part of an interval that passes midnight.
     */
    public class Interval {
        String start;
        String end;
    }

    /**
     * Holds the three labels; ButterKnife.bind fills them from itemView through
     * TimeCell$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_time_title)
        TextView titleTextView;
        @BindView(R.id.textview_date)
        TextView dateTextView;
        @BindView(R.id.textview_time)
        TextView timeTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
