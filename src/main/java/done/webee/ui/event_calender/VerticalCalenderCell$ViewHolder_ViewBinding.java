/*
 * Looks up the three views of a VerticalCalenderCell.ViewHolder in the cell's root view and stores
 * them on the holder's fields, then clears those fields again on unbind.
 */
package done.webee.ui.event_calender;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class VerticalCalenderCell$ViewHolder_ViewBinding implements Unbinder {
  private VerticalCalenderCell.ViewHolder target;

  public VerticalCalenderCell$ViewHolder_ViewBinding(VerticalCalenderCell.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name goes into that error message.
    target.dateTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendar_vertical_date_title, "field 'dateTitleTextView'", TextView.class);
    target.datesSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendar_vertical_date_subtitle, "field 'datesSubtitleTextView'", TextView.class);
    target.eventContainer = Utils.findRequiredViewAsType(source, R.id.layout_event_container, "field 'eventContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalCalenderCell.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here and each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTitleTextView = null;
    target.datesSubtitleTextView = null;
    target.eventContainer = null;
  }
}
