/*
 * Wraps a ServiceCategory enum value in a Parcelable so it can travel in Intent extras or Bundle
 * arguments. A value is written as an identity number followed by the constant's name, and it is
 * read back with Enum.valueOf. An IdentityCollection shared across one write or read pass lets a
 * repeated instance be stored as its number alone. CREATOR and writeToParcel each start a fresh
 * collection.
 */
package done.webee.ui.service_list;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServiceCategory$$Parcelable implements Parcelable, ParcelWrapper<done.webee.ui.service_list.ServiceCategory> {
    private done.webee.ui.service_list.ServiceCategory serviceCategory;

    public static final Creator<done.webee.ui.service_list.ServiceCategory$$Parcelable> CREATOR = new Creator<done.webee.ui.service_list.ServiceCategory$$Parcelable>() {
        @Override
        public done.webee.ui.service_list.ServiceCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new done.webee.ui.service_list.ServiceCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public done.webee.ui.service_list.ServiceCategory$$Parcelable[] newArray(int size) {
            return new done.webee.ui.service_list.ServiceCategory$$Parcelable[size];
        }
    };

    public ServiceCategory$$Parcelable(done.webee.ui.service_list.ServiceCategory serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(serviceCategory, parcel, flags, new IdentityCollection());
    }

    public static void write(done.webee.ui.service_list.ServiceCategory serviceCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass. For an instance already
        // written, only its number goes out and the name is skipped.
        int identity = identityMap.getKey(serviceCategory);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new identity, which is written ahead of the name. A null category is
            // written as a null name, so read returns null.
            parcel.writeInt(identityMap.put(serviceCategory));
            parcel.writeString(serviceCategory == null ? null : serviceCategory.name());
        }
    }

    public static done.webee.ui.service_list.ServiceCategory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        done.webee.ui.service_list.ServiceCategory serviceCategory;
        // An identity already seen is taken from the map without reading a name, which matches the
        // short form that write produces.
        if (identityMap.containsKey(identity)) {
            // A reserved identity has no finished value yet, so the reference is treated as an
            // instance loop and reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            serviceCategory = (done.webee.ui.service_list.ServiceCategory) identityMap.get(identity);
        } else {
            String name = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no current
            // constant.
            serviceCategory = name == null ? null : (done.webee.ui.service_list.ServiceCategory) Enum.valueOf(done.webee.ui.service_list.ServiceCategory.class, name);
            // Records the value under the identity from the parcel so that later references in the
            // same pass resolve to it.
            identityMap.put(identity, serviceCategory);
        }
        return serviceCategory;
    }

    @Override
    public done.webee.ui.service_list.ServiceCategory getParcel() {
        return serviceCategory;
    }
}
