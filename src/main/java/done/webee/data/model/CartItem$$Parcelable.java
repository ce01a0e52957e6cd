/*
 * Moves a CartItem through an Android Parcel with Parceler's IdentityCollection, so that shared
 * references stay shared. writeToParcel and CREATOR each start a fresh collection and pass it to
 * the static write and read. Those two methods must read and write the fields in exactly the same
 * order: the identity int, quantity, the type name, menuId, then the nested MenuItem through
 * MenuItem$$Parcelable. An instance already seen in the collection is written as its identity
 * alone, and it is read back as the instance that was already built.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.ui.cart.CartItemType;

import org.parceler.ParcelerRuntimeException;

public class CartItem$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.CartItem>
{

  private done.webee.data.model.CartItem cartItem;

  public CartItem$$Parcelable(done.webee.data.model.CartItem cartItem$$2) {
    cartItem = cartItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means identities only have meaning inside
    // this one parcel.
    write(cartItem, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.CartItem cartItem$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(cartItem$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // On first sighting, put assigns a fresh identity, which is written before the fields. Any
      // later occurrence of the same instance then writes only that int.
      parcel$$0.writeInt(identityMap$$0.put(cartItem$$1));
      parcel$$0.writeInt(cartItem$$1.quantity);
      // The enum is stored by its name, with a null string meaning no type. read turns the name
      // back with Enum.valueOf, so a name that matches no CartItemType constant throws
      // IllegalArgumentException.
      parcel$$0.writeString(cartItem$$1.cartItemType == null ? null : cartItem$$1.cartItemType.name());
      parcel$$0.writeString(cartItem$$1.menuId);
      MenuItem$$Parcelable.write(cartItem$$1.menuItem, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override
  public done.webee.data.model.CartItem getParcel() {
    return cartItem;
  }

  public static final android.os.Parcelable.Creator<done.webee.data.model.CartItem$$Parcelable> CREATOR = new android.os.Parcelable.Creator<done.webee.data.model.CartItem$$Parcelable>() {
    @Override
    public done.webee.data.model.CartItem$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new done.webee.data.model.CartItem$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.CartItem$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.CartItem$$Parcelable[size];
    }
  };

  public static done.webee.data.model.CartItem read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // An identity that is reserved but not yet filled means the stream points back to an object
      // that is still being built.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (done.webee.data.model.CartItem) identityMap$$1.get(identity$$1);
      }
    }
    // The empty instance is registered under a reserved key before its fields are read, so the
    // nested MenuItem read can resolve references back to it. Once the fields are filled, it is
    // stored again under the identity taken from the stream.
    int key$$0 = identityMap$$1.reserve();
    done.webee.data.model.CartItem cartItem$$3 = new done.webee.data.model.CartItem();
    identityMap$$1.put(key$$0, cartItem$$3);
    cartItem$$3.quantity = parcel$$1.readInt();
    String string$$0 = parcel$$1.readString();
    cartItem$$3.cartItemType = string$$0 == null ? null : Enum.valueOf(CartItemType.class, string$$0);
    cartItem$$3.menuId = parcel$$1.readString();
    cartItem$$3.menuItem = MenuItem$$Parcelable.read(parcel$$1, identityMap$$1);
    identityMap$$1.put(identity$$1, cartItem$$3);
    return cartItem$$3;
  }
}
