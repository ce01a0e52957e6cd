package done.webee.ui.event_calender;

import android.os.Parcel;
import android.os.Parcelable;

import de.a_2;
import de.e_2;

import done.webee.data.model.ActionButton$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Event$$Parcelable implements Parcelable, e_2<Event> {
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<Event$$Parcelable> CREATOR = new Creator<Event$$Parcelable>() {
    @Override
    public done.webee.ui.event_calender.Event$$Parcelable createFromParcel(Parcel parcel) {
      return new done.webee.ui.event_calender.Event$$Parcelable(read(parcel, new a_2()));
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
    write(event, parcel, flags, new a_2());
  }

  /**
   * Field order here must match read; the action button goes first and shares the identity map.
   */
  public static void write(Event event, Parcel parcel, int flags, a_2 identityMap) {
    int identity = identityMap.c(event);
    if (identity != -1) {
      // already written: only its identity is stored
      parcel.writeInt(identity);
    } else {
      // The identity comes before the fields so read can register the Event before the action
      // button.
      parcel.writeInt(identityMap.e(event));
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

  /**
   * Reads fields in the order write put them; an identity seen before returns the earlier
   * instance.
   */
  public static Event read(Parcel parcel, a_2 identityMap) {
    int identity = parcel.readInt();
    if (identityMap.a(identity)) {
      if (identityMap.d(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Event) identityMap.b(identity);
    }
    int reservation = identityMap.g();
    Event event = new Event();
    // The Event is registered before its action button is read so a reference back to it resolves.
    identityMap.f(reservation, event);
    event.actionButton = ActionButton$$Parcelable.read(parcel, identityMap);
    event.description = parcel.readString();
    event.photo = parcel.readString();
    event.startTime = parcel.readString();
    event.endTime = parcel.readString();
    event.time = parcel.readString();
    event.eventType = parcel.readString();
    event.title = parcel.readString();
    event.categoryId = parcel.readString();
    identityMap.f(identity, event);
    return event;
  }
}
