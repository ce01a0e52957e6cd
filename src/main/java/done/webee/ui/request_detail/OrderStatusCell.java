/*
 * List cell that shows whether a payment succeeded. It inflates cell_order_status and makes a
 * ViewHolder whose views and status colours are bound by ButterKnife. On each bind it turns its
 * OrderStatus item into a message and a text colour.
 */
package done.webee.ui.request_detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.ui.payment.OrderStatus;

public class OrderStatusCell extends SimpleCell<OrderStatus, OrderStatusCell.ViewHolder> {
  @Override
  protected int getLayoutRes() {
    return R.layout.cell_order_status;
  }

  @Override
  protected OrderStatusCell.ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new OrderStatusCell.ViewHolder(cellView);
  }

  public OrderStatusCell(OrderStatus paymentStatus) {
    super(paymentStatus);
  }

  /**
   * Only paid counts as success and is shown in green. Every other OrderStatus value falls to the
   * default branch and shows the failure message in red.
   */
  @Override
  protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
    OrderStatus paymentStatus = getItem();
    String status;
    int color;
    switch (paymentStatus) {
      case paid:
        status = context.getString(R.string.message_payment_success);
        color = holder.green;
        break;
      default:
        status = context.getString(R.string.message_payment_fail);
        color = holder.red;
        break;
    }
    holder.statusTextView.setText(status);
    holder.statusTextView.setTextColor(color);
  }

  /**
   * Holds the two views and the red and green colour ints that onBindViewHolder reads. Binding
   * happens in the constructor, so all four are ready before the first bind.
   */
  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.layout_order_status_container) FrameLayout containerLayout;
    @BindView(R.id.textview_order_status) TextView statusTextView;
    @BindColor(R.color.status_red) int red;
    @BindColor(R.color.status_green) int green;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
