/*
 * Writes a FlatItemModel into an Android Parcel and rebuilds it, wrapping the model so it can
 * travel as a Parcelable. write and read share an IdentityCollection, so an object met twice is
 * stored once and later referenced only by its integer key. The wire order is: identity key,
 * sub-item count (or -1 for null), then each sub-item, then name, validTime and id. read must
 * consume fields in exactly that order. CREATOR starts a fresh identity map for each top-level
 * read.
 */
package done.webee.ui.flat_list_item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlatItemModel$$Parcelable implements Parcelable, ParcelWrapper<done.webee.ui.flat_list_item.FlatItemModel> {

  private done.webee.ui.flat_list_item.FlatItemModel flatItemModel$$0;

  public FlatItemModel$$Parcelable(done.webee.ui.flat_list_item.FlatItemModel flatItemModel$$2) {
    flatItemModel$$0 = flatItemModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(flatItemModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.ui.flat_list_item.FlatItemModel flatItemModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet seen; a seen instance is written as its key alone,
    // with no fields.
    int identity$$0 = identityMap$$0.getKey(flatItemModel$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(flatItemModel$$1));
      if (flatItemModel$$1.subItemList == null) {
        // -1 marks a null list, distinct from an empty list, which is written as 0.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(flatItemModel$$1.subItemList.size());
        for (done.webee.ui.flat_list_item.FlatSubItemModel flatSubItemModel$$0 : flatItemModel$$1.subItemList) {
          // Sub-items share the same identity map, so one repeated in the list is written in full
          // once and as a key afterwards.
          done.webee.ui.flat_list_item.FlatSubItemModel$$Parcelable.write(flatSubItemModel$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeString(flatItemModel$$1.name);
      parcel$$1.writeString(flatItemModel$$1.validTime);
      parcel$$1.writeString(flatItemModel$$1.id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public done.webee.ui.flat_list_item.FlatItemModel getParcel() {
    return flatItemModel$$0;
  }

  public static final android.os.Parcelable.Creator<FlatItemModel$$Parcelable> CREATOR = new Creator<FlatItemModel$$Parcelable>() {
    @Override
    public FlatItemModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FlatItemModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FlatItemModel$$Parcelable[] newArray(int size) {
      return new FlatItemModel$$Parcelable[size];
    }
  };

  public static done.webee.ui.flat_list_item.FlatItemModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key means this instance was already read from this parcel; the same object is
    // returned instead of reading fields.
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key is still being built, so reaching it again means a reference cycle that
      // can't be resolved.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.ui.flat_list_item.FlatItemModel) identityMap$$1.get(identity$$1);
    } else {
      // The new instance is reserved and stored before its children are read, so nested references
      // to it resolve to this object.
      int reservation$$0 = identityMap$$1.reserve();
      done.webee.ui.flat_list_item.FlatItemModel flatItemModel$$2 = new done.webee.ui.flat_list_item.FlatItemModel();
      identityMap$$1.put(reservation$$0, flatItemModel$$2);
      int size$$0 = parcel$$3.readInt();
      java.util.ArrayList<done.webee.ui.flat_list_item.FlatSubItemModel> list$$0;
      // A negative count restores a null list, overriding the empty list the constructor created;
      // 0 gives an empty list.
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<done.webee.ui.flat_list_item.FlatSubItemModel>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          done.webee.ui.flat_list_item.FlatSubItemModel flatSubItemModel$$1 = done.webee.ui.flat_list_item.FlatSubItemModel$$Parcelable.read(parcel$$3, identityMap$$1);
          list$$0.add(flatSubItemModel$$1);
        }
      }
      flatItemModel$$2.subItemList = list$$0;
      flatItemModel$$2.name = parcel$$3.readString();
      flatItemModel$$2.validTime = parcel$$3.readString();
      flatItemModel$$2.id = parcel$$3.readString();
      // Also registered under the key read from the parcel, so later references carrying that key
      // return this instance.
      identityMap$$1.put(identity$$1, flatItemModel$$2);
      return flatItemModel$$2;
    }
  }

}
