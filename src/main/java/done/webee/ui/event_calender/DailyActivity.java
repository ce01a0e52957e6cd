package done.webee.ui.event_calender;

import java.util.List;

import org.joda.time.DateTime;
import org.parceler.Parcel;

import s7.c_2;

/**
 * Parceled through DailyActivity$$Parcelable, which writes fields in a fixed order.
 */
@Parcel
public class DailyActivity {
    public String date;
    public DateTime dateTime;
    @c_2("day_number")
    public String dayNumber;
    public boolean isSelected;
    public List<Event> events;
    @c_2("day_text")
    public String dayText;
}
