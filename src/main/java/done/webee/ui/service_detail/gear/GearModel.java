/*
 * Holds the fixed id, title and starting quantity that a GearCell displays and counts from.
 */
package done.webee.ui.service_detail.gear;

public class GearModel {
  public final String title;
  public final String id;
  public final int quantity;

  public GearModel(String id, int quantity, String title) {
    this.id = id;
    this.quantity = quantity;
    this.title = title;
  }
}
