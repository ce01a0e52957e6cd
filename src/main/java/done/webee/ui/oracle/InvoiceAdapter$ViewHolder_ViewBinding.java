/*
 * Binds the five text views of one invoice cell onto an InvoiceAdapter.ViewHolder and can later
 * clear them. The constructor looks each view up by id and throws through ButterKnife if one is
 * missing or has the wrong type. unbind nulls the same fields and can succeed only once.
 */
package done.webee.ui.oracle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class InvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.ViewHolder target;

  /**
   * Called through ButterKnife.bind from the ViewHolder constructor, once per inflated cell.
   */
  public InvoiceAdapter$ViewHolder_ViewBinding(InvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.invoiceDate = Utils.findRequiredViewAsType(source, R.id.invoice_date, "field 'invoiceDate'", TextView.class);
    target.invoiceProduct = Utils.findRequiredViewAsType(source, R.id.invoice_product, "field 'invoiceProduct'", TextView.class);
    target.invoiceDescription = Utils.findRequiredViewAsType(source, R.id.invoice_description, "field 'invoiceDescription'", TextView.class);
    target.invoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoice_amount, "field 'invoiceAmount'", TextView.class);
    target.invoiceQuantity = Utils.findRequiredViewAsType(source, R.id.invoice_quantity, "field 'invoiceQuantity'", TextView.class);
  }

  public void unbind() {
    InvoiceAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the guard above catches any repeated call.
    this.target = null;

    target.invoiceDate = null;
    target.invoiceProduct = null;
    target.invoiceDescription = null;
    target.invoiceAmount = null;
    target.invoiceQuantity = null;
  }
}
