/*
 * Fills the three TextView fields of an ElektraLoyaltyCardCell.ViewHolder from its cell view and
 * clears them again on unbind.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ElektraLoyaltyCardCell$ViewHolder_ViewBinding implements Unbinder {
  private ElektraLoyaltyCardCell.ViewHolder target;

  public ElektraLoyaltyCardCell$ViewHolder_ViewBinding(ElektraLoyaltyCardCell.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, naming the field in the
    // message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_card_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_card_description, "field 'descriptionTextView'", TextView.class);
    target.timeIntervalTextView = Utils.findRequiredViewAsType(source, R.id.textview_card_time_interval, "field 'timeIntervalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ElektraLoyaltyCardCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.timeIntervalTextView = null;
  }
}
