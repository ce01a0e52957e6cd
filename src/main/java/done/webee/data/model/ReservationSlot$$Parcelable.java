/*
 * Moves a ReservationSlot through an Android Parcel. write emits an identity int, then all twelve
 * fields in a fixed order, with booleans as 1 or 0 and quota as a raw int. read consumes the same
 * order and assigns each value back. Both sides must list the fields identically, because a parcel
 * holds only values and no field names. Each top-level call uses a fresh IdentityCollection, so
 * repeated references are only shared within one parcel.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReservationSlot$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.ReservationSlot>
{

  private done.webee.data.model.ReservationSlot reservationSlot;

  public ReservationSlot$$Parcelable(done.webee.data.model.ReservationSlot slot) {
    reservationSlot = slot;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(reservationSlot, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Takes the identity map from the caller, so a slot nested in another parceled object shares
   * that object's identities.
   */
  public static void write(done.webee.data.model.ReservationSlot slot, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap)
  {
    // an instance already written is stored only as a back-reference id
    int identity = identityMap.getKey(slot);
    // Seen before in this write: only the back-reference id is stored.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(slot));
      parcel.writeString(slot.date);
      // isAllDay is written as the second value and isReservable as the last; read at 592 and 602
      // must keep those positions.
      parcel.writeInt(slot.isAllDay ? 1 : 0);
      parcel.writeString(slot.opensAtTimestamp);
      parcel.writeString(slot.availableSeats);
      // quota is a plain int, unlike the String-typed seat and time fields around it.
      parcel.writeInt(slot.quota);
      parcel.writeString(slot.dateString);
      parcel.writeString(slot.opensAt);
      parcel.writeString(slot.closesAtTimestamp);
      parcel.writeString(slot.id);
      parcel.writeString(slot.title);
      parcel.writeString(slot.closesAt);
      parcel.writeInt(slot.isReservable ? 1 : 0);
    }
  }

  public static final Parcelable.Creator<done.webee.data.model.ReservationSlot$$Parcelable> CREATOR = new Creator<done.webee.data.model.ReservationSlot$$Parcelable>() {


    @Override
    public done.webee.data.model.ReservationSlot$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.ReservationSlot$$Parcelable[size];
    }

    @Override
    public done.webee.data.model.ReservationSlot$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // createFromParcel reads with a fresh map and wraps the rebuilt slot.
      return new done.webee.data.model.ReservationSlot$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

  };

  public static done.webee.data.model.ReservationSlot read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // a known id refers to an instance that was already read
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.data.model.ReservationSlot) identityMap.get(identity);
    }
    int reservedId = identityMap.reserve();
    done.webee.data.model.ReservationSlot slot = new done.webee.data.model.ReservationSlot();
    // Registered before its fields are read, so the id already points at this slot.
    identityMap.put(reservedId, slot);
    slot.date = parcel.readString();
    // Only 1 reads as true; any other int gives false.
    slot.isAllDay = parcel.readInt() == 1;
    slot.opensAtTimestamp = parcel.readString();
    slot.availableSeats = parcel.readString();
    slot.quota = parcel.readInt();
    slot.dateString = parcel.readString();
    slot.opensAt = parcel.readString();
    slot.closesAtTimestamp = parcel.readString();
    slot.id = parcel.readString();
    slot.title = parcel.readString();
    slot.closesAt = parcel.readString();
    slot.isReservable = parcel.readInt() == 1;
    // Files the finished slot under the stream's id, which later back-references use.
    identityMap.put(identity, slot);
    return slot;
  }

  @Override
  public done.webee.data.model.ReservationSlot getParcel() {
    return reservationSlot;
  }
}
