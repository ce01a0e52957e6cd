/*
 * Holds a reservation request's details as Gson maps them; the dates, person count and birthdate
 * all stay Strings without validation.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class ReservationRequest {

    @SerializedName("check_in_date")
    public String checkInDate;

    @SerializedName("check_out_date")
    public String checkOutDate;

    @SerializedName("number_of_person")
    public String numberOfPerson;

    @SerializedName("email")
    public String email;

    @SerializedName("birthdate")
    public String birthdate;
}
