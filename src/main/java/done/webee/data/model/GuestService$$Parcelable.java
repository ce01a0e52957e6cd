/*
 * Carries a GuestService through an Android Parcel inside this Parcelable wrapper. write emits an
 * id, then stage, name, description, id, type, the custom field list, isActive and order, and read
 * takes them back in the same sequence. The field list goes through CustomField's own wrapper with
 * the shared IdentityCollection, so a repeated object in one pass is written once and referenced
 * by id afterwards.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class GuestService$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.GuestService>
{
  private done.webee.data.model.GuestService guestService;
  public static final Parcelable.Creator<GuestService$$Parcelable> CREATOR = new Parcelable.Creator<GuestService$$Parcelable>()
  {
    @Override
    public done.webee.data.model.GuestService$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh IdentityCollection for each top-level read keeps ids local to this parcel.
      return new done.webee.data.model.GuestService$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.GuestService$$Parcelable[] newArray(int size)
    {
      return new done.webee.data.model.GuestService$$Parcelable[size];
    }

  }
;

  public GuestService$$Parcelable(done.webee.data.model.GuestService guestService)
  {
      this.guestService = guestService;
  }

  @Override
  public done.webee.data.model.GuestService getParcel()
  {
      return guestService;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
      write(guestService, parcel, flags, new IdentityCollection())
;
  }

  @Override
  public int describeContents()
  {
      return 0;
  }

  public static done.webee.data.model.GuestService read(Parcel parcel, IdentityCollection identityMap)
  {
      int id = parcel.readInt();
      // A known id means the service was already written in this pass, so only the id is present
      // and the earlier instance is returned.
      if (identityMap.containsKey(id))
      {
        // A reserved id belongs to an object whose read has not completed, so there is no finished
        // instance to hand back.
        if (identityMap.isReserved(id))
        {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
;
        }
        else return (done.webee.data.model.GuestService) identityMap.get(id);

      }
      else
      {
        int newId = identityMap.reserve();
        done.webee.data.model.GuestService guestService = new done.webee.data.model.GuestService();
        
        // The service is registered before its fields are read, so a nested CustomField reference
        // back to it resolves to this object.
        identityMap.put(newId, guestService);
        guestService.stage = parcel.readString();
        guestService.name = parcel.readString();
        guestService.description = parcel.readString();
        // id and order travel as raw ints, so unlike the strings they never come back as null.
        guestService.id = parcel.readInt();
        guestService.type = parcel.readString();
        int size = parcel.readInt();
        java.util.ArrayList<done.webee.data.model.CustomField> list;
        // -1 restores a null list and 0 an empty one. Otherwise each CustomField is read through
        // its wrapper with the shared identityMap.
        if (size < 0)
        {
            list = null;}
        else
        {
            list = new java.util.ArrayList<done.webee.data.model.CustomField>(size);
            for (int i = 0; i<size; i++)
            {
                list.add(done.webee.data.model.CustomField$$Parcelable.read(parcel, identityMap));
            }
        }
        guestService.fields = list;
        guestService.isActive = parcel.readInt()==1;
        guestService.order = parcel.readInt();
        identityMap.put(id, guestService);
        return guestService;
      }
  }

  public static void write(done.webee.data.model.GuestService guestService, Parcel parcel, int flags, IdentityCollection identityMap)
  {
      int id = identityMap.getKey(guestService);
      // -1 means this service is new to the pass. Any other key is written alone as a
      // back-reference.
      if (id != -1)
      {
        parcel.writeInt(id);
      }
      else
      {
        parcel.writeInt(identityMap.put(guestService));
        parcel.writeString(guestService.stage)
;
        parcel.writeString(guestService.name)
;
        parcel.writeString(guestService.description)
;
        parcel.writeInt(guestService.id)
;
        parcel.writeString(guestService.type)
;
        if (guestService.fields == null)
        {
          parcel.writeInt(-1)
;
        }
        else
        {
          parcel.writeInt(guestService.fields.size());
          for (done.webee.data.model.CustomField customField : guestService.fields)
          {
            done.webee.data.model.CustomField$$Parcelable.write(customField, parcel, flags, identityMap);
          }
        }
        // The boolean goes out as 1 for true and 0 for false. Read treats only 1 as true.
        parcel.writeInt(guestService.isActive ? 1 : 0)
;
        parcel.writeInt(guestService.order)
;
      }
  }

}
