/*
 * Finds the title, category and action-button views of a detail header row by ID and stores them
 * in the holder's fields; unbind later nulls those fields and the stored holder reference.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class DetailHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  private DetailHeaderCell.ViewHolder target;

  public DetailHeaderCell$ViewHolder_ViewBinding(DetailHeaderCell.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that ID or the view there has another type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_detail_header_title, "field 'titleTextView'", TextView.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.textview_detail_header_category, "field 'categoryTextView'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_detail_header_action, "field 'actionButton'", Button.class);
  }

  @Override
  public void unbind() {
    DetailHeaderCell.ViewHolder target = this.target;
    // Calling unbind a second time fails here, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.categoryTextView = null;
    target.actionButton = null;
  }
}
