package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Parcel model for a bookable time slot; quota and the flags are primitives and default to 0 or
 * false.
 */
@Parcel
public class ReservationSlot {

    @c_2("id")
    public String id;

    /**
     * The wire key is spelled "quata", and the model only maps if it stays that way.
     */
    @c_2("quata")
    public int quota;

    @c_2("date")
    public String date;

    @c_2("date_string")
    public String dateString;

    @c_2("title")
    public String title;

    /**
     * A String, unlike quota, so any count arithmetic needs parsing first.
     */
    @c_2("available_seats")
    public String availableSeats;

    @c_2("opens_at_timestamp")
    public String opensAtTimestamp;

    @c_2("opens_at")
    public String opensAt;

    @c_2("closes_at")
    public String closesAt;

    @c_2("closes_at_timestamp")
    public String closesAtTimestamp;

    @c_2("all_day")
    public boolean isAllDay;

    @c_2("isReservable")
    public boolean isReservable;
}
