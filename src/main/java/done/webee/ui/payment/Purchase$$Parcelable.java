/*
 * Parceler wrapper that carries a Purchase inside an intent extra, such as the purchase_data extra
 * PaymentWebView reads. write and read share one IdentityCollection per pass. They handle six
 * fields in matching order: cvv, cardHolderName, orderId, requestId, cardNumber and
 * expirationDate. Price and currency are not among them, so they arrive null after a round trip.
 */
package done.webee.ui.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Purchase$$Parcelable implements Parcelable, ParcelWrapper<done.webee.ui.payment.Purchase> {

public static final done.webee.ui.payment.Purchase$$Parcelable.Creator<done.webee.ui.payment.Purchase$$Parcelable> CREATOR = new Creator<done.webee.ui.payment.Purchase$$Parcelable>() {


@Override
public Purchase$$Parcelable createFromParcel(Parcel parcel) {
return new Purchase$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public Purchase$$Parcelable[] newArray(int size) {
return new Purchase$$Parcelable[size];
}
};
private done.webee.ui.payment.Purchase purchase$$0;

public Purchase$$Parcelable(done.webee.ui.payment.Purchase purchase$$2) {
purchase$$0 = purchase$$2;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
write(purchase$$0, parcel, flags, new IdentityCollection());
}

public static void write(done.webee.ui.payment.Purchase purchase, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
// An id of -1 means this Purchase has not been written in this pass; for a repeat, only the id is
// written.
int id = identityMap.getKey(purchase);
if (id != -1) {
parcel.writeInt(id);
}
else {
id = identityMap.put(purchase);
// The id goes before the fields so read can tell a new instance from a back-reference.
parcel.writeInt(id);
parcel.writeString(purchase.cvv);
parcel.writeString(purchase.cardHolderName);
parcel.writeString(purchase.orderId);
parcel.writeString(purchase.requestId);
parcel.writeString(purchase.cardNumber);
parcel.writeString(purchase.expirationDate);
}
}

public static done.webee.ui.payment.Purchase read(android.os.Parcel parcel, IdentityCollection identityMap) {
int id = parcel.readInt();
if (identityMap.containsKey(id)) {
// A reserved id means the object is still being filled, so it is reported as a loop rather than
// returned half-built.
if (identityMap.isReserved(id)) {
throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return ((done.webee.ui.payment.Purchase) identityMap.get(id));
}
else {
int key = identityMap.reserve();
done.webee.ui.payment.Purchase purchase = new done.webee.ui.payment.Purchase();
identityMap.put(key, purchase);
// Each readString takes the next string write produced; reading in any other order would shift
// every later field.
purchase.cvv = parcel.readString();
purchase.cardHolderName = parcel.readString();
purchase.orderId = parcel.readString();
purchase.requestId = parcel.readString();
purchase.cardNumber = parcel.readString();
purchase.expirationDate = parcel.readString();
identityMap.put(id, purchase);
return purchase;
}
}

@Override
public done.webee.ui.payment.Purchase getParcel() {
return purchase$$0;
}
}
