/*
 * Writes an ElektraGuestInfo into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection to track instances. writeToParcel and CREATOR each start a fresh collection
 * and call the static write and read, which must handle the fields in exactly the same order. The
 * first time an object is seen, it is stored as an int key followed by its fields. When it is seen
 * again in the same collection, only the key is stored, so shared references come back as one
 * instance. The nested address goes through ElektraAddress$$Parcelable with the same collection.
 */
package done.webee.ui.elektra;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ElektraGuestInfo$$Parcelable implements Parcelable, ParcelWrapper<done.webee.ui.elektra.ElektraGuestInfo> {

private done.webee.ui.elektra.ElektraGuestInfo elektraGuestInfo$$0;

public ElektraGuestInfo$$Parcelable(done.webee.ui.elektra.ElektraGuestInfo elektraGuestInfo$$2) {
  elektraGuestInfo$$0 = elektraGuestInfo$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
  write(elektraGuestInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
}

public static void write(done.webee.ui.elektra.ElektraGuestInfo elektraGuestInfo$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$20) {
  // getKey gives -1 for an object not yet in this collection; a known object is written as its key
  // only, with no fields.
  int identity$$21 = identity$$20.getKey(elektraGuestInfo$$1);
  if (identity$$21 != -1) {
    parcel$$1.writeInt(identity$$21);
  } else {
    int identity$$22 = identity$$20.put(elektraGuestInfo$$1);
    parcel$$1.writeInt(identity$$22);
    parcel$$1.writeString(elektraGuestInfo$$1.birthday);
    // Booleans go in as the ints 1 or 0; read checks for 1, so any other value reads back as
    // false.
    parcel$$1.writeInt(elektraGuestInfo$$1.usingEmail ? 1 : 0);
    // The same collection is passed on, so repeated objects inside the address are also written
    // only once.
    done.webee.ui.elektra.ElektraAddress$$Parcelable.write(elektraGuestInfo$$1.address, parcel$$1, flags$$0, identity$$20);
    parcel$$1.writeString(elektraGuestInfo$$1.gender);
    parcel$$1.writeString(elektraGuestInfo$$1.uid);
    parcel$$1.writeString(elektraGuestInfo$$1.nationality);
    parcel$$1.writeInt(elektraGuestInfo$$1.usingSMS ? 1 : 0);
    parcel$$1.writeString(elektraGuestInfo$$1.phone);
    parcel$$1.writeString(elektraGuestInfo$$1.surname);
    parcel$$1.writeInt(elektraGuestInfo$$1.usingWhatsapp ? 1 : 0);
    parcel$$1.writeString(elektraGuestInfo$$1.name);
    parcel$$1.writeInt(elektraGuestInfo$$1.usingPhone ? 1 : 0);
    parcel$$1.writeString(elektraGuestInfo$$1.id);
    parcel$$1.writeString(elektraGuestInfo$$1.email);
    parcel$$1.writeString(elektraGuestInfo$$1.marryDate);
  }
}

@Override
public int describeContents() {
  // No file descriptors are stored in the parcel.
  return 0;
}

@Override
public done.webee.ui.elektra.ElektraGuestInfo getParcel() {
  return elektraGuestInfo$$0;
}

public static final android.os.Parcelable.Creator<done.webee.ui.elektra.ElektraGuestInfo$$Parcelable> CREATOR = new Creator<done.webee.ui.elektra.ElektraGuestInfo$$Parcelable>() {
    @Override
    public done.webee.ui.elektra.ElektraGuestInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new done.webee.ui.elektra.ElektraGuestInfo$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public done.webee.ui.elektra.ElektraGuestInfo$$Parcelable[] newArray(int size) {
      return new done.webee.ui.elektra.ElektraGuestInfo$$Parcelable[size];
    }
};

public static done.webee.ui.elektra.ElektraGuestInfo read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identity$$10) {
  int identity$$11 = parcel$$1.readInt();
  // A key already in the collection means this object was read earlier from the same parcel. If
  // its slot is only reserved, the object is still being built, and Parceler reports this as a
  // loop.
  if (identity$$10.containsKey(identity$$11)) {
    if (identity$$10.isReserved(identity$$11)) {
      throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } else {
      return (done.webee.ui.elektra.ElektraGuestInfo) identity$$10.get(identity$$11);
    }
  } else {
    // The instance is registered under the reserved slot before any of its fields are read.
    int identity$$12 = identity$$10.reserve();
    done.webee.ui.elektra.ElektraGuestInfo elektraGuestInfo$$3 = new done.webee.ui.elektra.ElektraGuestInfo();
    identity$$10.put(identity$$12, elektraGuestInfo$$3);
    elektraGuestInfo$$3.birthday = parcel$$1.readString();
    elektraGuestInfo$$3.usingEmail = parcel$$1.readInt() == 1;
    elektraGuestInfo$$3.address = done.webee.ui.elektra.ElektraAddress$$Parcelable.read(parcel$$1, identity$$10);
    elektraGuestInfo$$3.gender = parcel$$1.readString();
    elektraGuestInfo$$3.uid = parcel$$1.readString();
    elektraGuestInfo$$3.nationality = parcel$$1.readString();
    elektraGuestInfo$$3.usingSMS = parcel$$1.readInt() == 1;
    elektraGuestInfo$$3.phone = parcel$$1.readString();
    elektraGuestInfo$$3.surname = parcel$$1.readString();
    elektraGuestInfo$$3.usingWhatsapp = parcel$$1.readInt() == 1;
    elektraGuestInfo$$3.name = parcel$$1.readString();
    elektraGuestInfo$$3.usingPhone = parcel$$1.readInt() == 1;
    elektraGuestInfo$$3.id = parcel$$1.readString();
    elektraGuestInfo$$3.email = parcel$$1.readString();
    elektraGuestInfo$$3.marryDate = parcel$$1.readString();
    // Registers the finished object under the key read from the parcel, so a later occurrence of
    // that key returns this same instance.
    identity$$10.put(identity$$11, elektraGuestInfo$$3);
    return elektraGuestInfo$$3;
  }
}

}
