/*
 * Connects an empty-state holder to the views of an inflated row. The constructor finds the action
 * button and the title text by id and stores them on the holder, and fails with an error naming
 * the field if either view is missing. Unbind clears both views again and may run only once.
 */
package done.webee.ui.service_list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class EpoxyEmptyStateModel$EmptyStateHolder_ViewBinding implements Unbinder {
  private EpoxyEmptyStateModel.EmptyStateHolder target;

  public EpoxyEmptyStateModel$EmptyStateHolder_ViewBinding(EpoxyEmptyStateModel.EmptyStateHolder target, View source) {
    this.target = target;

    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_actionable_empty_state, "field 'actionButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_empty_state_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EpoxyEmptyStateModel.EmptyStateHolder target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
    target.titleTextView = null;
  }
}
