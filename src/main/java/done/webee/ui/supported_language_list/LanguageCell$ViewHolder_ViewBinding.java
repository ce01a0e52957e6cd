/*
 * Binds the single text view of a language cell's view holder by id from the given view, and
 * clears it again on unbind, after which a second unbind throws instead of silently succeeding.
 */
package done.webee.ui.supported_language_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class LanguageCell$ViewHolder_ViewBinding implements Unbinder {
  private LanguageCell.ViewHolder target;

  public LanguageCell$ViewHolder_ViewBinding(LanguageCell.ViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_language_name, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
