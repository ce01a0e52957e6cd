/*
 * Copies a SpaMenuItem, which holds only string fields, to and from an Android Parcel for
 * Parceler. write sends the identity number and then seven strings, and read takes them back in
 * the same order. A repeated object within one parcel is sent as just its identity number.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class SpaMenuItem$$Parcelable
    implements Parcelable, ParcelWrapper<SpaMenuItem> {

  private SpaMenuItem spaMenuItem$$0;

  public SpaMenuItem$$Parcelable(SpaMenuItem spaMenuItem$$01) {
    spaMenuItem$$0 = spaMenuItem$$01;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(spaMenuItem$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Called by SpaMenu$$Parcelable.write for each item, with that writer's identityMap, so
   * numbering continues across the whole graph.
   */
  public static void write(SpaMenuItem spaMenuItem, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(spaMenuItem);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The write order is duration, price, name, photo, description, currency, id, and read must
      // follow the same sequence.
      parcel.writeInt(identityMap.put(spaMenuItem));
      parcel.writeString(spaMenuItem.duration);
      parcel.writeString(spaMenuItem.price);
      parcel.writeString(spaMenuItem.name);
      parcel.writeString(spaMenuItem.photo);
      parcel.writeString(spaMenuItem.description);
      parcel.writeString(spaMenuItem.currency);
      parcel.writeString(spaMenuItem.id);
    }
  }

  public static final Creator<SpaMenuItem$$Parcelable> CREATOR = new Creator<SpaMenuItem$$Parcelable>() {
    @Override
    public SpaMenuItem$$Parcelable createFromParcel(Parcel parcel) {
      return new SpaMenuItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SpaMenuItem$$Parcelable[] newArray(int size) {
      return new SpaMenuItem$$Parcelable[size];
    }
  };

  /**
   * Called per item by SpaMenu$$Parcelable.read. It reads one identity int and then either returns
   * a known instance or reads seven strings.
   */
  public static SpaMenuItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means the writer sent only the number, so no field data follows for it.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SpaMenuItem) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    SpaMenuItem spaMenuItem = new SpaMenuItem();
    identityMap.put(key, spaMenuItem);
    // The fields are read in write order. Swapping two lines would silently exchange values, for
    // example price with duration.
    spaMenuItem.duration = parcel.readString();
    spaMenuItem.price = parcel.readString();
    spaMenuItem.name = parcel.readString();
    spaMenuItem.photo = parcel.readString();
    spaMenuItem.description = parcel.readString();
    spaMenuItem.currency = parcel.readString();
    spaMenuItem.id = parcel.readString();
    identityMap.put(identity, spaMenuItem);
    return spaMenuItem;
  }

  @Override
  public SpaMenuItem getParcel() {
    return spaMenuItem$$0;
  }
}
