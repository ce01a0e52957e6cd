/*
 * Feeds the line items of an invoice response into a RecyclerView, one cell per item. Both the
 * item count and each bound row come from the items list of the first OracleInvoice in the given
 * list. Each row shows the date, an optional supplement, a tinted description, and amount and
 * quantity lines prefixed with localized labels.
 */
package done.webee.ui.oracle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.OracleInvoice;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

  /**
   * Only element 0 is ever read; its items list decides the row count and the content of every
   * row.
   */
  private List<OracleInvoice> oracleInvoices;
  private Context context;

  public InvoiceAdapter(List<OracleInvoice> invoices, Context context) {
    oracleInvoices = invoices;
    this.context = context;
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    // The position indexes the nested items list, not the outer invoice list.
    OracleInvoice oracleInvoice = oracleInvoices.get(0).items.get(position);

    holder.invoiceDate.setText(oracleInvoice.date);

    // The product line is hidden for a null or empty supplement. It is set back to VISIBLE
    // otherwise, because recycled holders may still carry GONE.
    if (TextUtils.isEmpty(oracleInvoice.supplement)) {
      holder.invoiceProduct.setVisibility(View.GONE);
    }
    else {
      holder.invoiceProduct.setVisibility(View.VISIBLE);
      holder.invoiceProduct.setText(oracleInvoice.supplement);
    }

    holder.invoiceDescription.setText(oracleInvoice.description);
    holder.invoiceDescription.setTextColor(LocalDataManager.getGenericColorSecondary());

    // The localized label is joined in front of the format. With a label reading Amount, amount
    // 12.50 and currency EUR, the text is "Amount: 12.50 EUR".
    holder.invoiceAmount.setText(String.format(context.getString(R.string.label_amount) + ": %s %s", oracleInvoice.amount, oracleInvoice.currency));
    holder.invoiceQuantity.setText(String.format(context.getString(R.string.label_quantity) + ": %s", oracleInvoice.quantity));
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_invoice, parent, false);

    return new ViewHolder(v);
  }

  @Override
  public int getItemCount() {
    // This must agree with onBindViewHolder, which indexes the same nested list.
    return oracleInvoices.get(0).items.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.invoice_date)
    TextView invoiceDate;

    @BindView(R.id.invoice_product)
    TextView invoiceProduct;

    @BindView(R.id.invoice_description)
    TextView invoiceDescription;

    @BindView(R.id.invoice_amount)
    TextView invoiceAmount;

    @BindView(R.id.invoice_quantity)
    TextView invoiceQuantity;

    public ViewHolder(View itemView) {
      super(itemView);

      // Fills the five annotated fields through the generated view binding.
      ButterKnife.bind(this, itemView);
    }
  }
}
