/*
 * Status names that StayCell compares with the booking's status string through name(), so each
 * constant must match the string exactly.
 */
package done.webee.ui.stay_list;

public enum BookingStatus {

    awaiting_approval, hotel_guest, invalid_booking, future_guest

}
