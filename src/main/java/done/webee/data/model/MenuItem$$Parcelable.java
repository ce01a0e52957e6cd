/*
 * Lets a MenuItem travel in an Android Parcel through Parceler: three strings, the ExtraItem list,
 * eight strings, then the Option, in a fixed order. The static read must consume the data in
 * exactly that order. Nested ExtraItem and Option objects are written and read through their own
 * Parcelable classes with the caller's IdentityCollection. Because of this, ids stay unique across
 * a whole Menu, and a shared object is parcelled only once.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.xxnv.data.dynamic.Option;
import done.webee.xxnv.data.dynamic.response.ExtraItem;
import done.webee.xxnv.data.dynamic.response.ExtraItem$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class MenuItem$$Parcelable
    implements Parcelable, ParcelWrapper<MenuItem>
{

  /**
   * The item this wrapper holds; the constructor stores it and getParcel returns it.
   */
  private MenuItem menuItem$$0;

  public MenuItem$$Parcelable(MenuItem menuItem$$2) {
    menuItem$$0 = menuItem$$2;
  }

  @Override
  public int describeContents() {
    // Nothing special such as a file descriptor is written, hence zero.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A top-level write opens its own identity map; writes nested inside a Menu reuse the menu's
    // map instead.
    MenuItem$$Parcelable.write(menuItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(MenuItem menuItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // Returns -1 for an object not yet written in this pass.
    int identity$$0 = identityMap$$0.getKey(menuItem$$1);
    if (identity$$0 != -1) {
      // A repeat reference becomes just its id, and the fields are not written again.
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new id goes ahead of the fields so read can spot a repeat before it consumes anything
      // else.
      parcel$$1.writeInt(identityMap$$0.put(menuItem$$1));
      String string$$0 = menuItem$$1.headerName;
      parcel$$1.writeString(string$$0);
      String string$$1 = menuItem$$1.headerTime;
      parcel$$1.writeString(string$$1);
      String string$$2 = menuItem$$1.photo;
      parcel$$1.writeString(string$$2);
      // The count marks null as well: null gives -1, and an empty list gives 0 with nothing after
      // it.
      if (menuItem$$1.extraItems == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(menuItem$$1.extraItems.size());
        for (ExtraItem extraItem : menuItem$$1.extraItems) {
          // Each extra item gets its id from the same map, so an ExtraItem shared by two menu
          // items is written only once.
          ExtraItem$$Parcelable.write(extraItem, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      String string$$3 = menuItem$$1.price;
      parcel$$1.writeString(string$$3);
      String string$$4 = menuItem$$1.hashCode;
      parcel$$1.writeString(string$$4);
      String string$$5 = menuItem$$1.subtitle;
      parcel$$1.writeString(string$$5);
      String string$$6 = menuItem$$1.name;
      parcel$$1.writeString(string$$6);
      String string$$7 = menuItem$$1.ingredients;
      parcel$$1.writeString(string$$7);
      String string$$8 = menuItem$$1.menuId;
      parcel$$1.writeString(string$$8);
      String string$$9 = menuItem$$1.currency;
      parcel$$1.writeString(string$$9);
      String string$$10 = menuItem$$1.id;
      parcel$$1.writeString(string$$10);
      Option option$$0 = menuItem$$1.option;
      // The option is always written through Option$$Parcelable, after all the strings, using the
      // shared map.
      done.webee.xxnv.data.dynamic.Option$$Parcelable.write(option$$0, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  /**
   * Rebuilds a MenuItem in write's order, reading ExtraItems and the Option through their own
   * Parcelable classes.
   */
  public static MenuItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // Seeing a reserved id means no finished instance exists for it, so a
        // ParcelerRuntimeException stops the read.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MenuItem) identityMap$$1.get(identity$$1);
    }
    // Reservation is needed in case the class has a member of it's own type.
    int reservation$$0 = identityMap$$1.reserve();
    MenuItem menuItem$$3 = new MenuItem();
    identityMap$$1.put(reservation$$0, menuItem$$3);
    menuItem$$3.headerName = parcel$$2.readString();
    menuItem$$3.headerTime = parcel$$2.readString();
    menuItem$$3.photo = parcel$$2.readString();
    int int$$0 = parcel$$2.readInt();
    List<ExtraItem> list$$0;
    // A negative count such as -1 gives back null, and 0 gives an empty list.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<ExtraItem>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        ExtraItem extraItem$$0 = ExtraItem$$Parcelable.read(parcel$$2, identityMap$$1);
        list$$0.add(extraItem$$0);
      }
    }
    menuItem$$3.extraItems = list$$0;
    menuItem$$3.price = parcel$$2.readString();
    menuItem$$3.hashCode = parcel$$2.readString();
    menuItem$$3.subtitle = parcel$$2.readString();
    menuItem$$3.name = parcel$$2.readString();
    menuItem$$3.ingredients = parcel$$2.readString();
    menuItem$$3.menuId = parcel$$2.readString();
    menuItem$$3.currency = parcel$$2.readString();
    menuItem$$3.id = parcel$$2.readString();
    // The option is read last, matching the position write gave it.
    menuItem$$3.option = done.webee.xxnv.data.dynamic.Option$$Parcelable.read(parcel$$2, identityMap$$1);
    // Maps the parcel id to the finished item so later references return this same object.
    identityMap$$1.put(identity$$1, menuItem$$3);
    return menuItem$$3;
  }

  @Override
  public MenuItem getParcel() {
    return menuItem$$0;
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<MenuItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuItem$$Parcelable>() {
    @Override
    public MenuItem$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts with a fresh identity map.
      return new MenuItem$$Parcelable(MenuItem$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public MenuItem$$Parcelable[] newArray(int size) {
      // Allocates a null-filled array of the given size.
      return new MenuItem$$Parcelable[size];
    }
  };
}
