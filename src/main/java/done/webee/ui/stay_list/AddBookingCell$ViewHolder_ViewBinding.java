/*
 * Links the two views of an AddBookingCell holder to the inflated cell by id and clears them again
 * on unbind. Utils.findRequiredViewAsType throws if an id is absent or the view has another type.
 */
package done.webee.ui.stay_list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class AddBookingCell$ViewHolder_ViewBinding implements Unbinder {
  private AddBookingCell.ViewHolder target;

  public AddBookingCell$ViewHolder_ViewBinding(AddBookingCell.ViewHolder target, View source) {
    // The holder is kept so that unbind can null its fields later.
    this.target = target;

    target.addBookingButton = Utils.findRequiredViewAsType(source, R.id.button_booking_add_new_reservation, "field 'addBookingButton'", Button.class);
    target.titleStayListTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_stay_list, "field 'titleStayListTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBookingCell.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBookingButton = null;
    target.titleStayListTextView = null;
  }
}
