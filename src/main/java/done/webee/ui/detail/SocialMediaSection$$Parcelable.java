/*
 * Wraps a SocialMediaSection so it can pass through a Parcel and be rebuilt on the other side.
 * write records each object in an IdentityCollection, and for an object it has seen before it
 * writes only the key, so repeated references come back as one instance. Each record is laid out
 * as key, list size or -1 for null, each SocialMedia record, header title, header subtitle. read
 * must consume fields in exactly that order. createFromParcel starts a fresh identity map for each
 * parcel.
 */
package done.webee.ui.detail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.data.model.SocialMedia;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class SocialMediaSection$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.ui.detail.SocialMediaSection> {

  private done.webee.ui.detail.SocialMediaSection socialMediaSection$$0;

  public SocialMediaSection$$Parcelable(done.webee.ui.detail.SocialMediaSection socialMediaSection$$2) {
    socialMediaSection$$0 = socialMediaSection$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    done.webee.ui.detail.SocialMediaSection$$Parcelable.write(socialMediaSection$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.ui.detail.SocialMediaSection socialMediaSection$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this section hasn't been written yet in this pass.
    int identity$$0 = identityMap$$0.getKey((Object) socialMediaSection$$1);
    if (identity$$0 != -1) {
      // Back-reference only: no fields follow, and read resolves the key from its map.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the new key and returns it; the key is written before the fields, so nested
      // references to this section can point back to it.
      parcel$$1.writeInt(identityMap$$0.put((Object) socialMediaSection$$1));
      if (socialMediaSection$$1.socialMediaList == null) {
        // -1 marks a null list, which is distinct from an empty list written as size 0; a list
        // with two entries writes 2 and then two SocialMedia records.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(socialMediaSection$$1.socialMediaList.size());
        Iterator iterator$$0 = socialMediaSection$$1.socialMediaList.iterator();
        while (iterator$$0.hasNext()) {
          // Items share the identity map, so a SocialMedia that appears twice is written in full
          // only once.
          done.webee.data.model.SocialMedia$$Parcelable
              .write((done.webee.data.model.SocialMedia) iterator$$0.next(), parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(socialMediaSection$$1.headerTitle);
      parcel$$1.writeString(socialMediaSection$$1.headerSubTitle);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public done.webee.ui.detail.SocialMediaSection getParcel() {
    return socialMediaSection$$0;
  }

  public static final Parcelable.Creator<SocialMediaSection$$Parcelable> CREATOR = new Creator<SocialMediaSection$$Parcelable>() {
    @Override
    public SocialMediaSection$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new SocialMediaSection$$Parcelable(done.webee.ui.detail.SocialMediaSection$$Parcelable
          .read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public SocialMediaSection$$Parcelable[] newArray(int size) {
      return new SocialMediaSection$$Parcelable[size];
    }
  };

  public static done.webee.ui.detail.SocialMediaSection read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key means this instance was already read from this parcel, so it is reused.
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still reserved cannot be resolved to an instance, so reading stops with an
      // exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.ui.detail.SocialMediaSection) identityMap$$1.get(identity$$1);
    }
    // The instance is created and registered under a reserved key before its fields are read, so
    // nested records that point back to it resolve to this object.
    int key$$0 = identityMap$$1.reserve();
    done.webee.ui.detail.SocialMediaSection socialMediaSection$$3 = new done.webee.ui.detail.SocialMediaSection();
    identityMap$$1.put(key$$0, socialMediaSection$$3);
    int int$$0 = parcel$$3.readInt();
    ArrayList<SocialMedia> list$$0;
    // A negative size restores a null list; otherwise the list is presized to the count.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<SocialMedia>(int$$0);
      int int$$1 = 0;
      for (; int$$1 < int$$0; int$$1++)
        list$$0.add(done.webee.data.model.SocialMedia$$Parcelable
            .read(parcel$$3, identityMap$$1));
    }
    socialMediaSection$$3.socialMediaList = list$$0;
    socialMediaSection$$3.headerTitle = parcel$$3.readString();
    socialMediaSection$$3.headerSubTitle = parcel$$3.readString();
    // Also stored under the key read from the parcel, which later back-references use.
    identityMap$$1.put(identity$$1, socialMediaSection$$3);
    return socialMediaSection$$3;
  }

}
