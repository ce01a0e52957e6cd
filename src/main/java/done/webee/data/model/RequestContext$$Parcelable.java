/*
 * Moves a RequestContext through an Android Parcel. The only data it holds is its authorizer, so
 * write emits the identity int and then hands the authorizer to Authorizer$$Parcelable.write with
 * the same identity map. read mirrors this: it takes the id, registers a new RequestContext and
 * reads the authorizer through Authorizer$$Parcelable.read. Because the map is shared, an
 * authorizer object met more than once in one parcel keeps a single identity.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RequestContext$$Parcelable
    implements Parcelable, ParcelWrapper<done.webee.data.model.RequestContext>
{

  private done.webee.data.model.RequestContext requestContext;

  public RequestContext$$Parcelable(done.webee.data.model.RequestContext context) {
    requestContext = context;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write starts a fresh map, so back-reference ids only have meaning inside this
    // parcel.
    write(requestContext, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(done.webee.data.model.RequestContext context, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap)
  {
    // an instance already written is stored only as a back-reference id
    int identity = identityMap.getKey(context);
    // Already written in this parcel: only the id goes out, and read resolves it from its own map.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(context));
      done.webee.data.model.Authorizer$$Parcelable.write(context.body, parcel, flags, identityMap);
    }
  }

  public static final Parcelable.Creator<done.webee.data.model.RequestContext$$Parcelable> CREATOR = new Creator<done.webee.data.model.RequestContext$$Parcelable>() {


    @Override
    public done.webee.data.model.RequestContext$$Parcelable[] newArray(int size) {
      return new done.webee.data.model.RequestContext$$Parcelable[size];
    }

    @Override
    public done.webee.data.model.RequestContext$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new done.webee.data.model.RequestContext$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

  };

  public static done.webee.data.model.RequestContext read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // a known id refers to an instance that was already read
    if (identityMap.containsKey(identity)) {
      // If the id is only reserved and no finished object is stored yet, read stops with a
      // ParcelerRuntimeException instead of returning.
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (done.webee.data.model.RequestContext) identityMap.get(identity);
    }
    int reservedId = identityMap.reserve();
    done.webee.data.model.RequestContext context = new done.webee.data.model.RequestContext();
    // Storing the context before reading the authorizer lets a nested reference back to it resolve
    // to this instance.
    identityMap.put(reservedId, context);
    context.body = done.webee.data.model.Authorizer$$Parcelable.read(parcel, identityMap);
    // Also files the context under the stream's id, which later back-references in the parcel use.
    identityMap.put(identity, context);
    return context;
  }

  @Override
  public done.webee.data.model.RequestContext getParcel() {
    return requestContext;
  }
}
