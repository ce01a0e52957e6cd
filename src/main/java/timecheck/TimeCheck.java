package timecheck;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Own helper of TimeCell (missing from the first commit): whether the 00:00-to-end part of an
 * interval past midnight is left out for a selected moment. It is for a moment on today's date,
 * whose early hours lie before the bookable window, and for no moment at all.
 */
public class TimeCheck {

    public static boolean isEarlyMorningExcluded(DateTime dateTime) {
        return dateTime == null || dateTime.toLocalDate().equals(LocalDate.now(dateTime.getZone()));
    }
}
