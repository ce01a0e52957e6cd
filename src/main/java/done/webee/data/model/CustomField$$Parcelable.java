/*
 * Moves a CustomField through an Android Parcel with Parceler. writeToParcel and CREATOR each
 * create a fresh IdentityCollection and delegate to the static write and read, which must share
 * one field order: name, the Option list, badgeTitle, id, type, value, maxCount. Options are
 * written by Option$$Parcelable with the same collection, so an Option that appears twice is
 * stored once and read back as a single shared instance.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class CustomField$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.CustomField>
{

  private done.webee.data.model.CustomField customField;

  public CustomField$$Parcelable(done.webee.data.model.CustomField customField$$2) {
    customField = customField$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(customField, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.CustomField customField$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // When getKey returns -1, this instance has not yet been written into this parcel.
    int identity$$0 = identityMap$$0.getKey(customField$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(customField$$1));
      parcel$$0.writeString(customField$$1.name);
      // -1 stands for a null options list. A list of three Options writes 3 and then three Option
      // records, and each record may be only an identity if that Option was already written.
      if (customField$$1.options == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(customField$$1.options.size());
        for (done.webee.data.model.Option option : customField$$1.options) {
          Option$$Parcelable.write(option, parcel$$0, flags, identityMap$$0);
        }
      }
      parcel$$0.writeString(customField$$1.badgeTitle);
      parcel$$0.writeString(customField$$1.id);
      parcel$$0.writeString(customField$$1.type);
      parcel$$0.writeString(customField$$1.value);
      parcel$$0.writeString(customField$$1.maxCount);
    }
  }

  @Override
  public done.webee.data.model.CustomField getParcel() {
    return customField;
  }

  public static final android.os.Parcelable.Creator<done.webee.data.model.CustomField$$Parcelable> CREATOR = new android.os.Parcelable.Creator<done.webee.data.model.CustomField$$Parcelable>() {
    @Override
    public done.webee.data.model.CustomField$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new done.webee.data.model.CustomField$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.CustomField$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.CustomField$$Parcelable[size];
    }
  };

  public static done.webee.data.model.CustomField read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity seen again means the stream refers back to a CustomField that is still
      // being read, so read stops with ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (done.webee.data.model.CustomField) identityMap$$1.get(identity$$1);
      }
    }
    // The bare instance is registered first so that nested Option reads have consistent identity
    // bookkeeping. The second put under identity$$1 maps the stream's own key to this instance.
    int key$$0 = identityMap$$1.reserve();
    done.webee.data.model.CustomField customField$$3 = new done.webee.data.model.CustomField();
    identityMap$$1.put(key$$0, customField$$3);
    customField$$3.name = parcel$$1.readString();
    java.util.ArrayList<done.webee.data.model.Option> list$$1;
    int int$$3 = parcel$$1.readInt();
    // A negative count restores null, so both null and empty lists come through the round trip
    // unchanged.
    if (int$$3 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<done.webee.data.model.Option>(int$$3);
      for (int int$$4 = 0;
           int$$4 < int$$3;
           int$$4++)
      {
        done.webee.data.model.Option option$$2 = (done.webee.data.model.Option) Option$$Parcelable.read(parcel$$1, identityMap$$1);
        list$$1.add(option$$2);
      }
    }
    customField$$3.options = list$$1;
    customField$$3.badgeTitle = parcel$$1.readString();
    customField$$3.id = parcel$$1.readString();
    customField$$3.type = parcel$$1.readString();
    customField$$3.value = parcel$$1.readString();
    // maxCount is carried as a string in both directions, and no numeric parsing happens here.
    customField$$3.maxCount = parcel$$1.readString();
    identityMap$$1.put(identity$$1, customField$$3);
    return customField$$3;
  }
}
