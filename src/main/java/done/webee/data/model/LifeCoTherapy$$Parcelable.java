/*
 * Lets a LifeCoTherapy travel in an Android Parcel through Parceler's identity-tracked scheme. The
 * wrapper's writeToParcel and the CREATOR each open a fresh IdentityCollection and then hand off
 * to the static write or read. These copy eleven string fields in one fixed order. That order is
 * not the class's declaration order, so any added or moved field must be changed in both methods
 * at the same position.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LifeCoTherapy$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.LifeCoTherapy>
{

  /**
   * The wrapped therapy; set only by the constructor and returned by getParcel.
   */
  private done.webee.data.model.LifeCoTherapy lifeCoTherapy$$0;

  public LifeCoTherapy$$Parcelable(done.webee.data.model.LifeCoTherapy lifeCoTherapy$$2) {
    lifeCoTherapy$$0 = lifeCoTherapy$$2;
  }

  @Override
  public int describeContents() {
    // Zero, since nothing written here needs special handling such as a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    done.webee.data.model.LifeCoTherapy$$Parcelable.write(lifeCoTherapy$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.LifeCoTherapy lifeCoTherapy$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // Looks up whether this exact object was already written during the current pass; -1 means it
    // was not.
    int identity$$0 = identityMap$$0.getKey(lifeCoTherapy$$1);
    if (identity$$0 != -1) {
      // A repeat reference is written as just its id, so read can return the instance it built
      // before.
      parcel$$1.writeInt(identity$$0);
    } else {
      // The id returned by put is written first, then every field in turn; read relies on the id
      // coming before the strings.
      parcel$$1.writeInt(identityMap$$0.put(lifeCoTherapy$$1));
      String string$$0 = lifeCoTherapy$$1.terapistId;
      parcel$$1.writeString(string$$0);
      String string$$1 = lifeCoTherapy$$1.therapyName;
      parcel$$1.writeString(string$$1);
      String string$$2 = lifeCoTherapy$$1.startDateTime;
      parcel$$1.writeString(string$$2);
      String string$$3 = lifeCoTherapy$$1.cmsTherapyID;
      parcel$$1.writeString(string$$3);
      String string$$4 = lifeCoTherapy$$1.teraphyRoom;
      parcel$$1.writeString(string$$4);
      String string$$5 = lifeCoTherapy$$1.teraphySlot;
      parcel$$1.writeString(string$$5);
      String string$$6 = lifeCoTherapy$$1.therapistName;
      parcel$$1.writeString(string$$6);
      String string$$7 = lifeCoTherapy$$1.teraphyId;
      parcel$$1.writeString(string$$7);
      String string$$8 = lifeCoTherapy$$1.endDateTime;
      parcel$$1.writeString(string$$8);
      String string$$9 = lifeCoTherapy$$1.teraphyDate;
      parcel$$1.writeString(string$$9);
      String string$$10 = lifeCoTherapy$$1.categoryID;
      parcel$$1.writeString(string$$10);
    }
  }

  /**
   * Rebuilds a LifeCoTherapy with the no-argument constructor, then fills the eleven strings in
   * the same order write used them.
   */
  public static done.webee.data.model.LifeCoTherapy read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // An id that is still reserved has no finished object behind it, so reading stops with a
      // ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.data.model.LifeCoTherapy) identityMap$$1.get(identity$$1);
    }
    // Reservation is needed in case the class has a member of it's own type.
    int reservation$$0 = identityMap$$1.reserve();
    done.webee.data.model.LifeCoTherapy lifeCoTherapy$$3 = new done.webee.data.model.LifeCoTherapy();
    identityMap$$1.put(reservation$$0, lifeCoTherapy$$3);
    lifeCoTherapy$$3.terapistId = parcel$$2.readString();
    lifeCoTherapy$$3.therapyName = parcel$$2.readString();
    lifeCoTherapy$$3.startDateTime = parcel$$2.readString();
    lifeCoTherapy$$3.cmsTherapyID = parcel$$2.readString();
    lifeCoTherapy$$3.teraphyRoom = parcel$$2.readString();
    lifeCoTherapy$$3.teraphySlot = parcel$$2.readString();
    lifeCoTherapy$$3.therapistName = parcel$$2.readString();
    lifeCoTherapy$$3.teraphyId = parcel$$2.readString();
    lifeCoTherapy$$3.endDateTime = parcel$$2.readString();
    lifeCoTherapy$$3.teraphyDate = parcel$$2.readString();
    lifeCoTherapy$$3.categoryID = parcel$$2.readString();
    // Recording the finished object under its parcel id makes later references with that id return
    // this same instance.
    identityMap$$1.put(identity$$1, lifeCoTherapy$$3);
    return lifeCoTherapy$$3;
  }

  @Override
  public done.webee.data.model.LifeCoTherapy getParcel() {
    return lifeCoTherapy$$0;
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<done.webee.data.model.LifeCoTherapy$$Parcelable> CREATOR = new Parcelable.Creator<done.webee.data.model.LifeCoTherapy$$Parcelable>() {
    @Override
    public done.webee.data.model.LifeCoTherapy$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new identity map per call keeps ids from one parcel from mixing with another.
      return new done.webee.data.model.LifeCoTherapy$$Parcelable(done.webee.data.model.LifeCoTherapy$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.LifeCoTherapy$$Parcelable[] newArray(int size) {
      // Gives back a null-filled array of the requested length.
      return new done.webee.data.model.LifeCoTherapy$$Parcelable[size];
    }
  };
}
