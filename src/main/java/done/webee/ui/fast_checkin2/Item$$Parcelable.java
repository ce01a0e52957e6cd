/*
 * Writes an Item to an Android Parcel and reads it back, wrapping it so it can travel in intents
 * and bundles. Each Item is recorded in an IdentityCollection. Writing an item that was already
 * written emits only its identity number, and reading that number returns the instance built
 * earlier, so shared references survive the round trip. A new Item's fields are written in a fixed
 * sequence and read back in exactly the same sequence, so adding, removing or reordering a field
 * means changing write and read together. The private itemCode is reached through InjectionUtil
 * reflection instead of its accessors.
 */
package done.webee.ui.fast_checkin2;

public class Item$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<done.webee.ui.fast_checkin2.Item>
{

  private done.webee.ui.fast_checkin2.Item item;

  public Item$$Parcelable(done.webee.ui.fast_checkin2.Item item)
  {
    this.item = item;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(item, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * An identity of -1 means the item has not been written yet. Otherwise only the number is
   * written and the fields are not repeated.
   */
  public static void write(done.webee.ui.fast_checkin2.Item item, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(item));
    // Booleans travel as ints, 1 for true and 0 for false.
    parcel.writeInt(item.isRequired ? 1 : 0);
    parcel.writeString(item.minDate);
    parcel.writeString(item.data);
    parcel.writeInt(org.parceler.InjectionUtil.getField(Integer.TYPE, done.webee.ui.fast_checkin2.Item.class, item, "itemCode").intValue());
    parcel.writeString(item.link);
    parcel.writeString(item.rule);
    parcel.writeString(item.type);
    parcel.writeString(item.maxCount);
    parcel.writeString(item.uri);
    parcel.writeString(item.emptyMessage);
    parcel.writeString(item.keyboardType);
    parcel.writeString(item.maxDate);
    parcel.writeString(item.tag);
    parcel.writeString(item.placeholder);
  }

  @Override
  public done.webee.ui.fast_checkin2.Item getParcel() {
    return item;
  }

  @SuppressWarnings("unchecked")
  public static final android.os.Parcelable.Creator<Item$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Item$$Parcelable>() {


    public Item$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Item$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    public Item$$Parcelable[] newArray(int size) {
      return new Item$$Parcelable[size];
    }
  };

  public static done.webee.ui.fast_checkin2.Item read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    done.webee.ui.fast_checkin2.Item item;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity means the instance is still being built, which read treats as a
      // reference loop and rejects.
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.ui.fast_checkin2.Item) identityMap.get(identity);
    }
    item = new done.webee.ui.fast_checkin2.Item();
    // The new instance is registered under a reserved key before its fields are read, and at the
    // end it is also stored under the identity read from the parcel.
    int key = identityMap.reserve();
    identityMap.put(key, item);
    // Any int other than 1 reads back as false.
    item.isRequired = parcel.readInt() == 1;
    item.minDate = parcel.readString();
    item.data = parcel.readString();
    org.parceler.InjectionUtil.setField(done.webee.ui.fast_checkin2.Item.class, item, "itemCode", Integer.valueOf(parcel.readInt()));
    item.link = parcel.readString();
    item.rule = parcel.readString();
    item.type = parcel.readString();
    item.maxCount = parcel.readString();
    item.uri = parcel.readString();
    item.emptyMessage = parcel.readString();
    item.keyboardType = parcel.readString();
    item.maxDate = parcel.readString();
    item.tag = parcel.readString();
    item.placeholder = parcel.readString();
    identityMap.put(identity, item);
    return item;
  }

}
