/*
 * Wraps a PromotionData so it can travel in a Parcel, writing and reading its nine fields in one
 * fixed order. An IdentityCollection tracks the instances already handled, so an object met twice
 * in the same pass is stored once and afterwards only by its integer key, and reading restores the
 * shared reference. Any change to the fields must update write and read together in the same
 * order, or later fields would be read from the wrong slots.
 */
package done.webee.ui.promotion;

import android.os.Parcelable;

public class PromotionData$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<done.webee.ui.promotion.PromotionData>
{

  private done.webee.ui.promotion.PromotionData promotionData;

  public PromotionData$$Parcelable(done.webee.ui.promotion.PromotionData data) {
    promotionData = data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(promotionData, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The key is written first: -1 from getKey means the instance is new, so it is registered and
   * its fields follow; otherwise only the existing key is written.
   */
  public static void write(done.webee.ui.promotion.PromotionData data, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(data);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(data));
      parcel.writeString(data.image);
      parcel.writeString(data.dashboardItemId);
      parcel.writeString(data.subtitle);
      parcel.writeString(data.hotelId);
      // The boolean is stored as 1 or 0 and is read back as true only for 1.
      parcel.writeInt(data.isActive ? 1 : 0);
      parcel.writeString(data.title);
      parcel.writeString(data.parameters);
      parcel.writeString(data.url);
      parcel.writeString(data.direction);
    }
  }

  public static final android.os.Parcelable.Creator<done.webee.ui.promotion.PromotionData$$Parcelable> CREATOR = new Creator<done.webee.ui.promotion.PromotionData$$Parcelable>() {


    @Override
    public done.webee.ui.promotion.PromotionData$$Parcelable createFromParcel(
        android.os.Parcel parcel) {
      return new done.webee.ui.promotion.PromotionData$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public done.webee.ui.promotion.PromotionData$$Parcelable[] newArray(int size) {
      return new done.webee.ui.promotion.PromotionData$$Parcelable[size];
    }
  };

  public static done.webee.ui.promotion.PromotionData read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before returns the instance already built; a key that is reserved but not yet
    // filled means an object refers back to one still being built, and reading stops with an
    // exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.ui.promotion.PromotionData) identityMap.get(identity);
    }
    // The empty instance is registered under a reserved key before its fields are read, then
    // stored under the key from the parcel so that later references to that key resolve to it.
    int key = identityMap.reserve();
    done.webee.ui.promotion.PromotionData data = new done.webee.ui.promotion.PromotionData();
    identityMap.put(key, data);
    data.image = parcel.readString();
    data.dashboardItemId = parcel.readString();
    data.subtitle = parcel.readString();
    data.hotelId = parcel.readString();
    data.isActive = parcel.readInt() == 1;
    data.title = parcel.readString();
    data.parameters = parcel.readString();
    data.url = parcel.readString();
    data.direction = parcel.readString();
    identityMap.put(identity, data);
    return data;
  }

  @Override
  public done.webee.ui.promotion.PromotionData getParcel() {
    return promotionData;
  }

}
