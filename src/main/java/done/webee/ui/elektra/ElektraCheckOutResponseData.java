/*
 * Check-out result, also used to parse error bodies for their message.
 */
package done.webee.ui.elektra;

public class ElektraCheckOutResponseData {
  public boolean success;
  public String message;

  public ElektraCheckOutResponseData() {
  }
}
