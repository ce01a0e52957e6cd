/*
 * Writes an OracleConfig into a Parcel as four booleans and two strings and restores it. An
 * instance already written in the current pass is emitted as its id only, and read hands back the
 * instance it already rebuilt. Each boolean flag travels as an int.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class OracleConfig$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.OracleConfig> {

	private done.webee.data.model.OracleConfig oracleConfig;

	public OracleConfig$$Parcelable(done.webee.data.model.OracleConfig oracleConfig) {
		this.oracleConfig = oracleConfig;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(oracleConfig, parcel, flags, new IdentityCollection());
	}

	public static void write(done.webee.data.model.OracleConfig oracleConfig, Parcel parcel, int flags, IdentityCollection identityMap) {
		int id = identityMap.getKey(oracleConfig);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityMap.put(oracleConfig));
			// Each boolean is written as 1 for true and 0 for false; the write order mixes flags
			// and strings and differs from the order the fields are declared in, so read must
			// follow this sequence, not the class.
			parcel.writeInt(oracleConfig.isCheckInActive ? 1 : 0);
			parcel.writeInt(oracleConfig.isPostChargeActive ? 1 : 0);
			parcel.writeString(oracleConfig.trxCode);
			parcel.writeInt(oracleConfig.isCheckOutActive ? 1 : 0);
			parcel.writeInt(oracleConfig.isInvoiceActive ? 1 : 0);
			parcel.writeString(oracleConfig.postChargeUserId);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public done.webee.data.model.OracleConfig getParcel() {
		return oracleConfig;
	}

	public static final Parcelable.Creator<done.webee.data.model.OracleConfig$$Parcelable> CREATOR = new Parcelable.Creator<done.webee.data.model.OracleConfig$$Parcelable>() {
		@Override
		public done.webee.data.model.OracleConfig$$Parcelable createFromParcel(Parcel parcel) {
			return new done.webee.data.model.OracleConfig$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public done.webee.data.model.OracleConfig$$Parcelable[] newArray(int size) {
			return new done.webee.data.model.OracleConfig$$Parcelable[size];
		}
	};

	public static done.webee.data.model.OracleConfig read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		if (identityMap.containsKey(id)) {
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (done.webee.data.model.OracleConfig) identityMap.get(id);
		} else {
			// Reserving an id first lets a circular reference be detected by isReserved instead of
			// recursing without end.
			int reservedId = identityMap.reserve();
			done.webee.data.model.OracleConfig oracleConfig = new done.webee.data.model.OracleConfig();
			identityMap.put(reservedId, oracleConfig);
			// Only the value 1 reads as true, so any other int, such as 0, gives false; the order
			// of check-in, post-charge, trxCode, check-out, invoice and postChargeUserId matches
			// write exactly.
			oracleConfig.isCheckInActive = parcel.readInt() == 1;
			oracleConfig.isPostChargeActive = parcel.readInt() == 1;
			oracleConfig.trxCode = parcel.readString();
			oracleConfig.isCheckOutActive = parcel.readInt() == 1;
			oracleConfig.isInvoiceActive = parcel.readInt() == 1;
			oracleConfig.postChargeUserId = parcel.readString();
			identityMap.put(id, oracleConfig);
			return oracleConfig;
		}
	}
}
