/*
 * Moves a Data object through an Android Parcel and wraps one instance as a Parcelable. Most
 * fields are plain strings, and the gallery list goes as a size followed by its strings. The
 * action button is handed to ActionButton$$Parcelable with the same identity map, so it is
 * deduplicated along with everything else in the pass. Header$$Parcelable and
 * Component$$Parcelable call the static read and write with their own map, while CREATOR and
 * writeToParcel start fresh. The nine fields must be read in the exact order they are written.
 */
package done.webee.xxnv.data.skarlet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.data.model.ActionButton$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class Data$$Parcelable implements ParcelWrapper<Data>, Parcelable {

    public static final Parcelable.Creator<Data$$Parcelable> CREATOR = new Parcelable.Creator<Data$$Parcelable>() {
        @Override
        public Data$$Parcelable createFromParcel(Parcel parcel) {
            return new Data$$Parcelable(Data$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Data$$Parcelable[] newArray(int size) {
            return new Data$$Parcelable[size];
        }
    };
    private Data data$$0;

    public Data$$Parcelable(Data data) {
        data$$0 = data;
    }

    public static Data read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int id;
        id = parcel.readInt();

        // A repeated key returns the Data built earlier, and a key that is only reserved cannot be
        // resolved and stops the read.
        if (parcelIdentityMap.containsKey(id)) {
            if (!parcelIdentityMap.isReserved(id)) {
                return (Data) parcelIdentityMap.get(id);
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int realId = parcelIdentityMap.reserve();
            Data parcel$$0 = new Data();

            parcelIdentityMap.put(realId, parcel$$0);

            String image$$0;
            image$$0 = parcel.readString();
            parcel$$0.image = image$$0;

            ArrayList<String> images$$1;
            int size = parcel.readInt();

            // A negative size marks a null list
            if (size < 0) {
                images$$1 = null;
            } else {
                // A size of 0 produces an empty list, distinct from the null case.
                images$$1 = new ArrayList<String>(size);

                for (int i = 0; i < size; i++) {
                    String string$$0;

                    // Gallery entries are plain strings that the identity map does not track, so
                    // equal entries are read as separate values.
                    string$$0 = parcel.readString();

                    images$$1.add(string$$0);
                }
            }
            parcel$$0.images = images$$1;

            String subtitle$$0;
            subtitle$$0 = parcel.readString();
            parcel$$0.subtitle = subtitle$$0;

            String icon$$0;
            icon$$0 = parcel.readString();
            parcel$$0.icon = icon$$0;

            done.webee.data.model.ActionButton actionButton$$0;

            // The button's whole record is consumed here, so description and the fields after it
            // are read only once it is done.
            actionButton$$0 = ActionButton$$Parcelable.read(parcel, parcelIdentityMap);

            parcel$$0.actionButton = actionButton$$0;

            String description$$0;
            description$$0 = parcel.readString();
            parcel$$0.description = description$$0;

            String title$$0;
            title$$0 = parcel.readString();
            parcel$$0.title = title$$0;

            String overline$$0;
            overline$$0 = parcel.readString();
            parcel$$0.overline = overline$$0;

            String notice$$0;
            notice$$0 = parcel.readString();
            parcel$$0.notice = notice$$0;

            // Only now, with every field set, is the instance stored under the parcel's key.
            parcelIdentityMap.put(id, parcel$$0);

            return parcel$$0;
        }
    }

    public static void write(Data parcel$$0, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id;

        id = parcelIdentityMap.getKey(parcel$$0);

        // A Data already written in this pass, for example one shared by a header and a component,
        // is sent as its key only.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelIdentityMap.put(parcel$$0);

            parcel.writeInt(id);

            parcel.writeString(parcel$$0.image);

            // Size -1 encodes a null gallery, and read turns any negative size back into null.
            if (parcel$$0.images == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(parcel$$0.images.size());
                for (String string : parcel$$0.images) {
                    parcel.writeString(string);
                }
            }

            parcel.writeString(parcel$$0.subtitle);

            parcel.writeString(parcel$$0.icon);

            // Uses the same identity map, so an ActionButton shared with another Data is written
            // once.
            ActionButton$$Parcelable.write(parcel$$0.actionButton, parcel, i, parcelIdentityMap);

            parcel.writeString(parcel$$0.description);

            parcel.writeString(parcel$$0.title);

            parcel.writeString(parcel$$0.overline);

            parcel.writeString(parcel$$0.notice);

        }
    }

    @Override
    public Data getParcel() {
        return data$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection parcelIdentityMap = new IdentityCollection();
        write(data$$0, parcel, flags, parcelIdentityMap);
    }


}
