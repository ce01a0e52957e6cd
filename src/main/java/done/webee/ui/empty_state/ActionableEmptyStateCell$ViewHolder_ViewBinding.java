/*
 * Binds the action Button and title TextView of an ActionableEmptyStateCell.ViewHolder and clears
 * them again. The constructor looks each view up by id in the source view and treats both as
 * required. Unbind nulls both views along with the holder reference.
 */
package done.webee.ui.empty_state;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ActionableEmptyStateCell$ViewHolder_ViewBinding implements Unbinder {
  private ActionableEmptyStateCell.ViewHolder target;

  public ActionableEmptyStateCell$ViewHolder_ViewBinding(ActionableEmptyStateCell.ViewHolder target,
      View source) {
    this.target = target;

    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_actionable_empty_state, "field 'actionButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_empty_state_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionableEmptyStateCell.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
    target.titleTextView = null;
  }
}
