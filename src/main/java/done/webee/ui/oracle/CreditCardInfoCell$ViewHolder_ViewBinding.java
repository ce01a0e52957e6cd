/*
 * Binds the card form inside a card cell's row to its ViewHolder field, and clears that field
 * again on unbind.
 */
package done.webee.ui.oracle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braintreepayments.cardform.view.CardForm;

import done.webee.R;

public class CreditCardInfoCell$ViewHolder_ViewBinding implements Unbinder {
  private CreditCardInfoCell.ViewHolder target;

  public CreditCardInfoCell$ViewHolder_ViewBinding(CreditCardInfoCell.ViewHolder target,
      View source) {
    this.target = target;

    target.cardForm = Utils.findRequiredViewAsType(source, R.id.card_form, "field 'cardForm'", CardForm.class);
  }

  @Override
  public void unbind() {
    CreditCardInfoCell.ViewHolder target = this.target;
    // A second unbind() throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardForm = null;
  }
}
