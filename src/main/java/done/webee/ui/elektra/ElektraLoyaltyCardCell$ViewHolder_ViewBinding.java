package done.webee.ui.elektra;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

/**
 * Binds the card cell's three text views by id.
 */
public class ElektraLoyaltyCardCell$ViewHolder_ViewBinding implements Unbinder {
  private ElektraLoyaltyCardCell.ViewHolder target;

  public ElektraLoyaltyCardCell$ViewHolder_ViewBinding(ElektraLoyaltyCardCell.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.c(source, R.id.textview_card_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.c(source, R.id.textview_card_description, "field 'descriptionTextView'", TextView.class);
    target.timeIntervalTextView = Utils.c(source, R.id.textview_card_time_interval, "field 'timeIntervalTextView'", TextView.class);
  }
}
