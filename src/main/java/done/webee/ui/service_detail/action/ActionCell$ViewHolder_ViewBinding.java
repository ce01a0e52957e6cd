/*
 * Sets the action button field of an ActionCell view holder by id when constructed, and clears it
 * again on unbind.
 */
package done.webee.ui.service_detail.action;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ActionCell$ViewHolder_ViewBinding implements Unbinder {
  private ActionCell.ViewHolder target;

  public ActionCell$ViewHolder_ViewBinding(ActionCell.ViewHolder target, View source) {
    this.target = target;

    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_service_detail_action, "field 'actionButton'", Button.class);
  }

  public void unbind() {
    ActionCell.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
  }
}
