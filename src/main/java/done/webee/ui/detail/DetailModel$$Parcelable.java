/*
 * Writes a DetailModel into an Android Parcel and reads it back, field by field in one fixed order
 * that read must match exactly. An IdentityCollection shared with the nested JunkColumnModel and
 * ActionButton writers gives each object an integer ID, so an object met a second time is written
 * only as its ID and read back as the same instance. Lists are prefixed with their size, or -1 for
 * null, and the enum type is stored by name. CREATOR is what Android uses to rebuild the wrapper
 * from a parcel.
 */
package done.webee.ui.detail;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DetailModel$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.ui.detail.DetailModel> {

  private done.webee.ui.detail.DetailModel detailModel$$2;

  public DetailModel$$Parcelable(done.webee.ui.detail.DetailModel detailModel$$2) {
    this.detailModel$$2 = detailModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh identity map, so IDs are shared only within one parcel
    // write.
    write(detailModel$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.ui.detail.DetailModel detailModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an object not yet written in this pass.
    int identity$$1 = identityMap$$1.getKey(detailModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put assigns the new ID, which precedes the fields so read can register the instance before
      // filling it.
      parcel$$1.writeInt(identityMap$$1.put(detailModel$$1));
      parcel$$1.writeString(detailModel$$1.subItemId);
      if (detailModel$$1.sliderImages == null) {
        // -1 marks a null list, distinct from 0 for an empty one: ["a","b"] is written as 2, "a",
        // "b", and an empty list as 0 alone, which read turns back into an empty list.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(detailModel$$1.sliderImages.size());
        for (java.lang.String string$$2 : detailModel$$1.sliderImages) {
          parcel$$1.writeString(string$$2);
        }
      }
      parcel$$1.writeString(detailModel$$1.module);
      done.webee.ui.card_list.PageType type$$0 = detailModel$$1.type;
      // Stored by constant name; a null type is written as a null string.
      parcel$$1.writeString(type$$0 == null ? null : type$$0.name());
      parcel$$1.writeString(detailModel$$1.title);
      if (detailModel$$1.junkColumnModels == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(detailModel$$1.junkColumnModels.size());
        for (done.webee.ui.detail.JunkColumnModel junkColumnModel$$1 : detailModel$$1.junkColumnModels) {
          // Passing the same identity map lets a column model that appears twice be written in
          // full only once.
          done.webee.ui.detail.JunkColumnModel$$Parcelable.write(junkColumnModel$$1, parcel$$1, flags$$0, identityMap$$1);
        }
      }
      if (detailModel$$1.photos == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(detailModel$$1.photos.size());
        for (java.lang.String string$$3 : detailModel$$1.photos) {
          parcel$$1.writeString(string$$3);
        }
      }
      parcel$$1.writeString(detailModel$$1.content);
      parcel$$1.writeString(detailModel$$1.menuItemID);
      parcel$$1.writeString(detailModel$$1.cmsLifeCoTheraphyID);
      parcel$$1.writeString(detailModel$$1.parameter);
      // The action button goes to its own writer with the same identity map, between parameter and
      // menuID; read expects it at that same spot.
      done.webee.data.model.ActionButton$$Parcelable.write(detailModel$$1.actionButton, parcel$$1, flags$$0, identityMap$$1);
      parcel$$1.writeString(detailModel$$1.menuID);
      parcel$$1.writeString(detailModel$$1.id);
      parcel$$1.writeString(detailModel$$1.category);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public done.webee.ui.detail.DetailModel getParcel() {
    return detailModel$$2;
  }

  public static final android.os.Parcelable.Creator<DetailModel$$Parcelable> CREATOR = new Creator$$1();

  private static class Creator$$1 implements Parcelable.Creator<done.webee.ui.detail.DetailModel$$Parcelable> {
Creator$$1(){}
    @Override
    public done.webee.ui.detail.DetailModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Reading also starts with a fresh identity map, mirroring writeToParcel.
      return new done.webee.ui.detail.DetailModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public done.webee.ui.detail.DetailModel$$Parcelable[] newArray(int size) {
      return new done.webee.ui.detail.DetailModel$$Parcelable[size];
    }
  }

  public static done.webee.ui.detail.DetailModel read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$2) {
    // The leading int is either the ID of an instance already read in this pass, or a new ID
    // followed by the fields.
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved ID means that object is still being filled in, so a reference back to it cannot
      // be resolved.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.ui.detail.DetailModel) identityMap$$2.get(identity$$2);
    } else {
      done.webee.ui.detail.DetailModel detailModel$$0 = new done.webee.ui.detail.DetailModel();
      int reservation$$2 = identityMap$$2.reserve();
      // The new instance is stored under a reserved slot before its fields are read, so nested
      // reads see it as in progress.
      identityMap$$2.put(reservation$$2, detailModel$$0);
      detailModel$$0.subItemId = parcel$$3.readString();
      int int$$5 = parcel$$3.readInt();
      java.util.ArrayList list$$0;
      if (int$$5 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList(int$$5);
        int int$$6 = 0;
        for (; int$$6 < int$$5; int$$6++) {
          java.lang.String string$$4;
          string$$4 = parcel$$3.readString();
          list$$0.add(string$$4);
        }
      }
      detailModel$$0.sliderImages = list$$0;
      detailModel$$0.module = parcel$$3.readString();
      java.lang.String string$$0 = parcel$$3.readString();
      // Enum.valueOf throws IllegalArgumentException for a name that is not a PageType constant.
      detailModel$$0.type = string$$0 == null ? null : (done.webee.ui.card_list.PageType) java.lang.Enum.valueOf(done.webee.ui.card_list.PageType.class, string$$0);
      detailModel$$0.title = parcel$$3.readString();
      int int$$7 = parcel$$3.readInt();
      java.util.ArrayList list$$1;
      if (int$$7 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new java.util.ArrayList(int$$7);
        int int$$8 = 0;
        for (; int$$8 < int$$7; int$$8++) {
          done.webee.ui.detail.JunkColumnModel junkColumnModel$$0;
          junkColumnModel$$0 = done.webee.ui.detail.JunkColumnModel$$Parcelable.read(parcel$$3, identityMap$$2);
          list$$1.add(junkColumnModel$$0);
        }
      }
      detailModel$$0.junkColumnModels = list$$1;
      int int$$9 = parcel$$3.readInt();
      java.util.ArrayList list$$2;
      if (int$$9 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new java.util.ArrayList(int$$9);
        int int$$10 = 0;
        for (; int$$10 < int$$9; int$$10++) {
          java.lang.String string$$6;
          string$$6 = parcel$$3.readString();
          list$$2.add(string$$6);
        }
      }
      detailModel$$0.photos = list$$2;
      detailModel$$0.content = parcel$$3.readString();
      detailModel$$0.menuItemID = parcel$$3.readString();
      detailModel$$0.cmsLifeCoTheraphyID = parcel$$3.readString();
      detailModel$$0.parameter = parcel$$3.readString();
      detailModel$$0.actionButton = done.webee.data.model.ActionButton$$Parcelable.read(parcel$$3, identityMap$$2);
      detailModel$$0.menuID = parcel$$3.readString();
      detailModel$$0.id = parcel$$3.readString();
      detailModel$$0.category = parcel$$3.readString();
      // Registering under the parcel's ID lets later back-references in the same read return this
      // instance.
      identityMap$$2.put(identity$$2, detailModel$$0);
      return detailModel$$0;
    }
  }
}
