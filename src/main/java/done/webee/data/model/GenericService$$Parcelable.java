/*
 * Writes a GenericService to an Android Parcel and reads it back inside this Parcelable wrapper.
 * Its only content is the items list: a length, or -1 for null, followed by each Item through
 * Item's own wrapper. The same IdentityCollection goes into every Item call, so an Item that
 * occurs twice is written in full once and then as its id.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class GenericService$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.GenericService>
{
  private done.webee.data.model.GenericService genericService;
  public static final Parcelable.Creator<GenericService$$Parcelable> CREATOR = new Parcelable.Creator<GenericService$$Parcelable>()
  {
    @Override
    public done.webee.data.model.GenericService$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level read starts a new IdentityCollection, so ids resolve only within this
      // parcel.
      return new done.webee.data.model.GenericService$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.GenericService$$Parcelable[] newArray(int size)
    {
      return new done.webee.data.model.GenericService$$Parcelable[size];
    }

  }
;

  public GenericService$$Parcelable(done.webee.data.model.GenericService genericService)
  {
      this.genericService = genericService;
  }

  @Override
  public done.webee.data.model.GenericService getParcel()
  {
      return genericService;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
      write(genericService, parcel, flags, new IdentityCollection())
;
  }

  @Override
  public int describeContents()
  {
      return 0;
  }

  public static done.webee.data.model.GenericService read(Parcel parcel, IdentityCollection identityMap)
  {
      int id = parcel.readInt();
      // An id already in the collection means this service was written earlier in the pass, and
      // only the id is present.
      if (identityMap.containsKey(id))
      {
        if (identityMap.isReserved(id))
        {
          // The id is reserved but its object is not complete, which means a read of that object
          // is still in progress.
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
;
        }
        else return (done.webee.data.model.GenericService) identityMap.get(id);

      }
      else
      {
        int newId = identityMap.reserve();
        done.webee.data.model.GenericService genericService = new done.webee.data.model.GenericService();
        
        // The service is stored before the items are read, so any nested reference back to it
        // during those reads can resolve to this instance.
        identityMap.put(newId, genericService);
        int size = parcel.readInt();
        java.util.ArrayList<done.webee.ui.fast_checkin2.Item> list;
        // -1 restores a null list and 0 gives an empty ArrayList. For 2, the next two Item records
        // are read in order.
        if (size < 0)
        {
            list = null;}
        else
        {
            list = new java.util.ArrayList<done.webee.ui.fast_checkin2.Item>(size);
            for (int i = 0; i<size; i++)
            {
                list.add(done.webee.ui.fast_checkin2.Item$$Parcelable.read(parcel, identityMap));
            }
        }
        genericService.items = list;
        identityMap.put(id, genericService);
        return genericService;
      }
  }

  public static void write(done.webee.data.model.GenericService genericService, Parcel parcel, int flags, IdentityCollection identityMap)
  {
      int id = identityMap.getKey(genericService);
      // A key other than -1 means this service was already written in this pass, so only its id is
      // emitted.
      if (id != -1)
      {
        parcel.writeInt(id);
      }
      else
      {
        parcel.writeInt(identityMap.put(genericService));
        if (genericService.items == null)
        {
          parcel.writeInt(-1)
;
        }
        else
        {
          parcel.writeInt(genericService.items.size());
          for (done.webee.ui.fast_checkin2.Item item : genericService.items)
          {
            done.webee.ui.fast_checkin2.Item$$Parcelable.write(item, parcel, flags, identityMap);
          }
        }
      }
  }

}
