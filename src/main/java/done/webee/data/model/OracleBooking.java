package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parceler model for a booking; status and roomNo have no JSON annotation and keep their field
 * names.
 */
@Parcel
public class OracleBooking {

    @JsonFieldName("resvId")
    public String reservationId;

    @JsonFieldName("checkin")
    public String checkIn;

    @JsonFieldName("checkout")
    public String checkOut;

    public String status;
    public String roomNo;

}
