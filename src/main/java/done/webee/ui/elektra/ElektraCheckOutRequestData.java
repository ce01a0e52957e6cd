/*
 * Check-out request body: the booking id and the Elektra reservation uid.
 */
package done.webee.ui.elektra;

public class ElektraCheckOutRequestData {
  public String bookingId;
  public String elektrawebResvUid;

  public ElektraCheckOutRequestData() {
  }
}
