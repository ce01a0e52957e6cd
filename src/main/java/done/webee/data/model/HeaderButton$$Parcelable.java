/*
 * Serialises a HeaderButton to an Android Parcel and back inside this Parcelable wrapper: an id,
 * then the nested Module through Module's own wrapper, then the isVisible and title strings. read
 * mirrors that order. A shared IdentityCollection lets an object already handled in the same pass
 * be referenced by its id instead of being written again.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class HeaderButton$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.HeaderButton>
{
  private done.webee.data.model.HeaderButton headerButton;
  public static final Parcelable.Creator<HeaderButton$$Parcelable> CREATOR = new Parcelable.Creator<HeaderButton$$Parcelable>()
  {
    @Override
    public done.webee.data.model.HeaderButton$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level read uses a new IdentityCollection, so ids are resolved only within this
      // parcel.
      return new done.webee.data.model.HeaderButton$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.HeaderButton$$Parcelable[] newArray(int size)
    {
      return new done.webee.data.model.HeaderButton$$Parcelable[size];
    }

  }
;

  public HeaderButton$$Parcelable(done.webee.data.model.HeaderButton headerButton)
  {
      this.headerButton = headerButton;
  }

  @Override
  public done.webee.data.model.HeaderButton getParcel()
  {
      return headerButton;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
      write(headerButton, parcel, flags, new IdentityCollection())
;
  }

  @Override
  public int describeContents()
  {
      return 0;
  }

  public static done.webee.data.model.HeaderButton read(Parcel parcel, IdentityCollection identityMap)
  {
      int id = parcel.readInt();
      // An id already known means only the id was written, and the instance built earlier in this
      // read is returned.
      if (identityMap.containsKey(id))
      {
        if (identityMap.isReserved(id))
        {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
;
        }
        else return (done.webee.data.model.HeaderButton) identityMap.get(id);

      }
      else
      {
        int newId = identityMap.reserve();
        done.webee.data.model.HeaderButton headerButton = new done.webee.data.model.HeaderButton();
        
        // The button is registered before the Module is read, so a reference to it from inside the
        // Module data resolves to this instance.
        identityMap.put(newId, headerButton);
        // The Module must be read first because write puts it before the two strings. Reading the
        // strings first would misalign the rest of the parcel.
        headerButton.module = done.webee.data.model.Module$$Parcelable.read(parcel, identityMap);
        headerButton.isVisible = parcel.readString();
        headerButton.title = parcel.readString();
        identityMap.put(id, headerButton);
        return headerButton;
      }
  }

  public static void write(done.webee.data.model.HeaderButton headerButton, Parcel parcel, int flags, IdentityCollection identityMap)
  {
      int id = identityMap.getKey(headerButton);
      // -1 means this button has not been written in this pass. Otherwise only its id goes out.
      if (id != -1)
      {
        parcel.writeInt(id);
      }
      else
      {
        parcel.writeInt(identityMap.put(headerButton));
        done.webee.data.model.Module$$Parcelable.write(headerButton.module, parcel, flags, identityMap);
        parcel.writeString(headerButton.isVisible)
;
        parcel.writeString(headerButton.title)
;
      }
  }

}
