/*
 * Looks up the six views of a DefaultRateCell.ViewHolder by id in a given view tree and stores
 * them in its fields, then clears those fields again on unbind. Each lookup throws if the id is
 * absent or the view has another type, so the layout must hold all six.
 */
package done.webee.ui.rate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;

import done.webee.R;

public class DefaultRateCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the binding as cleared.
   */
  private DefaultRateCell.ViewHolder target;

  public DefaultRateCell$ViewHolder_ViewBinding(DefaultRateCell.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_sub_title, "field 'subTitleTextView'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleratingbar, "field 'simpleRatingBar'", BaseRatingBar.class);
    target.ratingGradeTextView = Utils.findRequiredViewAsType(source, R.id.textview_rating_title, "field 'ratingGradeTextView'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.button_rate_submit, "field 'submitButton'", Button.class);
    target.closeTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_close, "field 'closeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DefaultRateCell.ViewHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the holder.
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.simpleRatingBar = null;
    target.ratingGradeTextView = null;
    target.submitButton = null;
    target.closeTextView = null;
  }
}
