/*
 * Binds the two text views of a column row into a JunkColumnCell.ViewHolder by ID, and on unbind
 * nulls them and drops the holder reference.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class JunkColumnCell$ViewHolder_ViewBinding implements Unbinder {
  private JunkColumnCell.ViewHolder target;

  public JunkColumnCell$ViewHolder_ViewBinding(JunkColumnCell.ViewHolder target, View source) {
    this.target = target;

    // Throws if either ID is missing from the layout or names a view of another type.
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.textview_detail_content_junk_column_first, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.textview_detail_content_junk_column_second, "field 'secondTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    JunkColumnCell.ViewHolder target = this.target;
    // A repeated unbind fails because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTextView = null;
    target.secondTextView = null;
  }
}
