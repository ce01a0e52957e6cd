/*
 * Looks up the title view of a form cell's holder by id and later clears it again. A binding can
 * be released only once.
 */
package done.webee.ui.alacarte.reservation_form;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class FormCell$ViewHolder_ViewBinding implements Unbinder {
  private FormCell.ViewHolder target;

  public FormCell$ViewHolder_ViewBinding(FormCell.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_form_title, "field 'titleTextView'", TextView.class);
  }

  public void unbind() {
    FormCell.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes any later unbind call fail.
    this.target = null;

    target.titleTextView = null;
  }
}
