/*
 * Looks up the three labels of a TimeCell view holder in the cell view by their ids and assigns
 * them to its fields; findRequiredViewAsType fails when a view is missing or has another type.
 * unbind releases the holder and its views.
 */
package done.webee.ui.service_detail.time;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TimeCell$ViewHolder_ViewBinding implements Unbinder {
  private TimeCell.ViewHolder target;

  public TimeCell$ViewHolder_ViewBinding(TimeCell.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_time_title, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textview_date, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeCell.ViewHolder target = this.target;
    // Clearing target before the null check makes a second unbind do nothing.
    this.target = null;
    if (target != null) {
      target.titleTextView = null;
      target.dateTextView = null;
      target.timeTextView = null;
    }
  }
}
