/*
 * Holds one bookable time slot as parsed from JSON, with most fields as Strings.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ReservationSlot {

    @SerializedName("id")
    public String id;

    /**
     * Bound to the JSON key "quata"; as an int, a non-numeric value fails parsing.
     */
    @SerializedName("quata")
    public int quota;

    @SerializedName("date")
    public String date;

    @SerializedName("date_string")
    public String dateString;

    @SerializedName("title")
    public String title;

    @SerializedName("available_seats")
    public String availableSeats;

    @SerializedName("opens_at_timestamp")
    public String opensAtTimestamp;

    @SerializedName("opens_at")
    public String opensAt;

    @SerializedName("closes_at")
    public String closesAt;

    @SerializedName("closes_at_timestamp")
    public String closesAtTimestamp;

    @SerializedName("all_day")
    public boolean isAllDay;

    /**
     * The key isReservable is camelCase, unlike the snake_case keys above, so it must match
     * exactly.
     */
    @SerializedName("isReservable")
    public boolean isReservable;
}
