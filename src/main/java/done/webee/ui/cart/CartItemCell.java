/*
 * Draws one cart entry with its name, description, formatted price and quantity. Plus and minus
 * buttons change the quantity, and a long press asks to remove the entry. A quantity change edits
 * the CartItem in place, registers it again with the CartManager singleton, and then notifies the
 * quantity listener so the screen can refresh its totals. Removal is handed to the remove
 * listener. Both listeners must be set through their setters before the row is tapped, because the
 * click handlers call them without a null check.
 */
package done.webee.ui.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CartItem;
import done.webee.data.model.MenuItem;
import done.webee.util.ConvertUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CartItemCell extends SimpleCell<CartItem, CartItemCell.ViewHolder> {

  /**
   * Upper bound for the plus button; a quantity already at 7 is not raised.
   */
  private static final int MAX_ITEM_COUNT = 7;

  private OnItemRemoveListener onItemRemoveListener;

  private OnQuantityChangeListener onQuantityChangeListener;

  public CartItemCell(CartItem cartItem) {
    super(cartItem);
  }

  @Override protected int getLayoutRes() {
    return R.layout.cell_cart_item;
  }

  @Override protected void onBindViewHolder(final ViewHolder holder, int position, Context context, Object payload) {
    holder.quantityTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
    holder.quantityTextView.setText(String.valueOf(getItem().quantity));

    // With no menu item, the row shows only its quantity and gets no button or long-click
    // handlers.
    MenuItem menuItem = getItem().menuItem;

    if (menuItem != null) {
      String name = menuItem.name;
      if (!TextUtils.isEmpty(name)) {
        holder.nameTextView.setText(name.toUpperCase());
      }

      String description = menuItem.subtitle;
      if (!TextUtils.isEmpty(description)) {
        holder.descriptionTextView.setText(description);
      } else {
        holder.descriptionTextView.setText(""); // a reused row keeps no options of the row before
      }

      String price = menuItem.price;
      String currency = menuItem.currency;

      if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(currency)) {
        // The price string is parsed with its currency and then formatted in that currency. If
        // either one is empty, the price text is left as it was.
        holder.priceTextView.setText(ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(price, currency), currency));
      }

      holder.minusButton.setOnClickListener(v -> decreaseQuantity(holder, v));

      holder.plusButton.setOnClickListener(v -> increaseQuantity(holder, v));

      holder.cartItemLayout.setOnLongClickListener(v -> onCartItemLongClick(v));
    }
  }

  /**
   * The quantity never drops below 1 here; at 1 nothing happens, so removing the last unit is left
   * to the long press. For example, a tap at 3 shows 2.
   */
  private void decreaseQuantity(ViewHolder holder, View v) {
    if (getItem().quantity > 1) {
      CartItem cartItem = getItem();

      cartItem.quantity = getItem().quantity - 1;

      holder.quantityTextView.setText(String.valueOf(cartItem.quantity));

      // getItem() and cartItem are the same object, so this takes the entry out of the cart and
      // addItem puts it back. addItem appends it at the end of the list, unless another entry has
      // the same key, in which case their quantities merge.
      CartManager.getInstance().removeItem(getItem());

      CartManager.getInstance().addItem(cartItem);

      onQuantityChangeListener.onQuantityChanged();
    }
  }

  private void increaseQuantity(ViewHolder holder, View v) {
    CartItem cartItem = getItem();

    // For example, a tap at 6 gives 7, while a tap at 7 returns without touching the cart or the
    // listener.
    if (getItem().quantity != MAX_ITEM_COUNT) {
      cartItem.quantity = getItem().quantity + 1;

    } else {
      return;
    }

    holder.quantityTextView.setText(String.valueOf(cartItem.quantity));

    CartManager.getInstance().removeItem(getItem());

    CartManager.getInstance().addItem(cartItem);

    onQuantityChangeListener.onQuantityChanged();
  }

  private boolean onCartItemLongClick(View v) {
    onItemRemoveListener.onItemRemove(getItem());

    // Returning true consumes the long press.
    return true;
  }

  @Override protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
    this.onItemRemoveListener = onItemRemoveListener;
  }

  public void setOnQuantityChangeListener(OnQuantityChangeListener onQuantityChangeListener) {
    this.onQuantityChangeListener = onQuantityChangeListener;
  }

  public interface OnItemRemoveListener {
    void onItemRemove(CartItem cartItem);
  }

  public interface OnQuantityChangeListener {
    void onQuantityChanged();
  }

  static class ViewHolder extends SimpleViewHolder {

    @BindView(R.id.textview_cart_item_name) TextView nameTextView;
    @BindView(R.id.textview_cart_item_description) HtmlTextView descriptionTextView;
    @BindView(R.id.textview_cart_item_price) TextView priceTextView;
    @BindView(R.id.textview_cart_item_quantity) TextView quantityTextView;
    @BindView(R.id.button_cart_item_plus) Button plusButton;
    @BindView(R.id.button_cart_item_minus) Button minusButton;
    @BindView(R.id.cart_item_layout) LinearLayout cartItemLayout;

    ViewHolder(View view) {
      super(view);

      ButterKnife.bind(this, view);

      setupViews();
    }

    private void setupViews() {
    }
  }
}
