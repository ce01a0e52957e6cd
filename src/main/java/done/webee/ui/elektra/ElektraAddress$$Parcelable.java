/*
 * Carries an ElektraAddress through an Android Parcel by writing an id and then its four string
 * fields, and reading them back in the same order. Write and read each share an
 * IdentityCollection. Write records each instance it sends and, when it meets one again, sends
 * only that instance's id. Read uses the id to return the object it has already rebuilt, so one
 * address referenced twice in a parcel comes back as a single object. The field order in write and
 * read must match exactly.
 */
package done.webee.ui.elektra;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ElektraAddress$$Parcelable implements  Parcelable, ParcelWrapper<done.webee.ui.elektra.ElektraAddress> {

	private done.webee.ui.elektra.ElektraAddress elektraAddress;

	public ElektraAddress$$Parcelable(done.webee.ui.elektra.ElektraAddress address) {
		elektraAddress = address;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(elektraAddress, parcel, flags, new IdentityCollection());
	}

	public static void write(done.webee.ui.elektra.ElektraAddress address, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written; an instance seen before is written as
		// its id alone, with no fields after it.
		int mappedId = identityMap.getKey(address);
		if (mappedId != -1) {
			parcel.writeInt(mappedId);
		} else {
			// put assigns the new id, which is written before the fields because read takes the id
			// first to decide what follows.
			parcel.writeInt(identityMap.put(address));
			parcel.writeString(address.country);
			parcel.writeString(address.subCity);
			parcel.writeString(address.city);
			parcel.writeString(address.fullAddress);
		}
	}

	public ElektraAddress getParcel() {
		return elektraAddress;
	}

	public static final Parcelable.Creator<ElektraAddress$$Parcelable> CREATOR = new Creator<ElektraAddress$$Parcelable>() {
		@Override
		public ElektraAddress$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read starts a fresh IdentityCollection, as writeToParcel does, so ids
			// only match within one parcel.
			return new ElektraAddress$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ElektraAddress$$Parcelable[] newArray(int size) {
			return new ElektraAddress$$Parcelable[size];
		}
	};

	/**
	 * A known id returns the stored instance. A reserved id means that instance is still being
	 * read, so returning it would hand back a partial object, and the method throws instead.
	 */
	public static done.webee.ui.elektra.ElektraAddress read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		if (identityMap.containsKey(id)) {
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (done.webee.ui.elektra.ElektraAddress) identityMap.get(id);
		} else {
			// The slot is reserved before the fields are read, which marks the instance as under
			// construction; the fields are then read in write's order: country, subCity, city,
			// fullAddress.
			int reservedIndex = identityMap.reserve();
			done.webee.ui.elektra.ElektraAddress address = new done.webee.ui.elektra.ElektraAddress();
			identityMap.put(reservedIndex, address);
			address.country = parcel.readString();
			address.subCity = parcel.readString();
			address.city = parcel.readString();
			address.fullAddress = parcel.readString();
			identityMap.put(id, address);
			return address;
		}
	}
}
