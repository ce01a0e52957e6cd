/*
 * Passes a Payment through an Android Parcel as an identity int followed by its single payment
 * type string. A shared IdentityCollection means an object already written in this pass is sent as
 * only its id, and read returns the earlier instance for that id.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Payment$$Parcelable
    implements Parcelable, ParcelWrapper<Payment>
{

    private Payment payment$$0;

    public static final Creator<Payment$$Parcelable> CREATOR = new Creator<Payment$$Parcelable>() {

        @Override
        public Payment$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Payment$$Parcelable(Payment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Payment$$Parcelable[] newArray(int size)
        {
            return new Payment$$Parcelable[size];
        }
    }
;

    public Payment$$Parcelable(Payment payment)
    {
        this.payment$$0 = payment;
    }

    /**
     * With only one field, an unseen id costs a single readString. A known id skips all reads and
     * returns the mapped instance, which is why write leaves out the string for repeats.
     */
    public static Payment read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        Payment payment;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            payment = (Payment)identityMap.get(identity);
        } else
        {
            int reservedId = identityMap.reserve();
            payment = new Payment();
            identityMap.put(reservedId, payment);
            payment.paymentType = parcel.readString();
            identityMap.put(identity, payment);
        }
        return payment;
    }

    public static void write(Payment payment, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 for a payment not yet in the map. Writing one instance twice with the
        // same map emits the id plus string, then the id alone.
        int id = identityMap.getKey(payment);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            parcel.writeInt(identityMap.put(payment));
            parcel.writeString(payment.paymentType);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Payment getParcel()
    {
        return this.payment$$0;
    }

    /**
     * Starts a fresh IdentityCollection, so repeats are collapsed only within this one call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(this.payment$$0, parcel, flags, new IdentityCollection());
    }

}
