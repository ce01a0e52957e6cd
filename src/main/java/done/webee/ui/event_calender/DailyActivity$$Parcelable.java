/*
 * Flattens a DailyActivity, including its list of Events, into an Android Parcel and rebuilds it.
 * It uses Parceler's IdentityCollection so an object met twice is written in full once and
 * afterwards referred to by its identity number. CREATOR starts a fresh identity map for each
 * top-level read, and writeToParcel does the same for each write. Fields go in one fixed order
 * (date, dateTime, dayNumber, isSelected, events, dayText), and write and read must keep that
 * order in step.
 */
package done.webee.ui.event_calender;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.parceler.ParcelerRuntimeException;

public class DailyActivity$$Parcelable implements Parcelable, ParcelWrapper<DailyActivity> {
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<DailyActivity$$Parcelable> CREATOR = new Creator<DailyActivity$$Parcelable>() {
    @Override
    public done.webee.ui.event_calender.DailyActivity$$Parcelable createFromParcel(Parcel parcel) {
      return new done.webee.ui.event_calender.DailyActivity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public done.webee.ui.event_calender.DailyActivity$$Parcelable[] newArray(int size) {
      return new done.webee.ui.event_calender.DailyActivity$$Parcelable[size];
    }
  };

  private DailyActivity dailyActivity;

  public DailyActivity$$Parcelable(DailyActivity dailyActivity) {
    this.dailyActivity = dailyActivity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(dailyActivity, parcel, flags, new IdentityCollection());
  }

  public static void write(DailyActivity dailyActivity, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written into this parcel.
    int identity = identityMap.getKey(dailyActivity);
    if (identity != -1) {
      // already written: only its identity is stored
      parcel.writeInt(identity);
    } else {
      // put assigns a new identity, which is written first so that read can register the object
      // before reading its fields.
      parcel.writeInt(identityMap.put(dailyActivity));
      parcel.writeString(dailyActivity.date);
      // The Joda DateTime goes through Java serialization.
      parcel.writeSerializable(dailyActivity.dateTime);
      parcel.writeString(dailyActivity.dayNumber);
      // The boolean is stored as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(dailyActivity.isSelected ? 1 : 0);
      if (dailyActivity.events == null) {
        // -1 marks a null events list, so it stays distinct from an empty list, which writes 0.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(dailyActivity.events.size());
        for (done.webee.ui.event_calender.Event event : dailyActivity.events) {
          // Every event shares this identity map, so one Event object listed under two days is
          // written in full only once.
          Event$$Parcelable.write(event, parcel, flags, identityMap);
        }
      }
      parcel.writeString(dailyActivity.dayText);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DailyActivity getParcel() {
    return dailyActivity;
  }

  public static DailyActivity read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means the object was already rebuilt earlier in this parcel, and that same
    // instance is returned so shared references stay shared.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DailyActivity) identityMap.get(identity);
    }
    // The slot is reserved and filled with the empty instance before any field is read, so nested
    // reads that refer back to this object receive it.
    int reservation = identityMap.reserve();
    DailyActivity dailyActivity = new DailyActivity();
    identityMap.put(reservation, dailyActivity);
    dailyActivity.date = parcel.readString();
    dailyActivity.dateTime = (DateTime) parcel.readSerializable();
    dailyActivity.dayNumber = parcel.readString();
    dailyActivity.isSelected = parcel.readInt() == 1;
    // Example: a count of 2 reads two Events in turn, while -1 leaves events null.
    int count = parcel.readInt();
    List<done.webee.ui.event_calender.Event> list;
    // a negative count stands for a null list
    if (count < 0) {
      list = null;
    } else {
      list = new ArrayList<>(count);
      for (int index = 0; index < count; index++) {
        list.add(Event$$Parcelable.read(parcel, identityMap));
      }
    }
    dailyActivity.events = list;
    dailyActivity.dayText = parcel.readString();
    // The object is also stored under the identity read from the parcel, which later
    // back-references look up.
    identityMap.put(identity, dailyActivity);
    return dailyActivity;
  }
}
