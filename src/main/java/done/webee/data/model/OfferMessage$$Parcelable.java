/*
 * Writes an OfferMessage's image, description and title into a Parcel and reads them back in the
 * same order. Offer's wrapper also calls the static write and read for each list element, passing
 * its own IdentityCollection, so a message object that appears twice in one offer is written once
 * and restored as one shared instance. writeToParcel and CREATOR each start a fresh collection for
 * a standalone message.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class OfferMessage$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.OfferMessage> {

	private done.webee.data.model.OfferMessage offerMessage;

	public OfferMessage$$Parcelable(done.webee.data.model.OfferMessage offerMessage) {
		this.offerMessage = offerMessage;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(offerMessage, parcel, flags, new IdentityCollection());
	}

	public static void write(done.webee.data.model.OfferMessage offerMessage, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A known instance is written as its id alone; -1 means the message is seen for the first
		// time, so the id returned by put is written ahead of the three strings.
		int id = identityMap.getKey(offerMessage);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityMap.put(offerMessage));
			parcel.writeString(offerMessage.image);
			parcel.writeString(offerMessage.description);
			parcel.writeString(offerMessage.title);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public done.webee.data.model.OfferMessage getParcel() {
		return offerMessage;
	}

	public static final Parcelable.Creator<done.webee.data.model.OfferMessage$$Parcelable> CREATOR = new Parcelable.Creator<done.webee.data.model.OfferMessage$$Parcelable>() {
		@Override
		public done.webee.data.model.OfferMessage$$Parcelable createFromParcel(Parcel parcel) {
			return new done.webee.data.model.OfferMessage$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public done.webee.data.model.OfferMessage$$Parcelable[] newArray(int size) {
			return new done.webee.data.model.OfferMessage$$Parcelable[size];
		}
	};

	public static done.webee.data.model.OfferMessage read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		// A reserved id refers to a message still being built, so reading stops with
		// ParcelerRuntimeException; a completed id returns the stored instance.
		if (identityMap.containsKey(id)) {
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (done.webee.data.model.OfferMessage) identityMap.get(id);
		} else {
			int reservedId = identityMap.reserve();
			done.webee.data.model.OfferMessage offerMessage = new done.webee.data.model.OfferMessage();
			identityMap.put(reservedId, offerMessage);
			offerMessage.image = parcel.readString();
			offerMessage.description = parcel.readString();
			offerMessage.title = parcel.readString();
			identityMap.put(id, offerMessage);
			return offerMessage;
		}
	}
}
