/*
 * Copies a SpaMenu to and from an Android Parcel for Parceler. It writes the name, then the item
 * count and each SpaMenuItem through SpaMenuItem$$Parcelable, then the id, and read consumes them
 * in that same order. The IdentityCollection passed in from a parent writer or reader is threaded
 * into every item, so shared items are sent once.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class SpaMenu$$Parcelable
    implements Parcelable, ParcelWrapper<SpaMenu> {

  private SpaMenu spaMenu$$0;

  public SpaMenu$$Parcelable(SpaMenu spaMenu$$01) {
    spaMenu$$0 = spaMenu$$01;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(spaMenu$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(SpaMenu spaMenu, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(spaMenu);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Writes the identity number from put first, so read can pick the new-object path.
      parcel.writeInt(identityMap.put(spaMenu));
      parcel.writeString(spaMenu.name);
      // A null item list is written as -1 and read back as null. A list of 3 writes 3 and then
      // three items.
      if (spaMenu.menuItems == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(spaMenu.menuItems.size());
        for (SpaMenuItem spaMenuItem : spaMenu.menuItems) {
          SpaMenuItem$$Parcelable.write(spaMenuItem, parcel, flags, identityMap);
        }
      }
      parcel.writeString(spaMenu.id);
    }
  }

  public static final Creator<SpaMenu$$Parcelable> CREATOR = new Creator<SpaMenu$$Parcelable>() {
    @Override
    public SpaMenu$$Parcelable createFromParcel(Parcel parcel) {
      return new SpaMenu$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SpaMenu$$Parcelable[] newArray(int size) {
      return new SpaMenu$$Parcelable[size];
    }
  };

  /**
   * Returns the instance already in identityMap for a repeated identity. Otherwise it builds a new
   * SpaMenu from the stream.
   */
  public static SpaMenu read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SpaMenu) identityMap.get(identity);
    }
    // The instance is registered before its items are read, so an item that refers back by the
    // same identity can find it.
    int key = identityMap.reserve();
    SpaMenu spaMenu = new SpaMenu();
    identityMap.put(key, spaMenu);
    spaMenu.name = parcel.readString();
    int size_1 = parcel.readInt();
    // Capacity comes from the count. A negative count gives null and the loop is skipped.
    ArrayList<SpaMenuItem> menuItems = size_1 < 0 ? null : new ArrayList<SpaMenuItem>(size_1);
    if (size_1 >= 0) {
      for (int i__1 = 0; i__1 < size_1; i__1++) {
        menuItems.add(SpaMenuItem$$Parcelable.read(parcel, identityMap));
      }
    }
    spaMenu.menuItems = menuItems;
    spaMenu.id = parcel.readString();
    // Completes the entry for this identity after all fields have been consumed.
    identityMap.put(identity, spaMenu);
    return spaMenu;
  }

  @Override
  public SpaMenu getParcel() {
    return spaMenu$$0;
  }
}
