/*
 * Binds the cart header row's item-count text view into its view holder, and unbind clears that
 * reference again.
 */
package done.webee.ui.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class CartHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  private CartHeaderCell.ViewHolder target;

  public CartHeaderCell$ViewHolder_ViewBinding(CartHeaderCell.ViewHolder target, View source) {
    this.target = target;

    target.totalItemCountTextView = Utils.findRequiredViewAsType(source, R.id.textview_cart_header_total_item_count, "field 'totalItemCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CartHeaderCell.ViewHolder target = this.target;
    // A second unbind fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalItemCountTextView = null;
  }
}
