/*
 * Converts a FlatSubItemModel to and from an Android Parcel so it can travel in an Intent or
 * Bundle. The wrapper holds one model, and writeToParcel and createFromParcel each start a fresh
 * IdentityCollection before calling the static write and read. Those two methods also accept a
 * shared collection from a caller. Each model goes out as an integer identity key followed by its
 * six strings, or as the key alone when that instance was already written, and read restores the
 * strings in the same order.
 */
package done.webee.ui.flat_list_item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FlatSubItemModel$$Parcelable implements Parcelable, ParcelWrapper<done.webee.ui.flat_list_item.FlatSubItemModel> {

  private done.webee.ui.flat_list_item.FlatSubItemModel flatSubItemModel;

  public FlatSubItemModel$$Parcelable(done.webee.ui.flat_list_item.FlatSubItemModel flatSubItemModel$$2) {
    flatSubItemModel = flatSubItemModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    FlatSubItemModel$$Parcelable.write(flatSubItemModel, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.ui.flat_list_item.FlatSubItemModel flatSubItemModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written with this collection. Otherwise it returns
    // the key from the first write, so a model written twice as key 0 produces only a second 0.
    int identity$$0 = identityMap$$0.getKey(flatSubItemModel$$1);
    if (identity$$0 != -1) {
      // Already written: only the reference id goes into the parcel
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the next key and returns it. The six strings must keep exactly the order that
      // read uses, since a Parcel stores no field names.
      parcel$$1.writeInt(identityMap$$0.put(flatSubItemModel$$1));
      parcel$$1.writeString(flatSubItemModel$$1.bottomLeftNote);
      parcel$$1.writeString(flatSubItemModel$$1.name);
      parcel$$1.writeString(flatSubItemModel$$1.description);
      parcel$$1.writeString(flatSubItemModel$$1.photo);
      parcel$$1.writeString(flatSubItemModel$$1.id);
      parcel$$1.writeString(flatSubItemModel$$1.bottomRightNote);
    }
  }

  @Override
  public done.webee.ui.flat_list_item.FlatSubItemModel getParcel() {
    return flatSubItemModel;
  }

  public static final android.os.Parcelable.Creator<FlatSubItemModel$$Parcelable> CREATOR = new Creator<FlatSubItemModel$$Parcelable>() {


    @Override
    public FlatSubItemModel$$Parcelable[] newArray(int size) {
      return new FlatSubItemModel$$Parcelable[size];
    }

    @Override
    public FlatSubItemModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new FlatSubItemModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };

  public static done.webee.ui.flat_list_item.FlatSubItemModel read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key belongs to an instance whose fields are still being read, so the parcel
      // refers back into an object that is not yet finished.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        // For a repeated key, this returns the instance built the first time that key appeared, so
        // shared references stay shared.
        return (done.webee.ui.flat_list_item.FlatSubItemModel) identityMap$$1.get(identity$$1);
      }
    } else {
      // Reserving a slot marks this instance as in progress while its strings are read.
      int id$$0 = identityMap$$1.reserve();
      done.webee.ui.flat_list_item.FlatSubItemModel flatSubItemModel$$3 = new done.webee.ui.flat_list_item.FlatSubItemModel();
      identityMap$$1.put(id$$0, flatSubItemModel$$3);
      flatSubItemModel$$3.bottomLeftNote = parcel$$3.readString();
      flatSubItemModel$$3.name = parcel$$3.readString();
      flatSubItemModel$$3.description = parcel$$3.readString();
      flatSubItemModel$$3.photo = parcel$$3.readString();
      flatSubItemModel$$3.id = parcel$$3.readString();
      flatSubItemModel$$3.bottomRightNote = parcel$$3.readString();
      // Files the finished model under the key read from the parcel, so later occurrences of that
      // key resolve to this same object.
      identityMap$$1.put(identity$$1, flatSubItemModel$$3);
      return flatSubItemModel$$3;
    }
  }

}
