/*
 * Moves a Body through an Android Parcel and wraps one instance as a Parcelable. After the type
 * string it writes the section list as a size followed by each Section, passed to
 * Section$$Parcelable with the same identity map. Because of that shared map, a Section reached
 * twice in a pass is sent once and read back as one instance. writeToParcel and CREATOR start a
 * fresh map per parcel, and read must mirror write's order.
 */
package done.webee.xxnv.data.skarlet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class Body$$Parcelable implements ParcelWrapper<Body>, Parcelable {

    public static final Parcelable.Creator<Body$$Parcelable> CREATOR = new Parcelable.Creator<Body$$Parcelable>() {
        @Override
        public Body$$Parcelable createFromParcel(Parcel parcel) {
            return new Body$$Parcelable(Body$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Body$$Parcelable[] newArray(int size) {
            return new Body$$Parcelable[size];
        }
    };
    private Body body$$0;

    public Body$$Parcelable(Body body) {
        body$$0 = body;
    }

    public static Body read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int id;
        id = parcel.readInt();

        if (parcelIdentityMap.containsKey(id)) {
            if (!parcelIdentityMap.isReserved(id)) {
                return (Body) parcelIdentityMap.get(id);
            } else {
                // A known key whose object is still only reserved cannot be returned, so the read
                // fails instead.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int realId = parcelIdentityMap.reserve();
            Body parcel$$0 = new Body();

            parcelIdentityMap.put(realId, parcel$$0);

            String type$$0;
            type$$0 = parcel.readString();
            parcel$$0.type = type$$0;

            ArrayList<Section> sections$$1;
            int size = parcel.readInt();

            // A negative size marks a null list
            if (size < 0) {
                sections$$1 = null;
            } else {
                // A size of 0 yields an empty list, which stays distinct from the null case.
                sections$$1 = new ArrayList<Section>(size);

                for (int i = 0; i < size; i++) {
                    Section section$$Parcelable;

                    // Each element is read with the shared map, so a repeated key returns the
                    // Section built earlier rather than a copy.
                    section$$Parcelable = Section$$Parcelable.read(parcel, parcelIdentityMap);

                    sections$$1.add(section$$Parcelable);
                }
            }
            parcel$$0.sections = sections$$1;

            parcelIdentityMap.put(id, parcel$$0);

            return parcel$$0;
        }
    }

    public static void write(Body parcel$$0, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id;

        id = parcelIdentityMap.getKey(parcel$$0);

        // -1 from getKey means a Body not yet written; otherwise only its key is emitted.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelIdentityMap.put(parcel$$0);

            parcel.writeInt(id);

            parcel.writeString(parcel$$0.type);

            // A null list is written as size -1, which read turns back into null.
            if (parcel$$0.sections == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(parcel$$0.sections.size());
                // Elements go out in list order, and read adds them back in that order.
                for (Section section : parcel$$0.sections) {
                    Section$$Parcelable.write(section, parcel, i, parcelIdentityMap);
                }
            }

        }
    }

    @Override
    public Body getParcel() {
        return body$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection parcelIdentityMap = new IdentityCollection();
        write(body$$0, parcel, flags, parcelIdentityMap);
    }


}
