/*
 * Binds an OnzoneHeaderCell.HeaderViewHolder to its action button, title and subtitle text views
 * from a source view. unbind nulls all three fields and throws if the bindings were already
 * cleared.
 */
package done.webee.ui.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OnzoneHeaderCell$HeaderViewHolder_ViewBinding implements Unbinder {
  private OnzoneHeaderCell.HeaderViewHolder target;

  public OnzoneHeaderCell$HeaderViewHolder_ViewBinding(OnzoneHeaderCell.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view is
    // of another type.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_dashboard_header_action, "field 'actionButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_onzone_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_onzone_header_sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OnzoneHeaderCell.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
