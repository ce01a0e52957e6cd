/*
 * Binds the payment type radio group and the title text view into PaymentTypeCell.ViewHolder, and
 * clears both on unbind. A missing id or a wrong view type fails the constructor with an exception
 * that names the field.
 */
package done.webee.ui.cart;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class PaymentTypeCell$ViewHolder_ViewBinding implements Unbinder {
  private PaymentTypeCell.ViewHolder target;

  public PaymentTypeCell$ViewHolder_ViewBinding(PaymentTypeCell.ViewHolder target, View source) {
    this.target = target;

    target.paymentTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_cart_payment_type, "field 'paymentTypeRadioGroup'", RadioGroup.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_cart_payment_type_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentTypeCell.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentTypeRadioGroup = null;
    target.titleTextView = null;
  }
}
