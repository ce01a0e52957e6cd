/*
 * Moves a CustomPage through an Android Parcel with Parceler. The static write and read must walk
 * the fields in one order: subTitle, ActionButton, description, header, id, video, title, then the
 * gallery strings. writeToParcel and CREATOR each start a new IdentityCollection, which is shared
 * with ActionButton$$Parcelable for the nested button, so repeated instances become identity
 * references.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class CustomPage$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.CustomPage>
{

  private done.webee.data.model.CustomPage customPage;

  public CustomPage$$Parcelable(done.webee.data.model.CustomPage customPage$$2) {
    customPage = customPage$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(customPage, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.CustomPage customPage$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(customPage$$1);
    // If the page was already written into this parcel, only its identity goes out, and read
    // returns the instance it built the first time.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(customPage$$1));
      parcel$$0.writeString(customPage$$1.subTitle);
      // The ActionButton is written inline in the middle of the fields, so read has to call
      // ActionButton$$Parcelable.read at exactly the same point.
      ActionButton$$Parcelable.write(customPage$$1.actionButton, parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(customPage$$1.description);
      parcel$$0.writeString(customPage$$1.header);
      parcel$$0.writeString(customPage$$1.id);
      parcel$$0.writeString(customPage$$1.video);
      parcel$$0.writeString(customPage$$1.title);
      // The gallery uses a count prefix, with -1 meaning null. For example, two URLs write 2 and
      // then both strings, and an empty list writes 0.
      if (customPage$$1.gallery == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(customPage$$1.gallery.size());
        for (String s : customPage$$1.gallery) {
          parcel$$0.writeString(s);
        }
      }
    }
  }

  @Override
  public done.webee.data.model.CustomPage getParcel() {
    return customPage;
  }

  public static final android.os.Parcelable.Creator<done.webee.data.model.CustomPage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<done.webee.data.model.CustomPage$$Parcelable>() {
    @Override
    public done.webee.data.model.CustomPage$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new done.webee.data.model.CustomPage$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.CustomPage$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.CustomPage$$Parcelable[size];
    }
  };

  public static done.webee.data.model.CustomPage read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity here means a loop back into a page that is still being read, and read
      // refuses to continue.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (done.webee.data.model.CustomPage) identityMap$$1.get(identity$$1);
      }
    }
    // The empty page is registered under a reserved key before the nested ActionButton read, then
    // stored again under the stream's identity once every field is filled.
    int key$$0 = identityMap$$1.reserve();
    done.webee.data.model.CustomPage customPage$$3 = new done.webee.data.model.CustomPage();
    identityMap$$1.put(key$$0, customPage$$3);
    customPage$$3.subTitle = parcel$$1.readString();
    customPage$$3.actionButton = (done.webee.data.model.ActionButton) ActionButton$$Parcelable.read(parcel$$1, identityMap$$1);
    customPage$$3.description = parcel$$1.readString();
    customPage$$3.header = parcel$$1.readString();
    customPage$$3.id = parcel$$1.readString();
    customPage$$3.video = parcel$$1.readString();
    customPage$$3.title = parcel$$1.readString();
    java.util.ArrayList<String> list$$1;
    int int$$3 = parcel$$1.readInt();
    // A negative count restores a null gallery, and zero gives an empty list.
    if (int$$3 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<String>(int$$3);
      for (int int$$4 = 0;
           int$$4 < int$$3;
           int$$4++)
      {
        String string$$0 = parcel$$1.readString();
        list$$1.add(string$$0);
      }
    }
    customPage$$3.gallery = list$$1;
    identityMap$$1.put(identity$$1, customPage$$3);
    return customPage$$3;
  }
}
