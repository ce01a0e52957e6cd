/*
 * Check-in result: a success flag and a message, filled from JSON.
 */
package done.webee.ui.elektra;

public class ElektraCheckInResponse {
  public boolean success;
  public String message;

  public ElektraCheckInResponse() {
  }
}
