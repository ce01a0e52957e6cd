/*
 * Moves a Booking through an Android Parcel as an identity key followed by a long fixed sequence
 * of fields. The sequence has a length-prefixed rooms array, strings, three booleans stored as
 * ints, and a nested Address written through Address$$Parcelable. write and read share one
 * IdentityCollection, also passed to the Address code, so an object repeated in one pass is
 * written once and afterwards only as its key. read consumes the parcel in exactly the order write
 * produces it. Adding, removing or reordering a field therefore needs the same change in both
 * methods, or every later value shifts.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Booking$$Parcelable implements Parcelable, ParcelWrapper<Booking> {

    private Booking booking$$0;
    /**
     * Recreates wrappers for Android. Each createFromParcel uses a new IdentityCollection, so keys
     * from one parcel never mix with another.
     */
    public static final Parcelable.Creator<Booking$$Parcelable> CREATOR = new Parcelable.Creator<Booking$$Parcelable>() {
        @Override
        public Booking$$Parcelable createFromParcel(Parcel parcel) {
            return new Booking$$Parcelable(Booking$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Booking$$Parcelable[] newArray(int size) {
            return new Booking$$Parcelable[size];
        }
    };

    public Booking$$Parcelable(Booking booking) {
        this.booking$$0 = booking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.booking$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for a booking not yet written. Only then are the key from put and all
     * fields emitted; a repeat writes just the key.
     */
    public static void write(Booking booking, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(booking);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(booking));
            // A null rooms array is written as length -1, and an empty one as 0, so read can bring
            // back null and empty separately.
            if(booking.rooms == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(booking.rooms.length);
                String[] rooms = booking.rooms;
                int roomCount = rooms.length;

                // Writes each room string after the length. For rooms {"101", "102"} the parcel
                // holds 2, "101", "102".
                for(int index = 0; index < roomCount; ++index) {
                    String room = rooms[index];
                    parcel.writeString(room);
                }
            }

            parcel.writeString(booking.surveyId);
            parcel.writeString(booking.elektraReservationID);
            parcel.writeString(booking.lifeCoMemberID);
            parcel.writeString(booking.rating);
            parcel.writeString(booking.oracleReservationId);
            parcel.writeString(booking.lifecoResId);
            parcel.writeString(booking.surveyExpiredAt);
            // Parcel has no boolean write here, so each flag becomes an int 1 or 0. read treats
            // only 1 as true.
            byte removedFlag;
            if(booking.isRemovedByUser) {
                removedFlag = 1;
            } else {
                removedFlag = 0;
            }

            parcel.writeInt(removedFlag);
            parcel.writeString(booking.ezeeId);
            parcel.writeString(booking.registrationCode);
            parcel.writeString(booking.id);
            parcel.writeString(booking.birthDay);
            // The address uses the same identity map, so an Address already written in this pass
            // is stored only as its key.
            Address$$Parcelable.write(booking.address, parcel, flags, identityMap);
            parcel.writeString(booking.photo);
            parcel.writeString(booking.hotelId);
            parcel.writeString(booking.userId);
            parcel.writeString(booking.hotelName);
            parcel.writeString(booking.oracleId);
            parcel.writeString(booking.internetAccessCode);
            parcel.writeString(booking.checkIn);
            parcel.writeString(booking.stage);
            byte passiveFlag;
            if(booking.keylessPassive) {
                passiveFlag = 1;
            } else {
                passiveFlag = 0;
            }

            parcel.writeInt(passiveFlag);
            parcel.writeString(booking.reservationNumber);
            parcel.writeString(booking.checkOut);
            parcel.writeString(booking.homeNumber);
            parcel.writeString(booking.status);
            byte integrationFlag;
            if(booking.keylessIntegrationEnabled) {
                integrationFlag = 1;
            } else {
                integrationFlag = 0;
            }

            parcel.writeInt(integrationFlag);
        }
    }

    public static Booking read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the instance already built. A reserved key points at an object still
        // under construction, so reading stops with ParcelerRuntimeException.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Booking)identityMap.get(identity);
            }
        } else {
            // The blank booking is registered before any field is read, so it is already in the
            // map while the nested Address is read.
            int reservation = identityMap.reserve();
            Booking booking = new Booking();
            identityMap.put(reservation, booking);
            int roomCount = parcel.readInt();
            String[] rooms;
            // A negative count gives a null rooms array; otherwise exactly roomCount strings are
            // read into a new array.
            if(roomCount < 0) {
                rooms = null;
            } else {
                rooms = new String[roomCount];

                for(int index = 0; index < roomCount; ++index) {
                    rooms[index] = parcel.readString();
                }
            }

            booking.rooms = rooms;
            booking.surveyId = parcel.readString();
            booking.elektraReservationID = parcel.readString();
            booking.lifeCoMemberID = parcel.readString();
            booking.rating = parcel.readString();
            booking.oracleReservationId = parcel.readString();
            booking.lifecoResId = parcel.readString();
            booking.surveyExpiredAt = parcel.readString();
            // Only the value 1 becomes true, matching the 1 or 0 written for each flag.
            booking.isRemovedByUser = parcel.readInt() == 1;
            booking.ezeeId = parcel.readString();
            booking.registrationCode = parcel.readString();
            booking.id = parcel.readString();
            booking.birthDay = parcel.readString();
            booking.address = Address$$Parcelable.read(parcel, identityMap);
            booking.photo = parcel.readString();
            booking.hotelId = parcel.readString();
            booking.userId = parcel.readString();
            booking.hotelName = parcel.readString();
            booking.oracleId = parcel.readString();
            booking.internetAccessCode = parcel.readString();
            booking.checkIn = parcel.readString();
            booking.stage = parcel.readString();
            booking.keylessPassive = parcel.readInt() == 1;
            booking.reservationNumber = parcel.readString();
            booking.checkOut = parcel.readString();
            booking.homeNumber = parcel.readString();
            booking.status = parcel.readString();
            booking.keylessIntegrationEnabled = parcel.readInt() == 1;
            // Stores the finished booking under the key read from the parcel, so later
            // back-references resolve to this instance.
            identityMap.put(identity, booking);
            return booking;
        }
    }

    @Override
    public Booking getParcel() {
        return this.booking$$0;
    }
}
