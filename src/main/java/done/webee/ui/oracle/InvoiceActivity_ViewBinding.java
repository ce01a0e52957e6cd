/*
 * Binds the six views of the invoice screen onto InvoiceActivity's package-private fields, after
 * the JesusActivity binding has run. Each lookup by id throws through ButterKnife if the view is
 * missing or has a different type. Every field the activity reads, including the total container
 * and price label, must therefore exist in the layout.
 */
package done.webee.ui.oracle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class InvoiceActivity_ViewBinding extends JesusActivity_ViewBinding {
  private InvoiceActivity target;

  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    // The parent constructor binds the base activity's views first.
    super(target, source);

    this.target = target;

    // The descriptive string appears only in the exception raised when this id is not found.
    target.accommodationListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_invoice, "field 'accommodationListRecyclerView'", SimpleRecyclerView.class);
    target.totalInvoiceContainer = Utils.findRequiredViewAsType(source, R.id.total_invoice_container, "field 'totalInvoiceContainer'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_oracle_invoice, "field 'titleTextView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.totalInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.textview_invoice_total_price, "field 'totalInvoiceAmount'", TextView.class);
  }
}
