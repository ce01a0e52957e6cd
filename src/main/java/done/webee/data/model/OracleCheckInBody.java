/*
 * Groups four plain strings: bookingId, cardNumber, expire and nameSurname.
 */
package done.webee.data.model;

public class OracleCheckInBody {

    public String bookingId;
    public String cardNumber;
    public String expire;
    public String nameSurname;

}
