/*
 * Lets a Menu travel in an Android Parcel through Parceler, writing three strings, the item list,
 * three more strings and a flag in a fixed order that read repeats exactly. The same
 * IdentityCollection is passed down into MenuItem$$Parcelable for every item. As a result, an item
 * object that appears twice in one menu is written once, then referenced by id, and reads back as
 * one shared instance.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Menu$$Parcelable
    implements Parcelable, ParcelWrapper<Menu>
{

  /**
   * The menu this wrapper holds, returned as-is by getParcel.
   */
  private Menu menu$$0;

  public Menu$$Parcelable(Menu menu$$2) {
    menu$$0 = menu$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    Menu$$Parcelable.write(menu$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Menu menu$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(menu$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The id comes before the fields so read can tell a new object from a repeat.
      parcel$$1.writeInt(identityMap$$0.put(menu$$1));
      String string$$0 = menu$$1.isMainCourse;
      parcel$$1.writeString(string$$0);
      String string$$1 = menu$$1.closingHour24;
      parcel$$1.writeString(string$$1);
      String string$$2 = menu$$1.name;
      parcel$$1.writeString(string$$2);
      // The list length doubles as a null marker: null writes -1, and an empty list writes 0 with
      // no items after it.
      if (menu$$1.menuItems == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(menu$$1.menuItems.size());
        for (MenuItem menuItem : menu$$1.menuItems) {
          // Sharing identityMap$$0 keeps item ids unique across the whole menu.
          MenuItem$$Parcelable.write(menuItem, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      String string$$3 = menu$$1.description;
      parcel$$1.writeString(string$$3);
      String string$$4 = menu$$1.id;
      parcel$$1.writeString(string$$4);
      String string$$5 = menu$$1.openingHour24;
      parcel$$1.writeString(string$$5);
      // The boolean has no direct string form here, so it is stored as 1 for true and 0 for false.
      parcel$$1.writeInt(menu$$1.isActive ? 1 : 0);
    }
  }

  /**
   * Rebuilds a Menu in write's order; each item is read back through MenuItem$$Parcelable with the
   * same identity map.
   */
  public static Menu read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved id cannot yet be resolved to a finished object, so a ParcelerRuntimeException
        // ends the read.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Menu) identityMap$$1.get(identity$$1);
    }
    // Reservation is needed in case the class has a member of it's own type.
    int reservation$$0 = identityMap$$1.reserve();
    Menu menu$$3 = new Menu();
    identityMap$$1.put(reservation$$0, menu$$3);
    menu$$3.isMainCourse = parcel$$2.readString();
    menu$$3.closingHour24 = parcel$$2.readString();
    menu$$3.name = parcel$$2.readString();
    int int$$0 = parcel$$2.readInt();
    List<MenuItem> list$$0;
    // Any negative count restores null; for example -1 gives null, while 0 gives an empty
    // ArrayList.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<MenuItem>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        MenuItem menuItem$$0 = MenuItem$$Parcelable.read(parcel$$2, identityMap$$1);
        list$$0.add(menuItem$$0);
      }
    }
    menu$$3.menuItems = list$$0;
    menu$$3.description = parcel$$2.readString();
    menu$$3.id = parcel$$2.readString();
    menu$$3.openingHour24 = parcel$$2.readString();
    // Only the value 1 reads back as true; every other int gives false.
    menu$$3.isActive = parcel$$2.readInt() == 1;
    // Links the finished menu to its parcel id so later references reuse it.
    identityMap$$1.put(identity$$1, menu$$3);
    return menu$$3;
  }

  @Override
  public Menu getParcel() {
    return menu$$0;
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<Menu$$Parcelable> CREATOR = new Parcelable.Creator<Menu$$Parcelable>() {
    @Override
    public Menu$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Starts a fresh identity map for each top-level read.
      return new Menu$$Parcelable(Menu$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Menu$$Parcelable[] newArray(int size) {
      return new Menu$$Parcelable[size];
    }
  };
}
