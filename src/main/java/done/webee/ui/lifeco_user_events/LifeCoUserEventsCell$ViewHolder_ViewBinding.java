/*
 * Binds the date and therapy-name text views of one event row by id, throwing when either view is
 * missing or of another type. unbind nulls both fields and forgets the holder; calling it a second
 * time throws IllegalStateException.
 */
package done.webee.ui.lifeco_user_events;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class LifeCoUserEventsCell$ViewHolder_ViewBinding implements Unbinder {
  private LifeCoUserEventsCell.ViewHolder target;

  public LifeCoUserEventsCell$ViewHolder_ViewBinding(LifeCoUserEventsCell.ViewHolder target,
      View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textview_date, "field 'dateTextView'", TextView.class);
    target.therapyNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_therapy_name, "field 'therapyNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeCoUserEventsCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.therapyNameTextView = null;
  }
}
