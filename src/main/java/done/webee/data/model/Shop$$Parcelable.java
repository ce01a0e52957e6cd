/*
 * Copies a Shop to and from an Android Parcel for Parceler and unwraps it through getParcel.
 * writeToParcel and the CREATOR each start a new IdentityCollection and hand it to the static
 * write or read. That collection is then passed down into the ReservationSlot and Menu writers and
 * readers, so an object reached twice is written in full only once. The field order in write must
 * match the order in read exactly, because a Parcel has no field names.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Shop$$Parcelable
    implements Parcelable, ParcelWrapper<Shop> {

  /**
   * The wrapped Shop, set by the constructor and returned unchanged by getParcel.
   */
  private Shop shop$$0;

  public Shop$$Parcelable(Shop shop$$01) {
    shop$$0 = shop$$01;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per call limits identity numbers to this one parcel write.
    write(shop$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Shop shop, Parcel parcel, int flags, IdentityCollection identityMap) {
    // If this Shop was already written in the current pass, only its identity number goes out and
    // read returns the earlier instance. The code treats -1 as not yet written.
    int identity = identityMap.getKey(shop);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // On first sight the object is registered, and the number put returns is written ahead of
      // its fields.
      parcel.writeInt(identityMap.put(shop));
      parcel.writeString(shop.openingHour);
      // Lists are written as a count and then their elements, and -1 marks null. An empty list
      // writes 0 and reads back as an empty list, not null.
      if (shop.slider == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(shop.slider.size());
        for (String string : shop.slider) {
          parcel.writeString(string);
        }
      }
      if (shop.reservationSlots == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(shop.reservationSlots.size());
        // Each slot is written with the same identityMap, so a slot object shared between shops or
        // lists is written once and then referred to by number.
        for (ReservationSlot reservationSlot : shop.reservationSlots) {
          ReservationSlot$$Parcelable.write(reservationSlot, parcel, flags, identityMap);
        }
      }
      parcel.writeString(shop.name);
      parcel.writeString(shop.closingHour);
      parcel.writeString(shop.description);
      parcel.writeString(shop.cuisine);
      parcel.writeString(shop.photo);
      parcel.writeString(shop.id);
      if (shop.menus == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(shop.menus.size());
        for (Menu menu : shop.menus) {
          Menu$$Parcelable.write(menu, parcel, flags, identityMap);
        }
      }
      if (shop.items == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(shop.items.size());
        // items holds Menu objects, so it uses the same Menu writer as menus, after the menus
        // block and in that order.
        for (Menu items : shop.items) {
          Menu$$Parcelable.write(items, parcel, flags, identityMap);
        }
      }
      parcel.writeString(shop.hasRoomService);
    }
  }

  public static final Creator<Shop$$Parcelable> CREATOR = new Creator<Shop$$Parcelable>() {
    @Override
    public Shop$$Parcelable createFromParcel(Parcel parcel) {
      // Reading also starts its own IdentityCollection, to match the numbering that writeToParcel
      // began.
      return new Shop$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Shop$$Parcelable[] newArray(int size) {
      return new Shop$$Parcelable[size];
    }
  };

  /**
   * Reads the fields in exactly the order write produced them: identity, openingHour, slider,
   * reservationSlots, six strings, menus, items, hasRoomService.
   */
  public static Shop read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity already in the map means a back-reference, so the existing instance is returned
    // and no fields follow in the parcel.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Shop) identityMap.get(identity);
    }
    // The new Shop is registered under a reserved key before its fields are read, so a nested
    // reference to the same identity finds this instance instead of reading it again.
    int key = identityMap.reserve();
    Shop shop = new Shop();
    identityMap.put(key, shop);
    shop.openingHour = parcel.readString();
    int size_0 = parcel.readInt();
    // A negative count gives a null list. For example, count 2 reads two strings into a list of
    // capacity 2.
    ArrayList<String> slider = size_0 < 0 ? null : new ArrayList<String>(size_0);
    if (size_0 >= 0) {
      for (int i__0 = 0; i__0 < size_0; i__0++) {
        slider.add(parcel.readString());
      }
    }
    shop.slider = slider;
    int size_1 = parcel.readInt();
    ArrayList<ReservationSlot> reservationSlots = size_1 < 0 ? null : new ArrayList<ReservationSlot>(size_1);
    if (size_1 >= 0) {
      for (int i__1 = 0; i__1 < size_1; i__1++) {
        reservationSlots.add(ReservationSlot$$Parcelable.read(parcel, identityMap));
      }
    }
    shop.reservationSlots = reservationSlots;
    shop.name = parcel.readString();
    shop.closingHour = parcel.readString();
    shop.description = parcel.readString();
    shop.cuisine = parcel.readString();
    shop.photo = parcel.readString();
    shop.id = parcel.readString();
    int size_2 = parcel.readInt();
    ArrayList<Menu> menus = size_2 < 0 ? null : new ArrayList<Menu>(size_2);
    if (size_2 >= 0) {
      for (int i__2 = 0; i__2 < size_2; i__2++) {
        menus.add(Menu$$Parcelable.read(parcel, identityMap));
      }
    }
    shop.menus = menus;
    int size_3 = parcel.readInt();
    ArrayList<Menu> items = size_3 < 0 ? null : new ArrayList<Menu>(size_3);
    if (size_3 >= 0) {
      for (int i__3 = 0; i__3 < size_3; i__3++) {
        items.add(Menu$$Parcelable.read(parcel, identityMap));
      }
    }
    shop.items = items;
    shop.hasRoomService = parcel.readString();
    // Stores the finished Shop under the identity number read from the parcel, so later references
    // with that number resolve to it.
    identityMap.put(identity, shop);
    return shop;
  }

  @Override
  public Shop getParcel() {
    return shop$$0;
  }
}
