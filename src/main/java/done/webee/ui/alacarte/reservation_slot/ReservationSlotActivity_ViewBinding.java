/*
 * Binds the slot list, the swipe-refresh layout and the seat-selection title of a
 * ReservationSlotActivity to views looked up by id under the source view. The parent binding
 * handles the views shared with the base activity.
 */
package done.webee.ui.alacarte.reservation_slot;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ReservationSlotActivity_ViewBinding extends JesusActivity_ViewBinding {
  private ReservationSlotActivity target;

  public ReservationSlotActivity_ViewBinding(ReservationSlotActivity target, View source) {
    // The base activity's views are bound by the parent first. This class only adds the three
    // fields declared on the slot screen.
    super(target, source);

    this.target = target;

    // Each required lookup fails immediately if the layout lacks the id or holds a different view
    // type. A layout mismatch therefore shows up when the screen opens, not later as a null field.
    target.reservationSlotRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_reservation_slot_list, "field 'reservationSlotRecyclerView'", SimpleRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_swiperefresh_reservation_slot, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleSeatSelectionTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_seat_selection, "field 'titleSeatSelectionTextView'", TextView.class);
  }
}
