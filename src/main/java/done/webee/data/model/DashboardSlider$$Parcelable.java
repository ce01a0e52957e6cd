/*
 * Moves a DashboardSlider, which is an image string followed by a url string, through an Android
 * Parcel with Parceler. writeToParcel and CREATOR start a new IdentityCollection and call the
 * static write and read. Those methods take the collection as a parameter, so a caller can share
 * it across nested objects.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class DashboardSlider$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.DashboardSlider>
{

  private done.webee.data.model.DashboardSlider dashboardSlider;

  public DashboardSlider$$Parcelable(done.webee.data.model.DashboardSlider dashboardSlider$$2) {
    dashboardSlider = dashboardSlider$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(dashboardSlider, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.DashboardSlider dashboardSlider$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(dashboardSlider$$1);
    // A slider already written into this parcel is emitted as its identity int only.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(dashboardSlider$$1));
      // image goes before url, and read takes them back in that same order.
      parcel$$0.writeString(dashboardSlider$$1.image);
      parcel$$0.writeString(dashboardSlider$$1.url);
    }
  }

  @Override
  public done.webee.data.model.DashboardSlider getParcel() {
    return dashboardSlider;
  }

  public static final android.os.Parcelable.Creator<done.webee.data.model.DashboardSlider$$Parcelable> CREATOR = new android.os.Parcelable.Creator<done.webee.data.model.DashboardSlider$$Parcelable>() {
    @Override
    public done.webee.data.model.DashboardSlider$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new done.webee.data.model.DashboardSlider$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.DashboardSlider$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.DashboardSlider$$Parcelable[size];
    }
  };

  public static done.webee.data.model.DashboardSlider read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity means the stream loops back into a slider that is still being read, so
      // read throws.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (done.webee.data.model.DashboardSlider) identityMap$$1.get(identity$$1);
      }
    }
    // The slider is registered under a reserved key before its fields are read, then stored again
    // under the identity read from the stream.
    int key$$0 = identityMap$$1.reserve();
    done.webee.data.model.DashboardSlider dashboardSlider$$3 = new done.webee.data.model.DashboardSlider();
    identityMap$$1.put(key$$0, dashboardSlider$$3);
    dashboardSlider$$3.image = parcel$$1.readString();
    dashboardSlider$$3.url = parcel$$1.readString();
    identityMap$$1.put(identity$$1, dashboardSlider$$3);
    return dashboardSlider$$3;
  }
}
