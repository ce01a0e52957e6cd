/*
 * Connects the five views of a reservation slot cell's holder to their layout ids and clears them
 * on release. The four text views show the title, date, time and seat count, and the linear
 * container is dimmed for non-reservable slots. Unbinding is one-shot: the target reference is
 * dropped so a repeat call is rejected.
 */
package done.webee.ui.alacarte.reservation_slot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ReservationSlotCell$ViewHolder_ViewBinding implements Unbinder {
  private ReservationSlotCell.ViewHolder target;

  public ReservationSlotCell$ViewHolder_ViewBinding(ReservationSlotCell.ViewHolder target, View source) {
    this.target = target;

    // Every id must exist in the cell layout with the matching view type, or binding the holder
    // fails at creation.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_reservation_slot_title, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textview_reservation_slot_date, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_reservation_slot_time, "field 'timeTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.textview_reservation_slot_count, "field 'countTextView'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_slot_container, "field 'containerLayout'", LinearLayout.class);
  }

  public void unbind() {
    ReservationSlotCell.ViewHolder target = this.target;
    // A second unbind throws because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.countTextView = null;
    // Clearing each field releases the holder's hold on the inflated cell views.
    target.containerLayout = null;
  }
}
