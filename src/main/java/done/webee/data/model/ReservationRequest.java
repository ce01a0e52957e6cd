package done.webee.data.model;

import s7.c_2;

/**
 * JSON-only model; every value, including the person count, arrives as a string.
 */
public class ReservationRequest {

    @c_2("check_in_date")
    public String checkInDate;

    @c_2("check_out_date")
    public String checkOutDate;

    @c_2("number_of_person")
    public String numberOfPerson;

    @c_2("email")
    public String email;

    @c_2("birthdate")
    public String birthdate;
}
