/*
 * Moves a Dashboard through an Android Parcel with Parceler. The static write and read share one
 * field order: subTitle, background, the nested Module, badgeTitle, id, title, filterColor,
 * dashboardBackground. Each top-level writeToParcel or createFromParcel starts a fresh
 * IdentityCollection and threads it into Module$$Parcelable, so an instance that repeats inside
 * the parcel is written as its identity and restored as the same object.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Dashboard$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.Dashboard>
{

  private done.webee.data.model.Dashboard dashboard;

  public Dashboard$$Parcelable(done.webee.data.model.Dashboard dashboard$$2) {
    dashboard = dashboard$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(dashboard, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.Dashboard dashboard$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(dashboard$$1);
    // An identity other than -1 means this dashboard is already in the parcel, so only that int is
    // written.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(dashboard$$1));
      parcel$$0.writeString(dashboard$$1.subTitle);
      parcel$$0.writeString(dashboard$$1.background);
      // The Module is written between background and badgeTitle, and read must call
      // Module$$Parcelable.read at the same position or every later string shifts.
      Module$$Parcelable.write(dashboard$$1.module, parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(dashboard$$1.badgeTitle);
      parcel$$0.writeString(dashboard$$1.id);
      parcel$$0.writeString(dashboard$$1.title);
      parcel$$0.writeString(dashboard$$1.filterColor);
      parcel$$0.writeString(dashboard$$1.dashboardBackground);
    }
  }

  @Override
  public done.webee.data.model.Dashboard getParcel() {
    return dashboard;
  }

  public static final android.os.Parcelable.Creator<done.webee.data.model.Dashboard$$Parcelable> CREATOR = new android.os.Parcelable.Creator<done.webee.data.model.Dashboard$$Parcelable>() {
    @Override
    public done.webee.data.model.Dashboard$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new done.webee.data.model.Dashboard$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.Dashboard$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.Dashboard$$Parcelable[size];
    }
  };

  public static done.webee.data.model.Dashboard read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved identity signals a reference loop into an unfinished dashboard, and read
        // aborts.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (done.webee.data.model.Dashboard) identityMap$$1.get(identity$$1);
      }
    }
    // The bare Dashboard is registered before any field is read so the nested Module read can
    // resolve references to it, then it is stored again under the stream's identity.
    int key$$0 = identityMap$$1.reserve();
    done.webee.data.model.Dashboard dashboard$$3 = new done.webee.data.model.Dashboard();
    identityMap$$1.put(key$$0, dashboard$$3);
    dashboard$$3.subTitle = parcel$$1.readString();
    dashboard$$3.background = parcel$$1.readString();
    dashboard$$3.module = (done.webee.data.model.Module) Module$$Parcelable.read(parcel$$1, identityMap$$1);
    dashboard$$3.badgeTitle = parcel$$1.readString();
    dashboard$$3.id = parcel$$1.readString();
    dashboard$$3.title = parcel$$1.readString();
    dashboard$$3.filterColor = parcel$$1.readString();
    dashboard$$3.dashboardBackground = parcel$$1.readString();
    identityMap$$1.put(identity$$1, dashboard$$3);
    return dashboard$$3;
  }
}
