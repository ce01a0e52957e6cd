/*
 * Looks up the title, quantity, plus and minus views of a gear cell in a source view and stores
 * them in a GearCell.ViewHolder. unbind later clears those fields so the holder stops referencing
 * the views.
 */
package done.webee.ui.service_detail.gear;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class GearCell$ViewHolder_ViewBinding implements Unbinder {
  private GearCell.ViewHolder target;

  public GearCell$ViewHolder_ViewBinding(GearCell.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_gear_title, "field 'titleTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.textview_gear_quantity, "field 'quantityTextView'", TextView.class);
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.button_gear_plus, "field 'plusButton'", Button.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.button_gear_minus, "field 'minusButton'", Button.class);
  }

  @Override
  public void unbind() {
    GearCell.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.quantityTextView = null;
    target.plusButton = null;
    target.minusButton = null;
  }
}
