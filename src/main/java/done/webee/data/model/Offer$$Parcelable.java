/*
 * Flattens an Offer into a Parcel and rebuilds it, writing its many string fields in a fixed
 * sequence. It hands actionButton to ActionButton's wrapper and each element of messages to
 * OfferMessage's wrapper. One IdentityCollection per top-level write or read is threaded through
 * every nested call, so an object reached twice in the same pass is written in full once and
 * afterwards as its id. Read must mirror write field for field, since any mismatch shifts every
 * later value.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Offer$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Offer> {

	private done.webee.data.model.Offer offer;

	public Offer$$Parcelable(done.webee.data.model.Offer offer) {
		this.offer = offer;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(offer, parcel, flags, new IdentityCollection());
	}

	public static void write(done.webee.data.model.Offer offer, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A result of -1 from getKey marks an offer not yet written in this pass; any other id is
		// written alone, and read resolves it to the instance it already rebuilt.
		int id = identityMap.getKey(offer);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityMap.put(offer));
			parcel.writeString(offer.surveyType);
			parcel.writeString(offer.badgeColor);
			parcel.writeString(offer.surveyId);
			parcel.writeString(offer.rating);
			parcel.writeString(offer.photo);
			parcel.writeString(offer.description);
			parcel.writeString(offer.discount);
			parcel.writeString(offer.isAccommodationRequired);
			parcel.writeString(offer.title);
			parcel.writeString(offer.type);
			parcel.writeString(offer.isActive);
			parcel.writeString(offer.discountCode);
			parcel.writeString(offer.gepId);
			parcel.writeString(offer.subtitle);
			done.webee.data.model.ActionButton$$Parcelable.write(offer.actionButton, parcel, flags, identityMap);
			// A null list is written as the length -1 so that read can tell it apart from an empty
			// list, which is written as 0 with no elements; three messages, for example, write 3
			// followed by three nested records.
			if (offer.messages == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(offer.messages.size());
				for (done.webee.data.model.OfferMessage message : offer.messages) {
					done.webee.data.model.OfferMessage$$Parcelable.write(message, parcel, flags, identityMap);
				}
			}
			parcel.writeString(offer.id);
			parcel.writeString(offer.locked);
			parcel.writeString(offer.isLoginRequired);
			parcel.writeString(offer.status);
			parcel.writeString(offer.expirationDate);
			parcel.writeString(offer.order);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public done.webee.data.model.Offer getParcel() {
		return offer;
	}

	public static final Parcelable.Creator<done.webee.data.model.Offer$$Parcelable> CREATOR = new Parcelable.Creator<done.webee.data.model.Offer$$Parcelable>() {
		@Override
		public done.webee.data.model.Offer$$Parcelable createFromParcel(Parcel parcel) {
			return new done.webee.data.model.Offer$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public done.webee.data.model.Offer$$Parcelable[] newArray(int size) {
			return new done.webee.data.model.Offer$$Parcelable[size];
		}
	};

	public static done.webee.data.model.Offer read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		if (identityMap.containsKey(id)) {
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (done.webee.data.model.Offer) identityMap.get(id);
		} else {
			// Reserving an id before any nested field is read lets a reference back to this offer
			// be caught as an instance loop by the isReserved check instead of recursing.
			int reservedId = identityMap.reserve();
			done.webee.data.model.Offer offer = new done.webee.data.model.Offer();
			identityMap.put(reservedId, offer);
			offer.surveyType = parcel.readString();
			offer.badgeColor = parcel.readString();
			offer.surveyId = parcel.readString();
			offer.rating = parcel.readString();
			offer.photo = parcel.readString();
			offer.description = parcel.readString();
			offer.discount = parcel.readString();
			offer.isAccommodationRequired = parcel.readString();
			offer.title = parcel.readString();
			offer.type = parcel.readString();
			offer.isActive = parcel.readString();
			offer.discountCode = parcel.readString();
			offer.gepId = parcel.readString();
			offer.subtitle = parcel.readString();
			offer.actionButton = done.webee.data.model.ActionButton$$Parcelable.read(parcel, identityMap);
			int size = parcel.readInt();
			java.util.List<done.webee.data.model.OfferMessage> list;
			// Any negative length restores null; otherwise the list is sized up front and filled
			// by reading exactly size nested OfferMessage records, each of which may be a back
			// reference by id.
			if (size < 0) {
				list = null;
			} else {
				list = new java.util.ArrayList<done.webee.data.model.OfferMessage>(size);
				for (int i = 0; i < size; i++) {
					list.add(done.webee.data.model.OfferMessage$$Parcelable.read(parcel, identityMap));
				}
			}
			offer.messages = list;
			offer.id = parcel.readString();
			offer.locked = parcel.readString();
			offer.isLoginRequired = parcel.readString();
			offer.status = parcel.readString();
			offer.expirationDate = parcel.readString();
			offer.order = parcel.readString();
			// The offer is stored under the id from the parcel only after every field is read, so
			// later references with that id return this same object.
			identityMap.put(id, offer);
			return offer;
		}
	}
}
