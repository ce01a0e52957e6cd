/*
 * A cart line that holds a quantity, the MenuItem, its CartItemType and a menu id. The @Parcel
 * annotation lets Parceler wrap it as CartItem$$Parcelable.
 */
package done.webee.data.model;

import done.webee.ui.cart.CartItemType;

import org.parceler.Parcel;

@Parcel
public class CartItem {
    public int quantity;
    public String menuId;
    public MenuItem menuItem;
    public CartItemType cartItemType;

    /**
     * CartItem$$Parcelable.read relies on this constructor to create an empty instance before it
     * fills the public fields.
     */
    public CartItem() {
    }

    /**
     * menuId is not set here and stays null.
     */
    public CartItem(int quantity, MenuItem menuItem, CartItemType cartItemType) {
        this.quantity = quantity;
        this.menuItem = menuItem;
        this.cartItemType = cartItemType;
    }
}
