/*
 * Wraps a PassBundle so it can travel in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read methods. Those two methods must visit the thirteen fields in exactly the same order and
 * with the same types. Booleans travel as ints, 1 for true and 0 for false, and getParcel returns
 * the wrapped instance.
 */
package done.webee.ui.pass;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PassBundle$$Parcelable implements Parcelable, ParcelWrapper<done.webee.ui.pass.PassBundle> {

public static final done.webee.ui.pass.PassBundle$$Parcelable.Creator<done.webee.ui.pass.PassBundle$$Parcelable> CREATOR = new Creator<done.webee.ui.pass.PassBundle$$Parcelable>() {


@Override
public PassBundle$$Parcelable createFromParcel(Parcel parcel) {
return new PassBundle$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public PassBundle$$Parcelable[] newArray(int size) {
return new PassBundle$$Parcelable[size];
}
};
private done.webee.ui.pass.PassBundle passBundle$$0;

public PassBundle$$Parcelable(done.webee.ui.pass.PassBundle passBundle$$2) {
passBundle$$0 = passBundle$$2;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
write(passBundle$$0, parcel, flags, new IdentityCollection());
}

public static void write(done.webee.ui.pass.PassBundle passBundle, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
// getKey gives -1 when this instance has not yet been written in the current pass. Otherwise only
// its id is written, so a repeated reference costs a single int.
int id = identityMap.getKey(passBundle);
if (id != -1) {
parcel.writeInt(id);
}
else {
// On first sight put assigns an id, which goes out ahead of the fields so read can tell a new
// instance from a back-reference.
id = identityMap.put(passBundle);
parcel.writeInt(id);
parcel.writeString(passBundle.lastName);
parcel.writeString(passBundle.roomNumber);
parcel.writeInt(passBundle.hostingRegion ? 1 : 0);
parcel.writeString(passBundle.hotelId);
parcel.writeString(passBundle.userId);
parcel.writeString(passBundle.checkInDate);
parcel.writeString(passBundle.firstName);
parcel.writeString(passBundle.password);
parcel.writeInt(passBundle.isMarketingOptIn ? 1 : 0);
parcel.writeString(passBundle.checkOutDate);
parcel.writeInt(passBundle.dataProcessing ? 1 : 0);
parcel.writeString(passBundle.eulaVersion);
parcel.writeString(passBundle.fcmToken);
}
}

public static done.webee.ui.pass.PassBundle read(android.os.Parcel parcel, IdentityCollection identityMap) {
int id = parcel.readInt();
// A known id is either a finished instance, which is returned as is, or one that is reserved but
// still being filled, which is reported as a loop.
if (identityMap.containsKey(id)) {
if (identityMap.isReserved(id)) {
throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return ((done.webee.ui.pass.PassBundle) identityMap.get(id));
}
else {
// The empty instance is registered under a reserved key before any field is read, and again under
// the parcelled id once every field is set.
int key = identityMap.reserve();
done.webee.ui.pass.PassBundle passBundle = new done.webee.ui.pass.PassBundle();
identityMap.put(key, passBundle);
// Each readString and readInt takes the next value in the order write produced, so reordering
// either side shifts every later field.
passBundle.lastName = parcel.readString();
passBundle.roomNumber = parcel.readString();
passBundle.hostingRegion = parcel.readInt() == 1;
passBundle.hotelId = parcel.readString();
passBundle.userId = parcel.readString();
passBundle.checkInDate = parcel.readString();
passBundle.firstName = parcel.readString();
passBundle.password = parcel.readString();
passBundle.isMarketingOptIn = parcel.readInt() == 1;
passBundle.checkOutDate = parcel.readString();
passBundle.dataProcessing = parcel.readInt() == 1;
passBundle.eulaVersion = parcel.readString();
passBundle.fcmToken = parcel.readString();
identityMap.put(id, passBundle);
return passBundle;
}
}

@Override
public done.webee.ui.pass.PassBundle getParcel() {
return passBundle$$0;
}
}
