/*
 * Writes an ElektraParams to an Android Parcel and reads it back, storing every field as an int in
 * a fixed order. Both write and read first handle an identity id through a shared
 * IdentityCollection: an instance already seen in the same parcel is stored as its id only, and
 * read returns the already built object for that id. The order of the field writes in write must
 * match the order of the reads in read exactly, or values land in the wrong fields.
 */
package done.webee.ui.elektra;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ElektraParams$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.ui.elektra.ElektraParams>
{

  private done.webee.ui.elektra.ElektraParams elektraParams;

  /**
   * Every createFromParcel call starts a new IdentityCollection, so identity ids are only resolved
   * within one parcel.
   */
  public static final Parcelable.Creator<ElektraParams$$Parcelable> CREATOR = new Creator<ElektraParams$$Parcelable>() {
    @Override
    public ElektraParams$$Parcelable createFromParcel(Parcel parcel) {
      return new ElektraParams$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ElektraParams$$Parcelable[] newArray(int size) {
      return new ElektraParams$$Parcelable[size];
    }
  };

  public ElektraParams$$Parcelable(done.webee.ui.elektra.ElektraParams params) {
    elektraParams = params;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(elektraParams, parcel, flags, new IdentityCollection());
  }

  public static void write(done.webee.ui.elektra.ElektraParams params, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written in this parcel.
    int identity = identityMap.getKey(params);
    if (identity != -1) {
      // Already written earlier in this parcel: only its id is stored
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(params));
      // Booleans are stored as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(params.signatureImageRequired ? 1 : 0);
      parcel.writeInt(params.minDaysToCheckIn);
      parcel.writeInt(params.nationalityRequired ? 1 : 0);
      parcel.writeInt(params.documentExpireDateRequired ? 1 : 0);
      parcel.writeInt(params.genderRequired ? 1 : 0);
      parcel.writeInt(params.documentImageNotRequired ? 1 : 0);
      parcel.writeInt(params.birthDateRequired ? 1 : 0);
      parcel.writeInt(params.documentIssueDateRequired ? 1 : 0);
      parcel.writeInt(params.birthPlaceRequired ? 1 : 0);
    }
  }

  /**
   * The first int is the identity id, and the nine fields then follow in this order: signature,
   * minimum days, nationality, expiry date, gender, skip image, birth date, issue date, birth
   * place.
   */
  public static done.webee.ui.elektra.ElektraParams read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved id belongs to an object that is still being read, so meeting it again means a
      // reference cycle that cannot be resolved here.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((done.webee.ui.elektra.ElektraParams) identityMap.get(identity));
    } else {
      // Reserve an id before reading the fields so that nested references can be resolved
      int reservedIdentity = identityMap.reserve();
      done.webee.ui.elektra.ElektraParams params = new done.webee.ui.elektra.ElektraParams ();
      identityMap.put(reservedIdentity, params);
      params.signatureImageRequired = parcel.readInt() == 1;
      params.minDaysToCheckIn = parcel.readInt();
      params.nationalityRequired = parcel.readInt() == 1;
      params.documentExpireDateRequired = parcel.readInt() == 1;
      params.genderRequired = parcel.readInt() == 1;
      params.documentImageNotRequired = parcel.readInt() == 1;
      params.birthDateRequired = parcel.readInt() == 1;
      params.documentIssueDateRequired = parcel.readInt() == 1;
      params.birthPlaceRequired = parcel.readInt() == 1;
      // Registering the object under the id read from the parcel lets later entries that carry
      // only this id resolve to the same object.
      identityMap.put(identity, params);
      return params;
    }
  }

  @Override
  public done.webee.ui.elektra.ElektraParams getParcel() {
    return elektraParams;
  }

}
