/*
 * Wraps a WorkingHour so it can be put in an Android Parcel. write emits an identity int and then,
 * for each of seven ReservationSlot lists, a count followed by each slot through
 * ReservationSlot$$Parcelable.write. read mirrors this to rebuild the lists as ArrayLists. One
 * IdentityCollection is threaded through the WorkingHour and all its slots, so a slot appearing in
 * several lists is written in full once and shared again after reading. Both sides handle the
 * lists in the fixed order day6, day7, day4, day5, day2, day3, day1.
 */
package done.webee.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class WorkingHour$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.WorkingHour> {

  /**
   * The wrapped instance, returned by getParcel and serialised by writeToParcel.
   */
  private done.webee.data.model.WorkingHour workingHour;

  public WorkingHour$$Parcelable(done.webee.data.model.WorkingHour workingHour$$2) {
    workingHour = workingHour$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection is used per top-level write, so identity sharing covers exactly
    // this WorkingHour and the slots beneath it.
    write(workingHour, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes a back-reference for a WorkingHour that has already been seen, or else a new key
   * followed by the seven slot lists.
   */
  public static void write(done.webee.data.model.WorkingHour workingHour$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(workingHour$$1);
    // getKey returns -1 for an unseen object. A known instance is written as its key alone and is
    // read back as the same object.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Registering the object before its lists are written lets any later reference to this
      // WorkingHour inside the graph collapse to this key.
      parcel$$1.writeInt(identityMap$$0.put(workingHour$$1));
      // A null list is written as count -1 and an empty list as 0, and read tells them apart by
      // mapping any negative count to null. For example, a day6 with two slots writes 2 and then
      // two slot records, while a null day6 writes only -1.
      if (workingHour$$1.day6 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(workingHour$$1.day6.size());
        for (done.webee.data.model.ReservationSlot reservationSlot$$30$$ : workingHour$$1.day6) {
          // Passing the same identityMap$$0 lets a slot that was already written anywhere in this
          // graph be emitted as just its key.
          done.webee.data.model.ReservationSlot$$Parcelable.write(reservationSlot$$30$$, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // day7 follows day6 in the stream. The day order here is not numeric, and read depends on
      // exactly this sequence.
      if (workingHour$$1.day7 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(workingHour$$1.day7.size());
        for (done.webee.data.model.ReservationSlot reservationSlot$$31$$ : workingHour$$1.day7) {
          done.webee.data.model.ReservationSlot$$Parcelable.write(reservationSlot$$31$$, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // day4 uses the same count-then-items layout, third in the stream.
      if (workingHour$$1.day4 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(workingHour$$1.day4.size());
        for (done.webee.data.model.ReservationSlot reservationSlot$$28$$ : workingHour$$1.day4) {
          done.webee.data.model.ReservationSlot$$Parcelable.write(reservationSlot$$28$$, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // day5 is fourth. A null or empty list still costs one int in the parcel.
      if (workingHour$$1.day5 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(workingHour$$1.day5.size());
        for (done.webee.data.model.ReservationSlot reservationSlot$$29$$ : workingHour$$1.day5) {
          done.webee.data.model.ReservationSlot$$Parcelable.write(reservationSlot$$29$$, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // day2 comes after day5 and before day3.
      if (workingHour$$1.day2 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(workingHour$$1.day2.size());
        for (done.webee.data.model.ReservationSlot reservationSlot$$26$$ : workingHour$$1.day2) {
          done.webee.data.model.ReservationSlot$$Parcelable.write(reservationSlot$$26$$, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      if (workingHour$$1.day3 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(workingHour$$1.day3.size());
        for (done.webee.data.model.ReservationSlot reservationSlot$$27$$ : workingHour$$1.day3) {
          done.webee.data.model.ReservationSlot$$Parcelable.write(reservationSlot$$27$$, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // day1 is written last, so it is also the last list read.
      if (workingHour$$1.day1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(workingHour$$1.day1.size());
        for (done.webee.data.model.ReservationSlot reservationSlot$$25$$ : workingHour$$1.day1) {
          done.webee.data.model.ReservationSlot$$Parcelable.write(reservationSlot$$25$$, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so describeContents reports 0.
    return 0;
  }

  @Override
  public done.webee.data.model.WorkingHour getParcel() {
    return workingHour;
  }

  public static final Parcelable.Creator<done.webee.data.model.WorkingHour$$Parcelable> CREATOR = new Creator<done.webee.data.model.WorkingHour$$Parcelable>() {
    @Override
    public done.webee.data.model.WorkingHour$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Unparcelling starts its own IdentityCollection, mirroring the fresh one used by
      // writeToParcel.
      return new done.webee.data.model.WorkingHour$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public done.webee.data.model.WorkingHour$$Parcelable[] newArray(int size) {
      // This is the array factory required by Parcelable.Creator. Its entries start out null.
      return new done.webee.data.model.WorkingHour$$Parcelable[size];
    }
  };

  /**
   * Reads an identity int and returns the instance already built for that key. Otherwise it builds
   * a new WorkingHour by reading seven count-prefixed lists in the order write emitted them.
   */
  public static done.webee.data.model.WorkingHour read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // Hitting a reserved key aborts with ParcelerRuntimeException instead of returning a
      // half-built object.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    // The new WorkingHour is stored under a reserved key before its lists are read, and nested
    // slot reads share the same identityMap$$1 while it is being built.
    int key$$0 = identityMap$$1.reserve();
    done.webee.data.model.WorkingHour workingHour$$3;
    workingHour$$3 = new done.webee.data.model.WorkingHour();
    identityMap$$1.put(key$$0, workingHour$$3);
    java.util.ArrayList<done.webee.data.model.ReservationSlot> list$$13$$;
    // The first count belongs to day6, matching the first list write emitted. A negative count
    // means the list was null.
    int count$$13$$ = parcel$$3.readInt();
    if (count$$13$$ < 0) {
      list$$13$$ = null;
    } else {
      // The ArrayList is sized to the count up front. Whatever List type was written, read always
      // produces an ArrayList.
      list$$13$$ = new java.util.ArrayList<done.webee.data.model.ReservationSlot>(count$$13$$);
      for (int i$$13$$ = 0; i$$13$$ < count$$13$$; i$$13$$++) {
        done.webee.data.model.ReservationSlot reservationSlot$$32$$;
        // Each slot is read through ReservationSlot$$Parcelable.read with the shared map, so a
        // back-reference key returns the same slot object read earlier, possibly in another day
        // list.
        reservationSlot$$32$$ = done.webee.data.model.ReservationSlot$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$13$$.add(reservationSlot$$32$$);
      }
    }
    workingHour$$3.day6 = list$$13$$;
    java.util.ArrayList<done.webee.data.model.ReservationSlot> list$$14$$;
    // The second count, for day7.
    int count$$14$$ = parcel$$3.readInt();
    if (count$$14$$ < 0) {
      list$$14$$ = null;
    } else {
      list$$14$$ = new java.util.ArrayList<done.webee.data.model.ReservationSlot>(count$$14$$);
      for (int i$$14$$ = 0; i$$14$$ < count$$14$$; i$$14$$++) {
        done.webee.data.model.ReservationSlot reservationSlot$$33$$;
        reservationSlot$$33$$ = done.webee.data.model.ReservationSlot$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$14$$.add(reservationSlot$$33$$);
      }
    }
    workingHour$$3.day7 = list$$14$$;
    java.util.ArrayList<done.webee.data.model.ReservationSlot> list$$15$$;
    // The third count, for day4.
    int count$$15$$ = parcel$$3.readInt();
    if (count$$15$$ < 0) {
      list$$15$$ = null;
    } else {
      list$$15$$ = new java.util.ArrayList<done.webee.data.model.ReservationSlot>(count$$15$$);
      for (int i$$15$$ = 0; i$$15$$ < count$$15$$; i$$15$$++) {
        done.webee.data.model.ReservationSlot reservationSlot$$34$$;
        reservationSlot$$34$$ = done.webee.data.model.ReservationSlot$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$15$$.add(reservationSlot$$34$$);
      }
    }
    workingHour$$3.day4 = list$$15$$;
    java.util.ArrayList<done.webee.data.model.ReservationSlot> list$$16$$;
    // The fourth count, for day5.
    int count$$16$$ = parcel$$3.readInt();
    if (count$$16$$ < 0) {
      list$$16$$ = null;
    } else {
      list$$16$$ = new java.util.ArrayList<done.webee.data.model.ReservationSlot>(count$$16$$);
      for (int i$$16$$ = 0; i$$16$$ < count$$16$$; i$$16$$++) {
        done.webee.data.model.ReservationSlot reservationSlot$$35$$;
        reservationSlot$$35$$ = done.webee.data.model.ReservationSlot$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$16$$.add(reservationSlot$$35$$);
      }
    }
    workingHour$$3.day5 = list$$16$$;
    java.util.ArrayList<done.webee.data.model.ReservationSlot> list$$17$$;
    // The fifth count, for day2.
    int count$$17$$ = parcel$$3.readInt();
    if (count$$17$$ < 0) {
      list$$17$$ = null;
    } else {
      list$$17$$ = new java.util.ArrayList<done.webee.data.model.ReservationSlot>(count$$17$$);
      for (int i$$17$$ = 0; i$$17$$ < count$$17$$; i$$17$$++) {
        done.webee.data.model.ReservationSlot reservationSlot$$36$$;
        reservationSlot$$36$$ = done.webee.data.model.ReservationSlot$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$17$$.add(reservationSlot$$36$$);
      }
    }
    workingHour$$3.day2 = list$$17$$;
    java.util.ArrayList<done.webee.data.model.ReservationSlot> list$$18$$;
    // The sixth count, for day3.
    int count$$18$$ = parcel$$3.readInt();
    if (count$$18$$ < 0) {
      list$$18$$ = null;
    } else {
      list$$18$$ = new java.util.ArrayList<done.webee.data.model.ReservationSlot>(count$$18$$);
      for (int i$$18$$ = 0; i$$18$$ < count$$18$$; i$$18$$++) {
        done.webee.data.model.ReservationSlot reservationSlot$$37$$;
        reservationSlot$$37$$ = done.webee.data.model.ReservationSlot$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$18$$.add(reservationSlot$$37$$);
      }
    }
    workingHour$$3.day3 = list$$18$$;
    java.util.ArrayList<done.webee.data.model.ReservationSlot> list$$19$$;
    // The last count, for day1. Reading more or fewer ints than write produced would misalign
    // everything that follows in the parcel.
    int count$$19$$ = parcel$$3.readInt();
    if (count$$19$$ < 0) {
      list$$19$$ = null;
    } else {
      list$$19$$ = new java.util.ArrayList<done.webee.data.model.ReservationSlot>(count$$19$$);
      for (int i$$19$$ = 0; i$$19$$ < count$$19$$; i$$19$$++) {
        done.webee.data.model.ReservationSlot reservationSlot$$38$$;
        reservationSlot$$38$$ = done.webee.data.model.ReservationSlot$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$19$$.add(reservationSlot$$38$$);
      }
    }
    workingHour$$3.day1 = list$$19$$;
    // Registers the finished object under the identity read from the stream, so later references
    // within this read resolve to it.
    identityMap$$1.put(identity$$1, workingHour$$3);
    return workingHour$$3;
  }
}
