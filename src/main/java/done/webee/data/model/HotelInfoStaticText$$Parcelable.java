/*
 * Lets a HotelInfoStaticText travel in an Android Parcel through Parceler, which gives each object
 * an integer id in an IdentityCollection. writeToParcel and CREATOR each start a fresh identity
 * map and then call the static write or read. These move the six string fields in one fixed order.
 * The parcel holds bare values with no names, so write and read must keep exactly the same field
 * order or every later field shifts.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class HotelInfoStaticText$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.HotelInfoStaticText>
{

  /**
   * The model this wrapper holds, set by the constructor and handed back by getParcel.
   */
  private done.webee.data.model.HotelInfoStaticText hotelInfoStaticText$$0;

  public HotelInfoStaticText$$Parcelable(done.webee.data.model.HotelInfoStaticText hotelInfoStaticText$$2) {
    hotelInfoStaticText$$0 = hotelInfoStaticText$$2;
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects go into the parcel, so no content flags are
    // reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    done.webee.data.model.HotelInfoStaticText$$Parcelable.write(hotelInfoStaticText$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.HotelInfoStaticText hotelInfoStaticText$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // An object already in this map is written as its id alone, so a repeated reference costs one
    // int; a result of -1 marks an object not yet written.
    int identity$$0 = identityMap$$0.getKey(hotelInfoStaticText$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // On first sight the object is recorded, its new id is written, and then its fields follow;
      // read expects this exact sequence.
      parcel$$1.writeInt(identityMap$$0.put(hotelInfoStaticText$$1));
      String string$$0 = hotelInfoStaticText$$1.contactHeader;
      parcel$$1.writeString(string$$0);
      String string$$1 = hotelInfoStaticText$$1.amenitiesServicesHeaderDescription;
      parcel$$1.writeString(string$$1);
      String string$$2 = hotelInfoStaticText$$1.socialMediaHeader;
      parcel$$1.writeString(string$$2);
      String string$$3 = hotelInfoStaticText$$1.amenitiesServicesHeader;
      parcel$$1.writeString(string$$3);
      String string$$4 = hotelInfoStaticText$$1.contactHeaderDescription;
      parcel$$1.writeString(string$$4);
      String string$$5 = hotelInfoStaticText$$1.socialMediaHeaderDescription;
      parcel$$1.writeString(string$$5);
    }
  }

  /**
   * Mirrors write: it reads the id and returns the instance already rebuilt under that id, or else
   * builds a new one from the next six strings.
   */
  public static done.webee.data.model.HotelInfoStaticText read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved id has no finished instance behind it, so reading cannot continue and a
      // ParcelerRuntimeException is thrown.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.data.model.HotelInfoStaticText) identityMap$$1.get(identity$$1);
    }
    // Reservation is needed in case the class has a member of it's own type.
    int reservation$$0 = identityMap$$1.reserve();
    done.webee.data.model.HotelInfoStaticText hotelInfoStaticText$$3 = new done.webee.data.model.HotelInfoStaticText();
    identityMap$$1.put(reservation$$0, hotelInfoStaticText$$3);
    hotelInfoStaticText$$3.contactHeader = parcel$$2.readString();
    hotelInfoStaticText$$3.amenitiesServicesHeaderDescription = parcel$$2.readString();
    hotelInfoStaticText$$3.socialMediaHeader = parcel$$2.readString();
    hotelInfoStaticText$$3.amenitiesServicesHeader = parcel$$2.readString();
    hotelInfoStaticText$$3.contactHeaderDescription = parcel$$2.readString();
    hotelInfoStaticText$$3.socialMediaHeaderDescription = parcel$$2.readString();
    // Storing the instance under the id taken from the parcel lets any later reference carrying
    // that id resolve to this same object.
    identityMap$$1.put(identity$$1, hotelInfoStaticText$$3);
    return hotelInfoStaticText$$3;
  }

  @Override
  public done.webee.data.model.HotelInfoStaticText getParcel() {
    return hotelInfoStaticText$$0;
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<done.webee.data.model.HotelInfoStaticText$$Parcelable> CREATOR = new Parcelable.Creator<done.webee.data.model.HotelInfoStaticText$$Parcelable>() {
    @Override
    public done.webee.data.model.HotelInfoStaticText$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each call uses a new identity map, so ids link objects only within a single parcel.
      return new done.webee.data.model.HotelInfoStaticText$$Parcelable(done.webee.data.model.HotelInfoStaticText$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.HotelInfoStaticText$$Parcelable[] newArray(int size) {
      // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
      return new done.webee.data.model.HotelInfoStaticText$$Parcelable[size];
    }
  };
}
