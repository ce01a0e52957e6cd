/*
 * Assigns the header row's title, total balance label, balance value and payment button from the
 * header layout to a TransactionHolder, and sets all four to null on unbind.
 */
package done.webee.ui.dues;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class DuesHeaderModel$TransactionHolder_ViewBinding implements Unbinder {
  private DuesHeaderModel.TransactionHolder target;

  public DuesHeaderModel$TransactionHolder_ViewBinding(DuesHeaderModel.TransactionHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleTextView'", TextView.class);
    target.buttonMakePayment = Utils.findRequiredViewAsType(source, R.id.button_due_make_payment, "field 'buttonMakePayment'", Button.class);
    target.totalBalanceTextView = Utils.findRequiredViewAsType(source, R.id.textview_total_balance, "field 'totalBalanceTextView'", TextView.class);
    target.titleTotalBalanceTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_total_balance, "field 'titleTotalBalanceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DuesHeaderModel.TransactionHolder target = this.target;
    // Unbinding twice throws, because the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the holder release the old views.
    target.titleTextView = null;
    target.buttonMakePayment = null;
    target.totalBalanceTextView = null;
    target.titleTotalBalanceTextView = null;
  }
}
