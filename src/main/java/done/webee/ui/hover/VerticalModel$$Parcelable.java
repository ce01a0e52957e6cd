/*
 * Wraps a VerticalModel for transport in an Android Parcel. write emits an identity int, then
 * stops if the model was already written. Otherwise it writes the horizontal list, name,
 * description, validTime and isActive, and read follows the same order. Nested items go through
 * HorizontalModel$$Parcelable with the same IdentityCollection, so an item shared between lists is
 * written once and restored as one instance.
 */
package done.webee.ui.hover;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class VerticalModel$$Parcelable implements Parcelable, ParcelWrapper<VerticalModel> {
  private VerticalModel verticalModel;

  public static final Parcelable.Creator<VerticalModel$$Parcelable> CREATOR = new Parcelable.Creator<VerticalModel$$Parcelable>() {
    @Override
    public VerticalModel$$Parcelable createFromParcel(Parcel parcel) {
      return new VerticalModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public VerticalModel$$Parcelable[] newArray(int size) {
      return new VerticalModel$$Parcelable[size];
    }
  };

  public VerticalModel$$Parcelable(VerticalModel model) {
    this.verticalModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(verticalModel, parcel, flags, new IdentityCollection());
  }

  public static void write(final VerticalModel model, final Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int identity = identityMap.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(model));
      List<HorizontalModel> list = model.horizontalModelList;
      // A null list is encoded as count -1, distinct from an empty list's 0, and read restores it
      // as null rather than as an empty list.
      if (list == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.horizontalModelList.size());
        for (HorizontalModel horizontalModel : model.horizontalModelList) {
          HorizontalModel$$Parcelable.write(horizontalModel, parcel, flags, identityMap);
        }
      }
      parcel.writeString(model.name);
      parcel.writeString(model.description);
      parcel.writeString(model.validTime);
      // isActive is stored as an int, 1 or 0; read treats only 1 as true.
      parcel.writeInt(model.isActive ? 1 : 0);
    }
  }

  public static VerticalModel read(final Parcel parcel, IdentityCollection identityCache) {
    int id = parcel.readInt();
    if (identityCache.containsKey(id)) {
      if (identityCache.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (VerticalModel) identityCache.get(id);
    }
    // The new model sits under a reserved id while its nested items are read. It is stored under
    // the written id only after every field is set.
    int assignedIdentity = identityCache.reserve();
    final VerticalModel model = new VerticalModel();
    identityCache.put(assignedIdentity, model);
    ArrayList<HorizontalModel> arrayList;
    int count = parcel.readInt();
    if (count < 0) {
      arrayList = null;
    } else {
      // count sizes the list up front, e.g. a count of 3 reads exactly three HorizontalModel
      // entries.
      arrayList = new ArrayList<HorizontalModel>(count);
      for (int i = 0; i<count; i++) {
        arrayList.add((HorizontalModel) HorizontalModel$$Parcelable.read(parcel, identityCache));
      }
    }
    model.horizontalModelList = arrayList;
    model.name = parcel.readString();
    model.description = parcel.readString();
    model.validTime = parcel.readString();
    int value = parcel.readInt();
    model.isActive = value == 1;
    identityCache.put(id, model);
    return model;
  }

  @Override
  public VerticalModel getParcel() {
    return verticalModel;
  }
}
