/*
 * Writes an Event into an Android Parcel and reads it back, using the same identity scheme as the
 * DailyActivity parcelable so one Event shared by several days is stored once. The nested
 * actionButton goes through ActionButton's own write and read with the same identity map, ahead of
 * the string fields. The field order in write and read must match exactly.
 */
package done.webee.ui.event_calender;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.data.model.ActionButton$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Event$$Parcelable implements Parcelable, ParcelWrapper<Event> {
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<Event$$Parcelable> CREATOR = new Creator<Event$$Parcelable>() {
    @Override
    public done.webee.ui.event_calender.Event$$Parcelable createFromParcel(Parcel parcel) {
      return new done.webee.ui.event_calender.Event$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public done.webee.ui.event_calender.Event$$Parcelable[] newArray(int size) {
      return new done.webee.ui.event_calender.Event$$Parcelable[size];
    }
  };

  private Event event;

  public Event$$Parcelable(Event event) {
    this.event = event;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(event, parcel, flags, new IdentityCollection());
  }

  public static void write(Event event, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this event has not yet been written into this parcel.
    int identity = identityMap.getKey(event);
    if (identity != -1) {
      // already written: only its identity is stored
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(event));
      // actionButton comes first in the stream, so read must also take it first.
      ActionButton$$Parcelable.write(event.actionButton, parcel, flags, identityMap);
      parcel.writeString(event.description);
      parcel.writeString(event.photo);
      parcel.writeString(event.startTime);
      parcel.writeString(event.endTime);
      parcel.writeString(event.time);
      parcel.writeString(event.eventType);
      parcel.writeString(event.title);
      parcel.writeString(event.categoryId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Event getParcel() {
    return event;
  }

  public static Event read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity already seen returns the instance built earlier, which keeps shared events
    // shared.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Event) identityMap.get(identity);
    }
    // The new Event is registered before actionButton is read, so any reference back to it
    // resolves to this object.
    int reservation = identityMap.reserve();
    Event event = new Event();
    identityMap.put(reservation, event);
    event.actionButton = ActionButton$$Parcelable.read(parcel, identityMap);
    event.description = parcel.readString();
    event.photo = parcel.readString();
    event.startTime = parcel.readString();
    event.endTime = parcel.readString();
    event.time = parcel.readString();
    event.eventType = parcel.readString();
    event.title = parcel.readString();
    event.categoryId = parcel.readString();
    // Stored again under the parcel's identity number for later back-references.
    identityMap.put(identity, event);
    return event;
  }
}
