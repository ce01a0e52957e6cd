/*
 * Turns a Data2 into Parcel data and back, so it can be passed through Android Intents or Bundles
 * inside this Parcelable wrapper. The static write and read methods must visit the fields in the
 * same order. Both pass one IdentityCollection through the nested ActionButton wrapper, so an
 * object met twice in one pass is written once and later referenced by its int id.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Data2$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Data2>
{
  private done.webee.data.model.Data2 data2;
  /**
   * Android finds this static field by name when unmarshalling. Each top-level read starts a new
   * IdentityCollection, so ids are shared only within one parcel.
   */
  public static final Parcelable.Creator<Data2$$Parcelable> CREATOR = new Parcelable.Creator<Data2$$Parcelable>()
  {
    @Override
    public done.webee.data.model.Data2$$Parcelable createFromParcel(Parcel parcel)
    {
      return new done.webee.data.model.Data2$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.Data2$$Parcelable[] newArray(int size)
    {
      return new done.webee.data.model.Data2$$Parcelable[size];
    }

  }
;

  public Data2$$Parcelable(done.webee.data.model.Data2 data2)
  {
      this.data2 = data2;
  }

  @Override
  public done.webee.data.model.Data2 getParcel()
  {
      return data2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
      write(data2, parcel, flags, new IdentityCollection())
;
  }

  @Override
  public int describeContents()
  {
      return 0;
  }

  public static done.webee.data.model.Data2 read(Parcel parcel, IdentityCollection identityMap)
  {
      // The leading int is the id that write assigned. A known id means no fields follow, and the
      // instance built earlier is returned.
      int id = parcel.readInt();
      if (identityMap.containsKey(id))
      {
        // A reserved id belongs to an object whose read has not finished, so there is no complete
        // instance to return.
        if (identityMap.isReserved(id))
        {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
;
        }
        else return (done.webee.data.model.Data2) identityMap.get(id);

      }
      else
      {
        int newId = identityMap.reserve();
        done.webee.data.model.Data2 data2 = new done.webee.data.model.Data2();
        
        // The instance is stored before its fields are read, so a nested reference back to this
        // object can find it while it is still being filled.
        identityMap.put(newId, data2);
        int size = parcel.readInt();
        java.util.ArrayList<java.lang.String> list;
        // -1 marks a null list and 0 an empty one. For example, 2, "a", "b" reads back as a
        // two-element ArrayList.
        if (size < 0)
        {
            list = null;}
        else
        {
            list = new java.util.ArrayList<java.lang.String>(size);
            for (int i = 0; i<size; i++)
            {
                list.add(parcel.readString());
            }
        }
        data2.images = list;
        // Each read must match write's order exactly; moving one readString would put every later
        // value into the wrong field.
        data2.subtitle = parcel.readString();
        data2.actionButton = done.webee.data.model.ActionButton$$Parcelable.read(parcel, identityMap);
        data2.description = parcel.readString();
        data2.video = parcel.readString();
        data2.title = parcel.readString();
        identityMap.put(id, data2);
        return data2;
      }
  }

  public static void write(done.webee.data.model.Data2 data2, Parcel parcel, int flags, IdentityCollection identityMap)
  {
      // -1 means this object has not yet been written in this pass. Otherwise only its id goes
      // out, and read resolves it through containsKey.
      int id = identityMap.getKey(data2);
      if (id != -1)
      {
        parcel.writeInt(id);
      }
      else
      {
        parcel.writeInt(identityMap.put(data2));
        if (data2.images == null)
        {
          parcel.writeInt(-1)
;
        }
        else
        {
          parcel.writeInt(data2.images.size());
          for (java.lang.String string : data2.images)
          {
            parcel.writeString(string)
;
          }
        }
        parcel.writeString(data2.subtitle)
;
        done.webee.data.model.ActionButton$$Parcelable.write(data2.actionButton, parcel, flags, identityMap);
        parcel.writeString(data2.description)
;
        parcel.writeString(data2.video)
;
        parcel.writeString(data2.title)
;
      }
  }

}
