/*
 * Moves a Contact through an Android Parcel with Parceler. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and call the static write and read, which must stay in step field by
 * field. The order is supportEmail, Address, headerSubtitle, the SocialMedia list, the phone
 * number list, webSiteUrl, email, headerTitle. Nested Address and SocialMedia objects go through
 * their own wrappers using the same collection, so any instance that repeats is encoded as its
 * identity alone.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Contact$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.Contact>
{

  private done.webee.data.model.Contact contact;

  public Contact$$Parcelable(done.webee.data.model.Contact contact$$2) {
    contact = contact$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(contact, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.Contact contact$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(contact$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(contact$$1));
      parcel$$0.writeString(contact$$1.supportEmail);
      // Address shares identityMap$$0, so an Address already written elsewhere in this parcel is
      // emitted only as its identity.
      Address$$Parcelable.write(contact$$1.address, parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(contact$$1.headerSubtitle);
      // A list is written as a length prefix followed by its items, with -1 marking null so that
      // read can tell a null list from an empty one. For example, null writes -1, an empty list
      // writes 0, and two SocialMedia entries write 2 followed by each entry.
      if (contact$$1.socialMedias == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(contact$$1.socialMedias.size());
        for (done.webee.data.model.SocialMedia socialMedia : contact$$1.socialMedias) {
          SocialMedia$$Parcelable.write(socialMedia, parcel$$0, flags, identityMap$$0);
        }
      }
      if (contact$$1.phoneNumbers == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(contact$$1.phoneNumbers.size());
        // Each phone number is written with writeString, which also accepts null elements.
        for (String s : contact$$1.phoneNumbers) {
          parcel$$0.writeString(s);
        }
      }
      parcel$$0.writeString(contact$$1.webSiteUrl);
      parcel$$0.writeString(contact$$1.email);
      parcel$$0.writeString(contact$$1.headerTitle);
    }
  }

  @Override
  public done.webee.data.model.Contact getParcel() {
    return contact;
  }

  public static final android.os.Parcelable.Creator<done.webee.data.model.Contact$$Parcelable> CREATOR = new android.os.Parcelable.Creator<done.webee.data.model.Contact$$Parcelable>() {
    @Override
    public done.webee.data.model.Contact$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new done.webee.data.model.Contact$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.Contact$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.Contact$$Parcelable[size];
    }
  };

  public static done.webee.data.model.Contact read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // An identity already in the collection is either returned as the same instance, or, if it is
    // still reserved, signals a reference loop that read refuses to follow.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (done.webee.data.model.Contact) identityMap$$1.get(identity$$1);
      }
    }
    // The empty Contact is registered before its fields are read so that nested reads can find it.
    // After all fields are read, it is stored again under the identity from the stream.
    int key$$0 = identityMap$$1.reserve();
    done.webee.data.model.Contact contact$$3 = new done.webee.data.model.Contact();
    identityMap$$1.put(key$$0, contact$$3);
    contact$$3.supportEmail = parcel$$1.readString();
    contact$$3.address = (done.webee.data.model.Address) Address$$Parcelable.read(parcel$$1, identityMap$$1);
    contact$$3.headerSubtitle = parcel$$1.readString();
    java.util.ArrayList<done.webee.data.model.SocialMedia> list$$1;
    int int$$3 = parcel$$1.readInt();
    // Any negative count, not just -1, restores a null list.
    if (int$$3 < 0) {
      list$$1 = null;
    } else {
      // The capacity comes from the prefix, and the loop reads exactly that many entries, which
      // keeps the parcel cursor in step with write.
      list$$1 = new java.util.ArrayList<done.webee.data.model.SocialMedia>(int$$3);
      for (int int$$4 = 0;
           int$$4 < int$$3;
           int$$4++)
      {
        done.webee.data.model.SocialMedia socialMedia$$2 = (done.webee.data.model.SocialMedia) SocialMedia$$Parcelable.read(parcel$$1, identityMap$$1);
        list$$1.add(socialMedia$$2);
      }
    }
    contact$$3.socialMedias = list$$1;
    java.util.ArrayList<String> list$$2;
    int int$$5 = parcel$$1.readInt();
    if (int$$5 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<String>(int$$5);
      for (int int$$6 = 0;
           int$$6 < int$$5;
           int$$6++)
      {
        String string$$0 = parcel$$1.readString();
        list$$2.add(string$$0);
      }
    }
    contact$$3.phoneNumbers = list$$2;
    contact$$3.webSiteUrl = parcel$$1.readString();
    contact$$3.email = parcel$$1.readString();
    contact$$3.headerTitle = parcel$$1.readString();
    identityMap$$1.put(identity$$1, contact$$3);
    return contact$$3;
  }
}
