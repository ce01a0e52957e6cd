/*
 * Kinds of cart entry, made parcelable through Parceler's annotation.
 */
package done.webee.ui.cart;

import org.parceler.Parcel;

@Parcel
public enum CartItemType {
  ROOM_ORDER,
  SHOP,
  RESTAURANT_ORDER
}
