/*
 * Writes a Notification into a Parcel and rebuilds it, flattening its string fields and handing
 * the nested RequestContext and Payload to their own wrappers' static write and read. The same
 * IdentityCollection is passed down to those nested calls, so an instance shared within one pass
 * is emitted once and later referenced by id. Read consumes values in exactly the order write
 * emits them, so adding or moving a field means changing both methods together.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Notification$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Notification> {

	private done.webee.data.model.Notification notification;

	public Notification$$Parcelable(done.webee.data.model.Notification notification) {
		this.notification = notification;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(notification, parcel, flags, new IdentityCollection());
	}

	public static void write(done.webee.data.model.Notification notification, Parcel parcel, int flags, IdentityCollection identityMap) {
		int id = identityMap.getKey(notification);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityMap.put(notification));
			parcel.writeString(notification.createdAt);
			parcel.writeString(notification.isOpened);
			// Nested objects share this identityMap instead of a new one, so ids stay unique
			// across the whole parcel and a repeated reference is written only as its id.
			done.webee.data.model.RequestContext$$Parcelable.write(notification.requestContext, parcel, flags, identityMap);
			done.webee.data.model.Payload$$Parcelable.write(notification.payload, parcel, flags, identityMap);
			parcel.writeString(notification.receiverIsStaff);
			parcel.writeString(notification.topic);
			parcel.writeString(notification.id);
			parcel.writeString(notification.hotelId);
			parcel.writeString(notification.userId);
			parcel.writeString(notification.bookingId);
			parcel.writeString(notification.updatedAt);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public done.webee.data.model.Notification getParcel() {
		return notification;
	}

	public static final Parcelable.Creator<done.webee.data.model.Notification$$Parcelable> CREATOR = new Parcelable.Creator<done.webee.data.model.Notification$$Parcelable>() {
		@Override
		public done.webee.data.model.Notification$$Parcelable createFromParcel(Parcel parcel) {
			return new done.webee.data.model.Notification$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public done.webee.data.model.Notification$$Parcelable[] newArray(int size) {
			return new done.webee.data.model.Notification$$Parcelable[size];
		}
	};

	public static done.webee.data.model.Notification read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		// An id already in the map is either a finished object, which is returned as is, or a
		// reserved slot still being filled; the second case means the stream points back at an
		// object under construction, and reading stops with an exception.
		if (identityMap.containsKey(id)) {
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (done.webee.data.model.Notification) identityMap.get(id);
		} else {
			// The instance is registered under a reserved id before its nested fields are read, so
			// a nested reference back to it is caught as a loop instead of recursing; once every
			// field is read, it is stored under the parcel's id.
			int reservedId = identityMap.reserve();
			done.webee.data.model.Notification notification = new done.webee.data.model.Notification();
			identityMap.put(reservedId, notification);
			notification.createdAt = parcel.readString();
			notification.isOpened = parcel.readString();
			notification.requestContext = done.webee.data.model.RequestContext$$Parcelable.read(parcel, identityMap);
			notification.payload = done.webee.data.model.Payload$$Parcelable.read(parcel, identityMap);
			notification.receiverIsStaff = parcel.readString();
			notification.topic = parcel.readString();
			notification.id = parcel.readString();
			notification.hotelId = parcel.readString();
			notification.userId = parcel.readString();
			notification.bookingId = parcel.readString();
			notification.updatedAt = parcel.readString();
			identityMap.put(id, notification);
			return notification;
		}
	}
}
