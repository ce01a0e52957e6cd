/*
 * Binds the continue button of the booking dialog and can later clear it. The lookup throws
 * through ButterKnife if the id is missing or is not a Button.
 */
package done.webee.ui.oracle;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OracleBookingDialog_ViewBinding implements Unbinder {
  private OracleBookingDialog target;

  public OracleBookingDialog_ViewBinding(OracleBookingDialog target, View source) {
    this.target = target;

    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_oracle_booking_continue, "field 'actionButton'", Button.class);
  }

  public void unbind() {
    OracleBookingDialog target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
  }
}
