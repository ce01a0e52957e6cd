/*
 * Carries an OracleBooking through an Android Parcel as six strings, using an IdentityCollection
 * so that an instance met again within one pass is written once and afterwards referenced by its
 * id. writeToParcel and CREATOR each start a new collection, while the static write and read take
 * one from any caller that nests bookings inside another parcelled object. Read assigns values
 * purely by position, so a field change means editing write and read together.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for OracleBooking; the fields are written as checkIn, roomNo, reservationId,
 * checkOut, status, oracleId.
 */
public class OracleBooking$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.OracleBooking> {

	private done.webee.data.model.OracleBooking oracleBooking;

	public OracleBooking$$Parcelable(done.webee.data.model.OracleBooking oracleBooking) {
		this.oracleBooking = oracleBooking;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(oracleBooking, parcel, flags, new IdentityCollection());
	}

	public static void write(done.webee.data.model.OracleBooking oracleBooking, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey yields -1 for an instance not yet written; any other value is an earlier id,
		// which is written alone with no fields.
		int id = identityMap.getKey(oracleBooking);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			// New instance: writes the id and then the six strings in the fixed order.
			parcel.writeInt(identityMap.put(oracleBooking));
			parcel.writeString(oracleBooking.checkIn);
			parcel.writeString(oracleBooking.roomNo);
			parcel.writeString(oracleBooking.reservationId);
			parcel.writeString(oracleBooking.checkOut);
			parcel.writeString(oracleBooking.status);
			parcel.writeString(oracleBooking.oracleId);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public done.webee.data.model.OracleBooking getParcel() {
		return oracleBooking;
	}

	public static final Parcelable.Creator<done.webee.data.model.OracleBooking$$Parcelable> CREATOR = new Parcelable.Creator<done.webee.data.model.OracleBooking$$Parcelable>() {
		@Override
		public done.webee.data.model.OracleBooking$$Parcelable createFromParcel(Parcel parcel) {
			return new done.webee.data.model.OracleBooking$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public done.webee.data.model.OracleBooking$$Parcelable[] newArray(int size) {
			return new done.webee.data.model.OracleBooking$$Parcelable[size];
		}
	};

	public static done.webee.data.model.OracleBooking read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		// A stored id returns the booking already rebuilt, but a reserved id means that booking is
		// still mid-construction, and reading aborts with ParcelerRuntimeException.
		if (identityMap.containsKey(id)) {
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (done.webee.data.model.OracleBooking) identityMap.get(id);
		} else {
			// The new booking sits under a reserved id while its strings are read and is then
			// stored under the parcel's id, so later references in this pass resolve to it.
			int reservedId = identityMap.reserve();
			done.webee.data.model.OracleBooking oracleBooking = new done.webee.data.model.OracleBooking();
			identityMap.put(reservedId, oracleBooking);
			oracleBooking.checkIn = parcel.readString();
			oracleBooking.roomNo = parcel.readString();
			oracleBooking.reservationId = parcel.readString();
			oracleBooking.checkOut = parcel.readString();
			oracleBooking.status = parcel.readString();
			oracleBooking.oracleId = parcel.readString();
			identityMap.put(id, oracleBooking);
			return oracleBooking;
		}
	}
}
