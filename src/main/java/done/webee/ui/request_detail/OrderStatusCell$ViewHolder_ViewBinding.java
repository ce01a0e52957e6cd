/*
 * Fills an OrderStatusCell.ViewHolder with two views found by id and two colours resolved from the
 * item view's context. unbind clears only the view fields. The colour ints hold no reference to
 * the layout and stay set.
 */
package done.webee.ui.request_detail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OrderStatusCell$ViewHolder_ViewBinding implements Unbinder {
  private OrderStatusCell.ViewHolder target;

  public OrderStatusCell$ViewHolder_ViewBinding(OrderStatusCell.ViewHolder target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_status_container, "field 'containerLayout'", FrameLayout.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textview_order_status, "field 'statusTextView'", TextView.class);
    // Colours are resolved here once per holder, so binding a row needs no further resource
    // lookups.
    Context context = source.getContext();
    target.red = ContextCompat.getColor(context, R.color.status_red);
    target.green = ContextCompat.getColor(context, R.color.status_green);
  }

  @Override
  public void unbind() {
    OrderStatusCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.statusTextView = null;
  }
}
