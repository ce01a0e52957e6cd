/*
 * Holds the cart in one process-wide list owned by a single CartManager instance, and computes
 * quantities and totals from it. getCartItems returns that list itself, so callers see the live
 * cart state and can change it. Lookups match entries by menu item name. addItem matches by hash
 * code or by name when it merges entries.
 */
package done.webee.ui.cart;

import android.text.TextUtils;

import done.webee.data.model.CartItem;
import done.webee.data.model.MenuItem;
import done.webee.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CartManager {

  private static final int MAX_ITEM_COUNT = 7;

  private static final CartManager ourInstance = new CartManager();
  private final List<CartItem> cartItemList = new ArrayList<>();

  private CartManager() {
  }

  public static CartManager getInstance() {
    return ourInstance;
  }

  public int getItemCount() {
    return getCartItems().size();
  }

  public void clear() {
    cartItemList.clear();
  }

  public List<CartItem> getCartItems() {
    return cartItemList;
  }

  public void removeItem(CartItem cartItem) {
    cartItemList.remove(cartItem);
  }

  public boolean isMaxQuantity(MenuItem menuItem) {
    for (CartItem cartItem : cartItemList) { // check if exists
      // Matching is by name only, so entries that share a name are treated alike here.
      if (cartItem.menuItem.name.equals(menuItem.name) && cartItem.quantity == MAX_ITEM_COUNT) {
        return true; // return true if the max item has been reached
      }
    }

    return false;
  }

  /**
   * Returns 0 when nothing matches. If several entries share the name, the last one's quantity is
   * returned.
   */
  public int getItemQuantity(MenuItem menuItem) {
    int quantity = 0;

    for (CartItem cartItem : cartItemList) { // check if exists
      if (cartItem.menuItem.name.equals(menuItem.name)) {
        quantity = cartItem.quantity;
      }
    }

    return quantity;
  }

  /**
   * The discount is a percentage taken off the summed total. With items 2 × "10" and 1 × "5" the
   * total is 25, and a discount of "10" leaves 22.5. If the discount is null or not a number, the
   * exception is caught and the undiscounted total is returned. An empty cart gives "".
   */
  public String getTotalPriceWithDiscount(String discount) {
    List<CartItem> cartItems = getCartItems();

    if (cartItems == null || cartItems.size() <= 0) {
      return "";
    }

    double totalPrice = 0;

    // The whole total is formatted in the first entry's currency, while each price is parsed with
    // its own currency.
    String currency = cartItems.get(0).menuItem.currency;

    for (CartItem cartItem : cartItems) {
      String price = cartItem.menuItem.price;
      if (price != null) {
        totalPrice += ConvertUtils.parseDoubleOrZero(price, cartItem.menuItem.currency) * cartItem.quantity;
      }
    }

    try {
      totalPrice -= (double) (Double.parseDouble(discount) * totalPrice / 100);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return ConvertUtils.formatCurrency(totalPrice, currency);
  }

  public String getTotalPrice() {
    List<CartItem> cartItems = getCartItems();

    if (cartItems == null || cartItems.size() <= 0) {
      return "";
    }

    double totalPrice = 0;

    String currency = cartItems.get(0).menuItem.currency;

    for (CartItem cartItem : cartItems) {
      String price = cartItem.menuItem.price;
      if (price != null) {
        totalPrice += ConvertUtils.parseDoubleOrZero(price, cartItem.menuItem.currency) * cartItem.quantity;
      }
    }

    return ConvertUtils.formatCurrency(totalPrice, currency);
  }

  /**
   * Items without a menu item or a name are dropped without notice. No quantity cap applies here:
   * adding quantity 2 to an entry at 3 gives 5.
   */
  public void addItem(CartItem cartItem) {
    if (cartItem.menuItem == null || cartItem.menuItem.name == null) {
      return;
    }

    for (CartItem item : cartItemList) {
      if (item.menuItem != null && item.menuItem.name != null) {
        // An existing entry with a non-empty hash code is matched on hash code; otherwise it is
        // matched on name.
        if (!TextUtils.isEmpty(item.menuItem.hashCode)) {
          if (item.menuItem.hashCode.equals(cartItem.menuItem.hashCode)) { // check if exists
            item.quantity += cartItem.quantity;

            return;
          }
        } else {
          if (item.menuItem.name.equals(cartItem.menuItem.name)) { // check if exists
            item.quantity += cartItem.quantity;

            return;
          }
        }
      } else {
        // an entry without a named menu item stops the merge and nothing is added
        return;
      }
    }

    cartItemList.add(cartItem);
  }

  public int countItemsOfType(CartItemType cartItemType) {
    // Filtering a copy leaves the cart list itself unchanged.
    List<CartItem> cartItems = new ArrayList<>(getCartItems());

    ListIterator<CartItem> listIterator = cartItems.listIterator();

    while (listIterator.hasNext()) {
      CartItem cartItem = listIterator.next();
      if (!cartItem.cartItemType.equals(cartItemType)) {
        listIterator.remove();
      }
    }

    return cartItems.size();
  }
}
