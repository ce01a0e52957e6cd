/*
 * Binds the place text view of a PlaceCell holder from its row view and clears it again on unbind.
 * Unbind can run only once, because the first call nulls target and a second call then throws.
 */
package done.webee.ui.hotel_search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class PlaceCell$ViewHolder_ViewBinding implements Unbinder {
  private PlaceCell.ViewHolder target;

  public PlaceCell$ViewHolder_ViewBinding(PlaceCell.ViewHolder target, View source) {
    this.target = target;

    target.placeTextView = Utils.findRequiredViewAsType(source, R.id.textview_place, "field 'placeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeTextView = null;
  }
}
