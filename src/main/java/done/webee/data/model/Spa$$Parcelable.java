/*
 * Copies a Spa to and from an Android Parcel for Parceler. It calls the SpaMenu and ActionButton
 * writers and readers with the shared IdentityCollection, so objects reached more than once travel
 * once and come back as a single instance. String lists go out as a count followed by their
 * strings, and -1 stands for null. write and read must keep an identical field order, or every
 * later value is read into the wrong field.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class Spa$$Parcelable
    implements Parcelable, ParcelWrapper<Spa> {

  private Spa spa$$0;

  public Spa$$Parcelable(Spa spa$$01) {
    spa$$0 = spa$$01;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The IdentityCollection is new for each top-level write and is shared with every nested
    // writer below.
    write(spa$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Spa spa, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(spa);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Registers the Spa and writes its new identity number before any of its fields.
      parcel.writeInt(identityMap.put(spa));
      parcel.writeString(spa.serviceBy);
      // null is written as -1 so read can tell it apart from an empty list, which is written as 0.
      if (spa.slider == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(spa.slider.size());
        for (String string : spa.slider) {
          parcel.writeString(string);
        }
      }
      parcel.writeString(spa.description);
      parcel.writeString(spa.openingHour24);
      parcel.writeString(spa.serviceName);
      // Each SpaMenu goes through SpaMenu$$Parcelable.write with the same identityMap, so a menu
      // object repeated across spas is written only once.
      if (spa.menu == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(spa.menu.size());
        for (SpaMenu spaMenu : spa.menu) {
          SpaMenu$$Parcelable.write(spaMenu, parcel, flags, identityMap);
        }
      }
      // photos uses the same count-then-strings layout as slider.
      if (spa.photos == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(spa.photos.size());
        for (String string : spa.photos) {
          parcel.writeString(string);
        }
      }
      parcel.writeString(spa.closingHour24);
      parcel.writeString(spa.phoneNumber);
      parcel.writeString(spa.name);
      // The action button is written inline through its own writer, with the shared identity
      // numbering.
      ActionButton$$Parcelable.write(spa.actionButton, parcel, flags, identityMap);
      // The boolean is stored as 1 or 0, and read turns only 1 back into true.
      parcel.writeInt(spa.isReservationActive ? 1 : 0);
      parcel.writeString(spa.id);
      parcel.writeString(spa.category);
    }
  }

  public static final Creator<Spa$$Parcelable> CREATOR = new Creator<Spa$$Parcelable>() {
    @Override
    public Spa$$Parcelable createFromParcel(Parcel parcel) {
      return new Spa$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Spa$$Parcelable[] newArray(int size) {
      return new Spa$$Parcelable[size];
    }
  };

  /**
   * Mirrors write step by step. Each readString and readInt has to line up with the matching write
   * call.
   */
  public static Spa read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Spa) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    Spa spa = new Spa();
    identityMap.put(key, spa);
    spa.serviceBy = parcel.readString();
    int size_0 = parcel.readInt();
    ArrayList<String> slider = size_0 < 0 ? null : new ArrayList<String>(size_0);
    if (size_0 >= 0) {
      for (int i__0 = 0; i__0 < size_0; i__0++) {
        slider.add(parcel.readString());
      }
    }
    spa.slider = slider;
    spa.description = parcel.readString();
    spa.openingHour24 = parcel.readString();
    spa.serviceName = parcel.readString();
    // Reads the menu count, which follows serviceName. A negative count leaves menu null.
    int size_2 = parcel.readInt();
    ArrayList<SpaMenu> menu = size_2 < 0 ? null : new ArrayList<SpaMenu>(size_2);
    if (size_2 >= 0) {
      for (int i__2 = 0; i__2 < size_2; i__2++) {
        menu.add(SpaMenu$$Parcelable.read(parcel, identityMap));
      }
    }
    spa.menu = menu;
    int size_3 = parcel.readInt();
    ArrayList<String> photos = size_3 < 0 ? null : new ArrayList<String>(size_3);
    if (size_3 >= 0) {
      for (int i__3 = 0; i__3 < size_3; i__3++) {
        photos.add(parcel.readString());
      }
    }
    spa.photos = photos;
    spa.closingHour24 = parcel.readString();
    spa.phoneNumber = parcel.readString();
    spa.name = parcel.readString();
    // Reads the action button with the shared identityMap, matching its position after name in
    // write.
    spa.actionButton = ActionButton$$Parcelable.read(parcel, identityMap);
    spa.isReservationActive = parcel.readInt() == 1;
    spa.id = parcel.readString();
    spa.category = parcel.readString();
    // Maps the parcel identity to the finished Spa for any later back-reference in the same read.
    identityMap.put(identity, spa);
    return spa;
  }

  @Override
  public Spa getParcel() {
    return spa$$0;
  }
}
