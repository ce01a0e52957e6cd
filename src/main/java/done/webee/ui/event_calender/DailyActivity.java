/*
 * Holds one day of the calendar for Gson and Parceler: its date as text and as a Joda DateTime,
 * its day number and label, a selection flag and that day's events.
 */
package done.webee.ui.event_calender;

import java.util.List;

import org.joda.time.DateTime;
import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class DailyActivity {
    public String date;
    public DateTime dateTime;
    @SerializedName("day_number")
    public String dayNumber;
    public boolean isSelected;
    public List<Event> events;
    @SerializedName("day_text")
    public String dayText;
}
