/*
 * Connects a TitleCell.ViewHolder to its title text view. The constructor finds it by id and
 * throws if it is absent or not a TextView. unbind() clears target first, so a second call throws,
 * and then drops the reference.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TitleCell$ViewHolder_ViewBinding implements Unbinder {
  private TitleCell.ViewHolder target;

  public TitleCell$ViewHolder_ViewBinding(TitleCell.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_detail_page_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
