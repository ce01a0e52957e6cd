/*
 * Moves a PreferencesAndLoyalty through an Android Parcel. The layout is an identity int, then the
 * preferences list as a size followed by each Preference, then the cognitoUserId string, then the
 * loyalty point as a presence flag plus value. A null list and a null point each shrink to a
 * single -1, so both nulls survive the round trip. Every Preference, and the PreferenceName inside
 * it, shares one IdentityCollection, so an object repeated anywhere in the tree is written once
 * per pass.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class PreferencesAndLoyalty$$Parcelable
    implements Parcelable, ParcelWrapper<PreferencesAndLoyalty>
{

    private PreferencesAndLoyalty preferencesAndLoyalty$$0;

    public static final Creator<PreferencesAndLoyalty$$Parcelable> CREATOR = new Creator<PreferencesAndLoyalty$$Parcelable>() {

        @Override
        public PreferencesAndLoyalty$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PreferencesAndLoyalty$$Parcelable(PreferencesAndLoyalty$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PreferencesAndLoyalty$$Parcelable[] newArray(int size)
        {
            return new PreferencesAndLoyalty$$Parcelable[size];
        }
    }
;

    public PreferencesAndLoyalty$$Parcelable(PreferencesAndLoyalty loyalty)
    {
        this.preferencesAndLoyalty$$0 = loyalty;
    }

    public static PreferencesAndLoyalty read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        PreferencesAndLoyalty loyalty;
        // Declared outside the branches but only assigned when a new object is built; the known-id
        // path never touches it.
        Integer loyaltyPoint;
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            loyalty = (PreferencesAndLoyalty)identityMap.get(identity);
        } else
        {
            int reservedId = identityMap.reserve();
            loyalty = new PreferencesAndLoyalty();
            identityMap.put(reservedId, loyalty);
            ArrayList<Preference> list;
            // a negative size marks a null list
            int size = parcel.readInt();
            // A size of 0 builds an empty list, so empty and null stay distinct: -1 gives null, 0
            // gives an empty list, and 2 reads two Preference records.
            if(size < 0)
            {
                list = null;
            } else
            {
                // Capacity is presized from the size read. Each element read goes through the same
                // map, so a repeated preference comes back as the same object in the list.
                list = new ArrayList<>(size);
                int index = 0;
                while(index < size)
                {
                    list.add(Preference$$Parcelable.read(parcel, identityMap));
                    index++;
                }
            }
            loyalty.preferences = list;
            loyalty.cognitoUserId = parcel.readString();
            // The flag int is consumed here whatever its value. Only a non-negative flag is
            // followed by the value: ints 1 then 42 give loyaltyPoint 42, while -1 alone gives
            // null.
            if(parcel.readInt() < 0)
            {
                loyaltyPoint = null;
            } else
            {
                loyaltyPoint = Integer.valueOf(parcel.readInt());
            }
            loyalty.loyaltyPoint = loyaltyPoint;
            identityMap.put(identity, loyalty);
        }
        return loyalty;
    }

    public static void write(PreferencesAndLoyalty loyalty, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int id = identityMap.getKey(loyalty);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            parcel.writeInt(identityMap.put(loyalty));
            // Fields are written in the order preferences, cognitoUserId, loyalty point, not in
            // declaration order, and read follows this same order.
            if(loyalty.preferences == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(loyalty.preferences.size());
                Iterator<Preference> iterator = loyalty.preferences.iterator();
                while(iterator.hasNext())
                {
                    Preference preference = iterator.next();
                    Preference$$Parcelable.write(preference, parcel, flags, identityMap);
                }
            }
            parcel.writeString(loyalty.cognitoUserId);
            if(loyalty.loyaltyPoint == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(loyalty.loyaltyPoint.intValue());
            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public PreferencesAndLoyalty getParcel()
    {
        return this.preferencesAndLoyalty$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(this.preferencesAndLoyalty$$0, parcel, flags, new IdentityCollection());
    }

}
