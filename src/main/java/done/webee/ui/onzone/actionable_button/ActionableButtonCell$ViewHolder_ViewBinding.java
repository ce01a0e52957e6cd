/*
 * Binds the action button in ActionableButtonCell's view holder by id and type, failing with the
 * field name if the view is absent or not a Button. unbind clears the target and the field, and a
 * second call throws IllegalStateException because the target is already null.
 */
package done.webee.ui.onzone.actionable_button;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ActionableButtonCell$ViewHolder_ViewBinding implements Unbinder {
  private ActionableButtonCell.ViewHolder target;

  public ActionableButtonCell$ViewHolder_ViewBinding(ActionableButtonCell.ViewHolder target, View source) {
    this.target = target;

    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_booking_add_new_reservation, "field 'actionButton'", Button.class);
  }

  @Override
  public void unbind() {
    ActionableButtonCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
  }
}
