/*
 * Wraps a Style so it can be carried in an Android Parcel. write flattens a Style into an identity
 * int followed by its twelve string fields, and read rebuilds it by reading the same values in the
 * same order. Both take an IdentityCollection that lasts for one whole write or read, so an object
 * met twice is stored once and later references resolve to the same instance. Both methods are
 * public and static, so they can be called with an IdentityCollection that is already in use for a
 * larger object graph.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Style$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Style> {

  /**
   * The wrapped instance: writeToParcel serialises it and getParcel hands it back unchanged.
   */
  private done.webee.data.model.Style style;

  public Style$$Parcelable(done.webee.data.model.Style style$$2) {
    style = style$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so identity sharing only spans this
    // one parcel operation.
    write(style, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(done.webee.data.model.Style style$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(style$$1);
    // getKey yields -1 for an unseen object. If the same Style is written twice in one graph, the
    // second write emits just its int key and no strings.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Registering the object before its fields are written means any later reference to this
      // same Style goes out as just this key.
      parcel$$1.writeInt(identityMap$$0.put(style$$1));
      // This field order is the wire format. read consumes the strings in exactly this sequence,
      // so any reorder, addition or removal must be mirrored there. writeString accepts null and
      // readString returns null for it, so unset fields survive the round trip.
      parcel$$1.writeString(style$$1.tabbarColorSecondary);
      parcel$$1.writeString(style$$1.genericColorSecondary);
      parcel$$1.writeString(style$$1.cartColorPrimary);
      parcel$$1.writeString(style$$1.splashLogo);
      parcel$$1.writeString(style$$1.genericColorHighlight);
      parcel$$1.writeString(style$$1.tabbarColorPrimary);
      parcel$$1.writeString(style$$1.splashColorBackground);
      parcel$$1.writeString(style$$1.cartColorSecondary);
      parcel$$1.writeString(style$$1.splashBackground);
      parcel$$1.writeString(style$$1.genericButtonColorPrimary);
      parcel$$1.writeString(style$$1.genericButtonColorSecondary);
      parcel$$1.writeString(style$$1.genericColorPrimary);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public done.webee.data.model.Style getParcel() {
    return style;
  }

  public static final Parcelable.Creator<done.webee.data.model.Style$$Parcelable> CREATOR = new Creator<done.webee.data.model.Style$$Parcelable>() {
    @Override
    public done.webee.data.model.Style$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Each unparcel uses its own IdentityCollection, matching the fresh one used by
      // writeToParcel.
      return new done.webee.data.model.Style$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.Style$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.Style$$Parcelable[size];
    }
  };

  /**
   * Works in reverse of write: it reads the identity int, returns the instance already built for a
   * known key, or else builds a new Style from the strings that follow.
   */
  public static done.webee.data.model.Style read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key marks an object that is still being built. Meeting it again aborts with
      // ParcelerRuntimeException instead of returning a partial instance.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    // The empty Style is stored under a reserved key before its fields are read, so it is
    // registered while it is still being filled.
    int key$$0 = identityMap$$1.reserve();
    done.webee.data.model.Style style$$3;
    style$$3 = new done.webee.data.model.Style();
    identityMap$$1.put(key$$0, style$$3);
    // The strings are read in the order write emitted them. A mismatch would shift every later
    // field into the wrong slot.
    style$$3.tabbarColorSecondary = parcel$$3.readString();
    style$$3.genericColorSecondary = parcel$$3.readString();
    style$$3.cartColorPrimary = parcel$$3.readString();
    style$$3.splashLogo = parcel$$3.readString();
    style$$3.genericColorHighlight = parcel$$3.readString();
    style$$3.tabbarColorPrimary = parcel$$3.readString();
    style$$3.splashColorBackground = parcel$$3.readString();
    style$$3.cartColorSecondary = parcel$$3.readString();
    style$$3.splashBackground = parcel$$3.readString();
    style$$3.genericButtonColorPrimary = parcel$$3.readString();
    style$$3.genericButtonColorSecondary = parcel$$3.readString();
    style$$3.genericColorPrimary = parcel$$3.readString();
    // Records the instance under the identity read from the parcel, so later back-references in
    // the same read resolve to this object.
    identityMap$$1.put(identity$$1, style$$3);
    return style$$3;
  }
}
