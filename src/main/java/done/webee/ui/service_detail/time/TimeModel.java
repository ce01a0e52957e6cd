/*
 * Holds the settings one TimeCell reads when it binds: a title, the earliest date and time, and
 * optionally a latest date, an "HH:mm" start and end interval, a flag to hide the time and a
 * birthdate flag. Each constructor sets a different subset; fields it leaves out keep their null
 * or false defaults, and the public non-final ones can still be set afterwards.
 */
package done.webee.ui.service_detail.time;

import org.joda.time.DateTime;

public class TimeModel {

    public final String title;

    public final DateTime minDateTime;

    public DateTime maxDateTime;
    private int increment;
    /**
     * Index 0 is the start and index 1 the end; an end not after the start makes TimeCell split
     * the interval at midnight.
     */
    public String[] interval;
    public boolean hideTime;
    public boolean isBirthdate;

    public TimeModel(String title, DateTime minDateTime, int increment) {
        this.title = title;
        this.minDateTime = minDateTime;
        this.increment = increment;
    }

    public TimeModel(String title, DateTime minDateTime, DateTime maxDateTime, int increment) {
        this.title = title;
        this.minDateTime = minDateTime;
        this.increment = increment;
        this.maxDateTime = maxDateTime;
    }


    public TimeModel(String title, DateTime minDateTime, int increment, String[] interval) {
        this.title = title;
        this.minDateTime = minDateTime;
        this.increment = increment;
        this.interval = interval;
    }

    public TimeModel(String title, DateTime minDateTime, int increment, boolean hideTime) {
        this.title = title;
        this.minDateTime = minDateTime;
        this.increment = increment;
        this.hideTime = hideTime;
    }

    public TimeModel(String title, DateTime minDateTime, DateTime maxDateTime, int increment, boolean isBirthdate) {
        this.title = title;
        this.minDateTime = minDateTime;
        this.increment = increment;
        this.maxDateTime = maxDateTime;
        this.isBirthdate = isBirthdate;
    }
}
