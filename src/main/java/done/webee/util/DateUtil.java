/*
 * Converts between epoch-second strings, Joda DateTime values and display strings, and answers
 * same-day and time-of-day questions. Most helpers work in the device's default zone.
 * getHotelZoneId reads the selected hotel's zone from LocalDataManager, and isWithinTimeRange and
 * parseTimestampInHotelZone build on it. Timestamp strings are read as seconds since the epoch and
 * multiplied by 1000; getRelativeDateLabel also accepts milliseconds. Several string-based helpers
 * catch parse failures and return null or an empty string instead of throwing.
 */
package done.webee.util;

import android.content.Context;
import android.text.TextUtils;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtil {

    /**
     * Returns null when either the value or the pattern is missing, so callers get null rather
     * than an exception for absent input.
     */
    public static String formatDateTime(DateTime dateTime, String pattern) {
        if (dateTime == null) {
            return null;
        }
        if (TextUtils.isEmpty(pattern)) {
            return null;
        }

        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
        return dateTimeFormatter.print(dateTime);
    }

    /**
     * Returns null for an empty pattern or input; text that does not match the pattern makes the
     * Joda formatter throw.
     */
    public static DateTime parseDateTime(String pattern, String str) {
        if (TextUtils.isEmpty(pattern)) {
            return null;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
        return dateTimeFormatter.parseDateTime(str);
    }

    /**
     * SimpleDateFormat formats the instant in the device's default zone, not in the DateTime's own
     * zone.
     */
    public static String formatIsoDate(DateTime dateTime) {
        return new SimpleDateFormat("yyyy-MM-dd").format(dateTime.toDate());
    }

    public static String formatDisplayDate(DateTime dateTime) {
        return new SimpleDateFormat("dd/MM/yyyy").format(dateTime.toDate());
    }

    /**
     * Uses a 24-hour clock, so a value at half past two in the afternoon prints as "14:30".
     */
    public static String formatTime(DateTime dateTime) {
        return new SimpleDateFormat("HH:mm").format(dateTime.toDate());
    }

    /**
     * Whole seconds since the epoch, truncated; for example 1234567 ms gives "1234".
     */
    public static String currentTimestamp() {
        return Long.valueOf(System.currentTimeMillis() / 1000).toString();
    }

    /**
     * Compares the calendar date of each value in its own zone, so the time of day does not
     * matter.
     */
    public static boolean isSameDay(DateTime dt1, DateTime dt2) {
        org.joda.time.LocalDate localDate1 = new org.joda.time.LocalDate(dt1);
        org.joda.time.LocalDate localDate2 = new org.joda.time.LocalDate(dt2);
        return localDate1.equals(localDate2);
    }

    // Missing or identical bounds count as always inside the range
    public static boolean isWithinTimeRange(String fromTime, String untilTime) {
        // Bounds are expected as "HH:mm"; any other shape makes the split or parseInt below throw.
        if (TextUtils.isEmpty(fromTime)) return true;
        if (TextUtils.isEmpty(untilTime)) return true;
        if (fromTime.equals(untilTime)) return true;

        // Now is taken in the hotel's zone, so the range is judged by the hotel's wall clock
        // rather than the device's.
        DateTime dtNow = DateTime.now(DateTimeZone.forID(getHotelZoneId()));

        String[] fromTimeStr = fromTime.split(":");
        String[] untilTimeStr = untilTime.split(":");

        int hoursStart = Integer.parseInt(fromTimeStr[0]);
        int minsStart = Integer.parseInt(fromTimeStr[1]);
        int hoursEnd = Integer.parseInt(untilTimeStr[0]);
        int minsEnd = Integer.parseInt(untilTimeStr[1]);

        // Both bounds are placed on today's date in the hotel zone, with seconds and millis set to
        // zero.
        DateTime timeStart = dtNow.withTime(hoursStart, minsStart, 0, 0);
        DateTime timeEnd = dtNow.withTime(hoursEnd, minsEnd, 0, 0);

        // Check if timeNow is between timeStart and timeEnd; a range past midnight wraps around
        if (timeStart.isBefore(timeEnd)) {
            return dtNow.isAfter(timeStart) && dtNow.isBefore(timeEnd);
        } else {
            return dtNow.isAfter(timeStart) || dtNow.isBefore(timeEnd);
        }
    }

    public static DateTime parseTimestamp(String timestampStr) {
        if (!TextUtils.isEmpty(timestampStr)) {
            try {
                // The value is seconds; multiplying by 1000L gives millis for a DateTime in the
                // default zone. Non-numeric text lands in the catch and yields null.
                return new DateTime(Long.valueOf(timestampStr) * 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Day number in the device's default zone, for example "7". Null or non-numeric input returns
     * an empty string.
     */
    public static String getDayOfMonth(String timestampStr) {
        try {
            long timestamp = Long.parseLong(timestampStr);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp * 1000L);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            return String.valueOf(day);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getWeekdayName(String timestampStr) {
        try {
            long timestamp = Long.parseLong(timestampStr);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp * 1000L);

            // "EEE" gives the short weekday name in the current default locale, which LocaleHelper
            // may have changed.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
            sdf.setCalendar(cal);

            return sdf.format(cal.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMonthName(String timestampStr) {
        try {
            long timestamp = Long.parseLong(timestampStr);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp * 1000L);

            // "MMM" gives the short month name in the current default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.getDefault());
            sdf.setCalendar(cal);

            return sdf.format(cal.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns a localized today, yesterday, two-days-ago or tomorrow label when the date matches.
     * Otherwise it returns "dd MMM", with the year added when it differs from the current one.
     * Unparseable input returns an empty string.
     */
    public static String getRelativeDateLabel(Context context, String timestampStr) {

        try {
            long timestamp = Long.parseLong(timestampStr);

            Calendar cal = Calendar.getInstance();
            // Values below this threshold are taken as seconds and the rest as milliseconds, so
            // both units can be passed in.
            if (timestamp < Long.parseLong("15073806411")) {
                cal.setTimeInMillis(timestamp * 1000L); // Seconds

            } else {
                cal.setTimeInMillis(timestamp); // Milliseconds

            }

            // Rebuilds the moment from the Calendar's fields in the default zone, dropping
            // seconds. Only the date part is used by the checks below.
            DateTime timestmapDate = new DateTime(
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1, // Month starts from 0
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.HOUR),
                    cal.get(Calendar.MINUTE)
            );
            DateTime now = new DateTime();
            DateTime yesterday = now.minusDays(1);
            DateTime twoDaysAgo = now.minusDays(2);
            // minusDays(-1) moves one day forward.
            DateTime tomorrow = now.minusDays(-1);

            if (timestmapDate.toLocalDate().equals(now.toLocalDate())) {
                return context.getString(R.string.label_today);

            } else if (timestmapDate.toLocalDate().equals(yesterday.toLocalDate())) {
                return context.getString(R.string.label_yesterday);
            } else if (timestmapDate.toLocalDate().equals(twoDaysAgo.toLocalDate())) {
                return context.getString(R.string.label_twodayago);

            } else if (timestmapDate.toLocalDate().equals(tomorrow.toLocalDate())) {
                return context.getString(R.string.label_tomorrow);

            } else if (timestmapDate.toLocalDate().getYear() != Calendar.getInstance().get(Calendar.YEAR)) {
                return timestmapDate.toString("dd MMM yyyy");
            } else {
                return timestmapDate.toString("dd MMM");
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static Calendar toCalendar(DateTime dateTime) {
        if (dateTime == null) return null;
        return dateTime.toCalendar(Locale.getDefault());
    }

    /**
     * Epoch seconds as a string, truncated; the inverse of parseTimestamp. A null input gives
     * null.
     */
    public static String toEpochSeconds(DateTime dateTime) {
        if (dateTime == null) return null;
        return String.valueOf(dateTime.getMillis() / 1000L);
    }

    /**
     * Parses like parseTimestamp, then moves the same instant into the hotel's zone. Empty or
     * invalid input returns null, and Joda's forID throws for an unknown zone id.
     */
    public static DateTime parseTimestampInHotelZone(String timestampStr) {
        DateTime dateTime = parseTimestamp(timestampStr);
        if (dateTime != null) {
            String zoneId = getHotelZoneId();
            if (zoneId != null) {
                DateTimeZone dateTimeZone = DateTimeZone.forID(zoneId);
                if (dateTimeZone != null) {
                    return dateTime.withZone(dateTimeZone);
                }
            }
        }
        return null;
    }

    /**
     * Uses the selected hotel's zoneId and decodes "%2F" to "/", so "Area%2FCity" becomes
     * "Area/City". Falls back to the default zone's id when no hotel or zone is set.
     */
    public static String getHotelZoneId() {
        Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        if (selectedHotel != null && !TextUtils.isEmpty(selectedHotel.zoneId)) {
            if (selectedHotel.zoneId.contains("%2F")) {
                return selectedHotel.zoneId.replace("%2F", "/");
            } else {
                return selectedHotel.zoneId;
            }
        } else {
            return DateTimeZone.getDefault().getID();
        }

    }

    /**
     * Takes seconds, then compares the ISO date text of that instant and of now, both in the
     * system default zone.
     */
    public static boolean isToday(long timestamp) {
        Date currentDate = new Date(timestamp * 1000L);
        Date todayDate = new Date(System.currentTimeMillis());
        LocalDate dateObjectToLocalDate = currentDate.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate();

        LocalDate todayLocalDate = todayDate.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate();

        return String.valueOf(dateObjectToLocalDate).equals(String.valueOf(todayLocalDate));
    }


}
