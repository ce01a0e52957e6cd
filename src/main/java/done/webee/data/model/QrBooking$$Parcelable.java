/*
 * Lets a QrBooking travel through an Android Parcel by wrapping it. writeToParcel and the CREATOR
 * each open a fresh IdentityCollection and pass it to the static write and read;
 * QrCodeData$$Parcelable also calls these with its own map when a booking sits inside it. write
 * emits an identity int and then every field in a fixed order, and read consumes that same
 * sequence. The two must change together, or every later value is read into the wrong field.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class QrBooking$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.QrBooking>
{

  private done.webee.data.model.QrBooking qrBooking;

  /**
   * Keeps the given reference as is, so getParcel hands back the same object.
   */
  public QrBooking$$Parcelable(done.webee.data.model.QrBooking booking) {
    qrBooking = booking;
  }

  @Override
  public int describeContents() {
    // No special objects such as file descriptors are written, so the flag mask is 0.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(qrBooking, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The identityMap is shared with any enclosing write, so a booking reached twice in one write is
   * stored once and later only as its id.
   */
  public static void write(done.webee.data.model.QrBooking booking, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap)
  {
    // an instance already written is stored only as a back-reference id
    int identity = identityMap.getKey(booking);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the booking and returns its new id, which read gets back as its first int.
      parcel.writeInt(identityMap.put(booking));
      parcel.writeString(booking.passportNumber);
      parcel.writeString(booking.birthday);
      // The array is length-prefixed, with -1 marking null; for example {"101","102"} writes 2,
      // then "101", then "102", and an empty array writes 0.
      if (booking.roomNumber == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(booking.roomNumber.length);
        for (String room : booking.roomNumber) {
          parcel.writeString(room);
        }
      }
      parcel.writeString(booking.gender);
      parcel.writeString(booking.checkin);
      parcel.writeString(booking.nationality);
      parcel.writeString(booking.surname);
      parcel.writeString(booking.name);
      parcel.writeString(booking.reservationNumber);
      parcel.writeString(booking.id);
      parcel.writeString(booking.checkout);
      parcel.writeString(booking.nationalIdentificationNumber);
      parcel.writeString(booking.status);
    }
  }

  /**
   * Android rebuilds the wrapper through this field when the parcel is read back.
   */
  public static final Parcelable.Creator<done.webee.data.model.QrBooking$$Parcelable> CREATOR = new Creator<done.webee.data.model.QrBooking$$Parcelable>() {


    @Override
    public done.webee.data.model.QrBooking$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.QrBooking$$Parcelable[size];
    }

    @Override
    public done.webee.data.model.QrBooking$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new done.webee.data.model.QrBooking$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

  };

  public static done.webee.data.model.QrBooking read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // a known id refers to an instance that was already read
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.data.model.QrBooking) identityMap.get(identity);
    }
    // The new instance is registered before its fields are read, so a nested reference back to
    // this id resolves to the same object.
    int reservedId = identityMap.reserve();
    done.webee.data.model.QrBooking booking = new done.webee.data.model.QrBooking();
    identityMap.put(reservedId, booking);
    booking.passportNumber = parcel.readString();
    booking.birthday = parcel.readString();
    // Any negative count restores null; 0 gives an empty array, not null, matching what write
    // emitted.
    int roomCount = parcel.readInt();
    if (roomCount < 0) {
      booking.roomNumber = null;
    } else {
      java.lang.String[] rooms = new java.lang.String[roomCount];
      for(int i=0; i<roomCount; i++) {
        rooms[i] = parcel.readString();
      }
      booking.roomNumber = rooms;
    }
    booking.gender = parcel.readString();
    booking.checkin = parcel.readString();
    booking.nationality = parcel.readString();
    booking.surname = parcel.readString();
    booking.name = parcel.readString();
    booking.reservationNumber = parcel.readString();
    booking.id = parcel.readString();
    booking.checkout = parcel.readString();
    booking.nationalIdentificationNumber = parcel.readString();
    booking.status = parcel.readString();
    // Records the booking under the id taken from the stream, so later back-references to that id
    // return this instance.
    identityMap.put(identity, booking);
    return booking;
  }

  @Override
  public done.webee.data.model.QrBooking getParcel() {
    return qrBooking;
  }
}
