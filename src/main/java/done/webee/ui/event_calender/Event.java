/*
 * Holds one calendar event as parsed by Gson and parceled by Parceler, and builds its displayed
 * time range.
 */
package done.webee.ui.event_calender;

import android.text.TextUtils;

import done.webee.data.model.ActionButton;

import java.util.LinkedList;
import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Event {
    @SerializedName("action_button")
    public ActionButton actionButton;
    public String description;
    public String photo;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    public String time;
    public String eventType;
    public String title;
    @SerializedName("category_id")
    public String categoryId;

    /**
     * Joins whichever of startTime and endTime are non-empty with " - ": both set gives "09:00 -
     * 10:00", one set gives that value alone, and neither gives an empty string. The separate time
     * field is not used here.
     */
    public String getTime(){
        List<String> strings = new LinkedList<String>();
        if (!TextUtils.isEmpty(startTime)){
            strings.add(startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            strings.add(endTime);
        }
        return String.join(" - ",strings);
    }
}
