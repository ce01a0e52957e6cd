/*
 * Binds the card_form view into a CreditCardCell.ViewHolder's cardForm field when constructed, and
 * nulls that field in unbind.
 */
package done.webee.ui.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braintreepayments.cardform.view.CardForm;

import done.webee.R;

public class CreditCardCell$ViewHolder_ViewBinding implements Unbinder {
private done.webee.ui.payment.CreditCardCell.ViewHolder target;

public CreditCardCell$ViewHolder_ViewBinding(done.webee.ui.payment.CreditCardCell.ViewHolder target, View source) {
this.target = target;
target.cardForm = Utils.findRequiredViewAsType(source, R.id.card_form, "field 'cardForm'", CardForm.class);
}

@Override
public void unbind() {
done.webee.ui.payment.CreditCardCell.ViewHolder target = this.target;
// Because the first unbind nulls target, a second call throws instead of clearing twice.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.cardForm = null;
}
}
