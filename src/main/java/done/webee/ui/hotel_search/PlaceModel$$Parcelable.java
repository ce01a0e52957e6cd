/*
 * Lets a PlaceModel travel in a Parcel. The wrapper holds one model, and writeToParcel and the
 * CREATOR each start a fresh IdentityCollection. The static write and read keep the same order: an
 * int id, then the name, then the LatLng. The id lets an instance met again in one pass be written
 * as its id alone and read back as the same object.
 */
package done.webee.ui.hotel_search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PlaceModel$$Parcelable implements Parcelable, ParcelWrapper<done.webee.ui.hotel_search.PlaceModel> {

  private done.webee.ui.hotel_search.PlaceModel placeModel$$0;

  public PlaceModel$$Parcelable(done.webee.ui.hotel_search.PlaceModel placeModel$$2) {
    placeModel$$0 = placeModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(placeModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.ui.hotel_search.PlaceModel placeModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an instance not yet written in this pass; a known instance is written as
    // just its id.
    int int$$0 = identityMap$$1.getKey(placeModel$$1);
    if (int$$0 != -1) {
      parcel$$2.writeInt(int$$0);
    } else {
      // put registers the instance and returns its new id, which goes first so read can match it.
      parcel$$2.writeInt(identityMap$$1.put(placeModel$$1));
      parcel$$2.writeString(placeModel$$1.name);
      parcel$$2.writeParcelable(placeModel$$1.latlng, flags);
    }
  }

  @Override
  public done.webee.ui.hotel_search.PlaceModel getParcel() {
    return placeModel$$0;
  }

  public static final Parcelable.Creator<PlaceModel$$Parcelable> CREATOR = new Creator<PlaceModel$$Parcelable>() {
    @Override
    public PlaceModel$$Parcelable[] newArray(int size) {
      return new PlaceModel$$Parcelable[size];
    }

    @Override
    public PlaceModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new PlaceModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }
  };

  public static done.webee.ui.hotel_search.PlaceModel read(Parcel parcel$$6, IdentityCollection identityMap$$3) {
    int int$$1 = parcel$$6.readInt();
    if (identityMap$$3.containsKey(int$$1)) {
      // An id that is reserved but not yet filled means this model is still being built further up
      // the read, so going on would loop.
      if (identityMap$$3.isReserved(int$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.ui.hotel_search.PlaceModel)identityMap$$3.get(int$$1);
    } else {
      // The model is stored under a reserved id before its fields are read, and under the id from
      // the parcel afterwards, so later references to that id return this same object.
      int int$$2 = identityMap$$3.reserve();
      done.webee.ui.hotel_search.PlaceModel placeModel$$3 = new done.webee.ui.hotel_search.PlaceModel();
      identityMap$$3.put(int$$2, placeModel$$3);
      placeModel$$3.name = parcel$$6.readString();
      // Read with this class's loader, in the same position as the writeParcelable call in write.
      placeModel$$3.latlng = (LatLng)parcel$$6.readParcelable(PlaceModel$$Parcelable.class.getClassLoader());
      identityMap$$3.put(int$$1, placeModel$$3);
      return placeModel$$3;
    }
  }
}
