/*
 * Wraps a HorizontalModel so it can travel in an Android Parcel, writing and reading its five
 * strings in one fixed order. The static write and read are also called by
 * VerticalModel$$Parcelable, which passes one IdentityCollection across a whole object graph. An
 * instance met a second time is therefore written only as its identity number.
 */
package done.webee.ui.hover;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class HorizontalModel$$Parcelable implements Parcelable, ParcelWrapper<HorizontalModel> {
  private HorizontalModel horizontalModel;

  public static final Parcelable.Creator<HorizontalModel$$Parcelable> CREATOR = new Parcelable.Creator<HorizontalModel$$Parcelable>() {
    @Override
    public HorizontalModel$$Parcelable createFromParcel(Parcel parcel) {
      return new HorizontalModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public HorizontalModel$$Parcelable[] newArray(int size) {
      return new HorizontalModel$$Parcelable[size];
    }
  };

  public HorizontalModel$$Parcelable(HorizontalModel model) {
    this.horizontalModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(horizontalModel, parcel, flags, new IdentityCollection());
  }

  public static void write(final HorizontalModel model, final Parcel parcel,
      int flags, IdentityCollection identityMap) {
    // getKey returns -1 for a model not yet written. A known model gets only its identity written,
    // and read resolves that identity from its cache.
    int identity = identityMap.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(model));
      // This order must match read exactly: duration, price, name, description, photo.
      parcel.writeString(model.duration);
      parcel.writeString(model.price);
      parcel.writeString(model.name);
      parcel.writeString(model.description);
      parcel.writeString(model.photo);
    }
  }

  public static HorizontalModel read(final Parcel parcel, IdentityCollection identityCache) {
    int id = parcel.readInt();
    if (identityCache.containsKey(id)) {
      // An id that is only reserved, not yet filled, points back to an object still being built,
      // so reading stops with an exception.
      if (identityCache.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HorizontalModel) identityCache.get(id);
    }
    // The new model is registered under a reserved slot before its fields are read, then under the
    // written id, so later references to that id return this same instance.
    int assignedIdentity = identityCache.reserve();
    final HorizontalModel model = new HorizontalModel();
    identityCache.put(assignedIdentity, model);
    model.duration = parcel.readString();
    model.price = parcel.readString();
    model.name = parcel.readString();
    model.description = parcel.readString();
    model.photo = parcel.readString();
    identityCache.put(id, model);
    return model;
  }

  @Override
  public HorizontalModel getParcel() {
    return horizontalModel;
  }
}
