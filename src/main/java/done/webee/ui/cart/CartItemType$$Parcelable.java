/*
 * Carries a CartItemType through an Android Parcel for Parceler. Each value is written as an
 * integer identity, followed by the enum constant's name the first time that value appears. The
 * IdentityCollection shared across one write or one read maps identities to values, so a repeated
 * reference is written once and read back as the same value. read must consume exactly what write
 * produced, in the same order.
 */
package done.webee.ui.cart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class CartItemType$$Parcelable implements Parcelable, ParcelWrapper<done.webee.ui.cart.CartItemType> {

  private done.webee.ui.cart.CartItemType cartItemType;

  public CartItemType$$Parcelable(done.webee.ui.cart.CartItemType type) {
    cartItemType = type;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cartItemType, parcel, flags, new IdentityCollection());
  }

  public static void write(done.webee.ui.cart.CartItemType type, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(type);

    // The value was already written in this parcel, so only its identity goes out, and read
    // returns the cached value for it.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(type));
      // A null type is written as a null string, which read turns back into null.
      parcel.writeString(type == null ? null : type.name());
    }
  }

  @Override
  public done.webee.ui.cart.CartItemType getParcel() {
    return cartItemType;
  }

  public static final Parcelable.Creator<CartItemType$$Parcelable> CREATOR = new Parcelable.Creator<CartItemType$$Parcelable>() {

    @Override
    public CartItemType$$Parcelable[] newArray(int size) {
      return new CartItemType$$Parcelable[size];
    }

    @Override
    public CartItemType$$Parcelable createFromParcel(Parcel parcel) {
      return new CartItemType$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static done.webee.ui.cart.CartItemType read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();

    if (identityMap.containsKey(identity)) {

      // A reserved identity belongs to a value that is still being built, so meeting it again
      // means a reference cycle.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      done.webee.ui.cart.CartItemType existingType = (done.webee.ui.cart.CartItemType) identityMap.get(identity);

      return existingType;
    } else {
      String typeName = parcel.readString();
      // Enum.valueOf throws IllegalArgumentException if the name matches no constant.
      done.webee.ui.cart.CartItemType type = typeName == null ? null : Enum.valueOf(done.webee.ui.cart.CartItemType.class, typeName);
      identityMap.put(identity, type);

      return type;
    }
  }
}
