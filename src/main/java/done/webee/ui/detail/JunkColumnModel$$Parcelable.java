/*
 * Writes a JunkColumnModel into a Parcel as an identity int followed by first and second, and
 * reads it back in the same order. The IdentityCollection passed in, for example by
 * DetailModel$$Parcelable while writing a column list, lets a model seen earlier in the same pass
 * be written as just its ID and restored as the same instance.
 */
package done.webee.ui.detail;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class JunkColumnModel$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.ui.detail.JunkColumnModel> {

  private done.webee.ui.detail.JunkColumnModel junkColumnModel$$2;

  public JunkColumnModel$$Parcelable(done.webee.ui.detail.JunkColumnModel junkColumnModel$$2) {
    this.junkColumnModel$$2 = junkColumnModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(junkColumnModel$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.ui.detail.JunkColumnModel junkColumnModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$1) {
    // -1 means this model has not been written in this pass yet.
    int identity$$1 = identityMap$$1.getKey(junkColumnModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(junkColumnModel$$1));
      // Either string may be null; writeString and readString carry null through.
      parcel$$1.writeString(junkColumnModel$$1.first);
      parcel$$1.writeString(junkColumnModel$$1.second);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public done.webee.ui.detail.JunkColumnModel getParcel() {
    return junkColumnModel$$2;
  }

  public static final android.os.Parcelable.Creator<JunkColumnModel$$Parcelable> CREATOR = new Creator$$1();

  private static class Creator$$1 implements Parcelable.Creator<done.webee.ui.detail.JunkColumnModel$$Parcelable> {
Creator$$1(){}
    @Override
    public done.webee.ui.detail.JunkColumnModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new done.webee.ui.detail.JunkColumnModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public done.webee.ui.detail.JunkColumnModel$$Parcelable[] newArray(int size) {
      return new done.webee.ui.detail.JunkColumnModel$$Parcelable[size];
    }
  }

  public static done.webee.ui.detail.JunkColumnModel read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    // A known ID returns the earlier instance; if that ID is only reserved, the object is still
    // being built and reading stops with an exception.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.ui.detail.JunkColumnModel) identityMap$$2.get(identity$$2);
    } else {
      done.webee.ui.detail.JunkColumnModel junkColumnModel$$0 = new done.webee.ui.detail.JunkColumnModel();
      int reservation$$2 = identityMap$$2.reserve();
      // Reserving first marks the instance as in progress while its fields are read.
      identityMap$$2.put(reservation$$2, junkColumnModel$$0);
      junkColumnModel$$0.first = parcel$$3.readString();
      junkColumnModel$$0.second = parcel$$3.readString();
      // Stores it under the ID read from the parcel so later references in this read resolve to
      // it.
      identityMap$$2.put(identity$$2, junkColumnModel$$0);
      return junkColumnModel$$0;
    }
  }
}
