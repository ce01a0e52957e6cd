/*
 * Carries an ElektraAllergen through an Android Parcel by writing an id, its name and its active
 * flag, then reading them back in that order. An IdentityCollection shared within one write or one
 * read lets an instance seen before travel as its id alone and come back as the same object.
 */
package done.webee.ui.elektra;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ElektraAllergen$$Parcelable implements  Parcelable, ParcelWrapper<done.webee.ui.elektra.ElektraAllergen> {

	private done.webee.ui.elektra.ElektraAllergen elektraAllergen;

	public ElektraAllergen$$Parcelable(done.webee.ui.elektra.ElektraAllergen allergen) {
		elektraAllergen = allergen;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(elektraAllergen, parcel, flags, new IdentityCollection());
	}

	public static void write(done.webee.ui.elektra.ElektraAllergen allergen, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means this allergen has not been written yet; otherwise only its id goes out.
		int mappedId = identityMap.getKey(allergen);
		if (mappedId != -1) {
			parcel.writeInt(mappedId);
		} else {
			parcel.writeInt(identityMap.put(allergen));
			parcel.writeString(allergen.name);
			// The flag travels as an int, 1 for true and 0 for false, and read decodes it the same
			// way.
			parcel.writeInt(allergen.isActive ? 1 : 0);
		}
	}

	public ElektraAllergen getParcel() {
		return elektraAllergen;
	}

	public static final Parcelable.Creator<ElektraAllergen$$Parcelable> CREATOR = new Creator<ElektraAllergen$$Parcelable>() {
		@Override
		public ElektraAllergen$$Parcelable createFromParcel(Parcel parcel) {
			return new ElektraAllergen$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ElektraAllergen$$Parcelable[] newArray(int size) {
			return new ElektraAllergen$$Parcelable[size];
		}
	};

	public static done.webee.ui.elektra.ElektraAllergen read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		// A reserved id belongs to an instance whose fields have not finished reading, so
		// returning it would expose a half-built object; that loop throws instead.
		if (identityMap.containsKey(id)) {
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (done.webee.ui.elektra.ElektraAllergen) identityMap.get(id);
		} else {
			int reservedIndex = identityMap.reserve();
			done.webee.ui.elektra.ElektraAllergen allergen = new done.webee.ui.elektra.ElektraAllergen();
			identityMap.put(reservedIndex, allergen);
			allergen.name = parcel.readString();
			// Only exactly 1 reads back as true, matching the 1 or 0 that write puts out.
			allergen.isActive = parcel.readInt() == 1;
			identityMap.put(id, allergen);
			return allergen;
		}
	}
}
