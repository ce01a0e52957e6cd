/*
 * Binds the seven views of a cart item row into CartItemCell.ViewHolder, and clears them all on
 * unbind. Each lookup checks that the id exists and has the expected type. A layout that lacks one
 * of these ids therefore fails when the holder is built, not later when the row is drawn. The
 * description view is an HtmlTextView, so it can render HTML text.
 */
package done.webee.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CartItemCell$ViewHolder_ViewBinding implements Unbinder {
  private CartItemCell.ViewHolder target;

  public CartItemCell$ViewHolder_ViewBinding(CartItemCell.ViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_cart_item_name, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_cart_item_description, "field 'descriptionTextView'", HtmlTextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.textview_cart_item_quantity, "field 'quantityTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.textview_cart_item_price, "field 'priceTextView'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.button_cart_item_minus, "field 'minusButton'", Button.class);
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.button_cart_item_plus, "field 'plusButton'", Button.class);
    target.cartItemLayout = Utils.findRequiredViewAsType(source, R.id.cart_item_layout, "field 'cartItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartItemCell.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target and this line checks it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views.
    target.nameTextView = null;
    target.descriptionTextView = null;
    target.quantityTextView = null;
    target.priceTextView = null;
    target.minusButton = null;
    target.plusButton = null;
    target.cartItemLayout = null;
  }
}
