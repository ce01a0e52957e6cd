/*
 * Carries a QrCodeData through an Android Parcel the same way as the booking wrapper. write emits
 * an identity int, then the nested booking inline through QrBooking$$Parcelable using the same
 * identity map, then the phone number, user id and flag. read must take them in exactly that
 * order. Passing one map through both levels keeps object sharing consistent across the whole QR
 * payload.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class QrCodeData$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.QrCodeData>
{

  private done.webee.data.model.QrCodeData qrCodeData;

  public QrCodeData$$Parcelable(done.webee.data.model.QrCodeData data) {
    qrCodeData = data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new IdentityCollection per top-level call means ids only refer back within this one parcel
    // write.
    write(qrCodeData, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(done.webee.data.model.QrCodeData data, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap)
  {
    // an instance already written is stored only as a back-reference id
    int identity = identityMap.getKey(data);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(data));
      // Writing the booking here, before the strings, fixes its place in the stream; read at 242
      // expects it at the same point.
      done.webee.data.model.QrBooking$$Parcelable.write(data.booking, parcel, flags, identityMap);
      parcel.writeString(data.phoneNumber);
      parcel.writeString(data.cognitoUserId);
      // The boolean goes out as 1 or 0, since the value is written as an int.
      parcel.writeInt(data.isUserExist ? 1 : 0);
    }
  }

  public static final Parcelable.Creator<done.webee.data.model.QrCodeData$$Parcelable> CREATOR = new Creator<done.webee.data.model.QrCodeData$$Parcelable>() {


    @Override
    public done.webee.data.model.QrCodeData$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.QrCodeData$$Parcelable[size];
    }

    @Override
    public done.webee.data.model.QrCodeData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Reads with a fresh map, mirroring writeToParcel, then wraps the result.
      return new done.webee.data.model.QrCodeData$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

  };

  public static done.webee.data.model.QrCodeData read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // a known id refers to an instance that was already read
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.data.model.QrCodeData) identityMap.get(identity);
    }
    int reservedId = identityMap.reserve();
    done.webee.data.model.QrCodeData data = new done.webee.data.model.QrCodeData();
    // Registered before the nested booking read, so a back-reference during that read finds this
    // object.
    identityMap.put(reservedId, data);
    data.booking = done.webee.data.model.QrBooking$$Parcelable.read(parcel, identityMap);
    data.phoneNumber = parcel.readString();
    data.cognitoUserId = parcel.readString();
    // Only 1 reads as true; any other int gives false.
    data.isUserExist = parcel.readInt() == 1;
    identityMap.put(identity, data);
    return data;
  }

  @Override
  public done.webee.data.model.QrCodeData getParcel() {
    return qrCodeData;
  }
}
