/*
 * Holds one booking's reservation and oracleId identifiers and its check-in and check-out strings;
 * status and roomNo carry no SerializedName, so they use their field names.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class OracleBooking {

    @SerializedName("resvId")
    public String reservationId;

    @SerializedName("oracleId")
    public String oracleId;

    @SerializedName("checkin")
    public String checkIn;

    @SerializedName("checkout")
    public String checkOut;

    public String status;
    public String roomNo;

}
