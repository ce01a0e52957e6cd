/*
 * Moves a Facility into an Android Parcel and back inside this Parcelable wrapper. write puts out
 * an id, then sixteen values in a fixed order: the gallery as a length-prefixed string list, and
 * the ActionButton through its own wrapper. read consumes them in the same order. One
 * IdentityCollection is passed through both, so an object already seen in the pass is written as
 * its id alone.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Facility$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Facility>
{
  private done.webee.data.model.Facility facility;
  public static final Parcelable.Creator<Facility$$Parcelable> CREATOR = new Parcelable.Creator<Facility$$Parcelable>()
  {
    @Override
    public done.webee.data.model.Facility$$Parcelable createFromParcel(Parcel parcel)
    {
      // A new IdentityCollection for each top-level read keeps ids local to this parcel.
      return new done.webee.data.model.Facility$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.Facility$$Parcelable[] newArray(int size)
    {
      return new done.webee.data.model.Facility$$Parcelable[size];
    }

  }
;

  public Facility$$Parcelable(done.webee.data.model.Facility facility)
  {
      this.facility = facility;
  }

  @Override
  public done.webee.data.model.Facility getParcel()
  {
      return facility;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
      // Each top-level write also numbers objects from a fresh collection, matching
      // createFromParcel.
      write(facility, parcel, flags, new IdentityCollection())
;
  }

  @Override
  public int describeContents()
  {
      return 0;
  }

  public static done.webee.data.model.Facility read(Parcel parcel, IdentityCollection identityMap)
  {
      // The first int is the id that write assigned. If the collection already has it, no fields
      // follow for this object.
      int id = parcel.readInt();
      if (identityMap.containsKey(id))
      {
        // Reserved means the object with this id is still being read further up the stack, so
        // there is no finished instance to return.
        if (identityMap.isReserved(id))
        {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
;
        }
        else return (done.webee.data.model.Facility) identityMap.get(id);

      }
      else
      {
        int newId = identityMap.reserve();
        done.webee.data.model.Facility facility = new done.webee.data.model.Facility();
        
        // The object is registered before any field is read, so a nested reference back to this
        // facility resolves to this same object.
        identityMap.put(newId, facility);
        // These reads mirror write one for one. Adding or moving a field on only one side shifts
        // every later value into the wrong field.
        facility.module = parcel.readString();
        facility.categoryTitle = parcel.readString();
        facility.photo = parcel.readString();
        facility.description = parcel.readString();
        facility.title = parcel.readString();
        facility.url = parcel.readString();
        facility.location_lng = parcel.readString();
        facility.subtitle = parcel.readString();
        facility.sortOrder = parcel.readString();
        facility.parameter = parcel.readString();
        // The nested ActionButton shares identityMap, so a button instance already read in this
        // parcel comes back as the same object.
        facility.actionButton = done.webee.data.model.ActionButton$$Parcelable.read(parcel, identityMap);
        facility.id = parcel.readString();
        facility.isNearByLocation = parcel.readString();
        facility.categoryId = parcel.readString();
        int size = parcel.readInt();
        java.util.ArrayList<java.lang.String> list;
        // -1 means the gallery was null. Otherwise that many strings follow: 3 and then three
        // strings give a three-element ArrayList, and 0 gives an empty one.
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
        facility.gallery = list;
        facility.location_lat = parcel.readString();
        identityMap.put(id, facility);
        return facility;
      }
  }

  public static void write(done.webee.data.model.Facility facility, Parcel parcel, int flags, IdentityCollection identityMap)
  {
      int id = identityMap.getKey(facility);
      // getKey returns -1 for an object not yet written in this pass. Any other value is written
      // alone as a back-reference.
      if (id != -1)
      {
        parcel.writeInt(id);
      }
      else
      {
        parcel.writeInt(identityMap.put(facility));
        parcel.writeString(facility.module)
;
        parcel.writeString(facility.categoryTitle)
;
        parcel.writeString(facility.photo)
;
        parcel.writeString(facility.description)
;
        parcel.writeString(facility.title)
;
        parcel.writeString(facility.url)
;
        parcel.writeString(facility.location_lng)
;
        parcel.writeString(facility.subtitle)
;
        parcel.writeString(facility.sortOrder)
;
        parcel.writeString(facility.parameter)
;
        done.webee.data.model.ActionButton$$Parcelable.write(facility.actionButton, parcel, flags, identityMap);
        parcel.writeString(facility.id)
;
        parcel.writeString(facility.isNearByLocation)
;
        parcel.writeString(facility.categoryId)
;
        // A null gallery is written as -1 so that read can tell it apart from an empty list, which
        // is written as 0.
        if (facility.gallery == null)
        {
          parcel.writeInt(-1)
;
        }
        else
        {
          parcel.writeInt(facility.gallery.size());
          for (java.lang.String string : facility.gallery)
          {
            parcel.writeString(string)
;
          }
        }
        parcel.writeString(facility.location_lat)
;
      }
  }

}
