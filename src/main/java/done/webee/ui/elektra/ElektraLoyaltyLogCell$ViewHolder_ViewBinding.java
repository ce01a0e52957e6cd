/*
 * Binds the four text views of a loyalty log row to the fields of ElektraLoyaltyLogCell.ViewHolder
 * by resource id, and clears them again on unbind. Each lookup is required, so a layout missing
 * any of these ids fails at bind time with a message naming the field.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ElektraLoyaltyLogCell$ViewHolder_ViewBinding implements Unbinder {
  private ElektraLoyaltyLogCell.ViewHolder target;

  public ElektraLoyaltyLogCell$ViewHolder_ViewBinding(ElektraLoyaltyLogCell.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_log_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_log_description, "field 'descriptionTextView'", TextView.class);
    target.timeIntervalTextView = Utils.findRequiredViewAsType(source, R.id.textview_log_time_interval, "field 'timeIntervalTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.textview_log_amount, "field 'amountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ElektraLoyaltyLogCell.ViewHolder target = this.target;
    // Only one unbind is allowed, because target is nulled on the next line and a second call
    // finds it empty and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.timeIntervalTextView = null;
    target.amountTextView = null;
  }
}
