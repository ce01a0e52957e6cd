/*
 * Copies a SocialMedia to and from an Android Parcel for Parceler. Each top-level write or read
 * uses a new IdentityCollection, so repeated references within one parcel are written once and
 * restored as the same instance. The write and read methods must keep the same field order:
 * identity, surveyRating, link, icon, type.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class SocialMedia$$Parcelable
    implements Parcelable, ParcelWrapper<SocialMedia> {

  private SocialMedia socialMedia$$0;

  public SocialMedia$$Parcelable(SocialMedia socialMedia$$01) {
    socialMedia$$0 = socialMedia$$01;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(socialMedia$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Static so that parent writers can call it with their shared identityMap, which keeps identity
   * numbers consistent across the whole object graph.
   */
  public static void write(SocialMedia socialMedia, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(socialMedia);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(socialMedia));
      // A Parcel here carries the boolean as an int, 1 for true and 0 for false.
      parcel.writeInt(socialMedia.surveyRating ? 1 : 0);
      parcel.writeString(socialMedia.link);
      parcel.writeString(socialMedia.icon);
      parcel.writeString(socialMedia.type);
    }
  }

  public static final Creator<SocialMedia$$Parcelable> CREATOR = new Creator<SocialMedia$$Parcelable>() {
    @Override
    public SocialMedia$$Parcelable createFromParcel(Parcel parcel) {
      return new SocialMedia$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SocialMedia$$Parcelable[] newArray(int size) {
      return new SocialMedia$$Parcelable[size];
    }
  };

  public static SocialMedia read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SocialMedia) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    SocialMedia socialMedia = new SocialMedia();
    identityMap.put(key, socialMedia);
    // Only the value 1 maps to true, so any other int read here, including 0, gives false.
    socialMedia.surveyRating = parcel.readInt() == 1;
    socialMedia.link = parcel.readString();
    socialMedia.icon = parcel.readString();
    socialMedia.type = parcel.readString();
    // Records the finished object under its parcel identity, so later references in the same read
    // return this instance.
    identityMap.put(identity, socialMedia);
    return socialMedia;
  }

  @Override
  public SocialMedia getParcel() {
    return socialMedia$$0;
  }
}
