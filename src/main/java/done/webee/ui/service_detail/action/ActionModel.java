/*
 * Holds an action cell's label; null or empty uses a default.
 */
package done.webee.ui.service_detail.action;

public class ActionModel {
  public final String title;

  public ActionModel(String title) {
    this.title = title;
  }
}
