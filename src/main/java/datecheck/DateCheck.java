package datecheck;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Own helper of AccountFragment (missing from the first commit): check-out is offered on the
 * check-out day itself, as StayCell requires ("check-out date must be today").
 */
public class DateCheck {

    public static boolean isCheckOutDue(DateTime checkOut) {
        return checkOut != null && checkOut.toLocalDate().equals(LocalDate.now(checkOut.getZone()));
    }
}
