/*
 * Carries an ActionButton through an Android Parcel. The wrapper holds one instance: writeToParcel
 * passes it to the static write, and CREATOR rebuilds it through the static read. Both methods
 * share an IdentityCollection, so an object met twice in one pass is stored once and afterwards
 * only referenced by its integer key. Every top-level call starts a fresh map. The nested Module
 * goes through Module$$Parcelable with the same map. read must consume values in exactly the order
 * write emits them: key, visible, module, title.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ActionButton$$Parcelable implements Parcelable, ParcelWrapper<ActionButton> {

    private ActionButton actionButton$$0;
    /**
     * Android uses this to rebuild wrappers from a Parcel. Each createFromParcel starts its own
     * IdentityCollection, so keys only have meaning within one parcel.
     */
    public static final Parcelable.Creator<ActionButton$$Parcelable> CREATOR = new Parcelable.Creator<ActionButton$$Parcelable>() {
        @Override
        public ActionButton$$Parcelable createFromParcel(Parcel parcel) {
            return new ActionButton$$Parcelable(ActionButton$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ActionButton$$Parcelable[] newArray(int size) {
            return new ActionButton$$Parcelable[size];
        }
    };

    public ActionButton$$Parcelable(ActionButton button) {
        this.actionButton$$0 = button;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.actionButton$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits the object's key first. getKey returns -1 for an object not yet seen, so put assigns a
     * new key and the three fields follow. Writing the same button twice with one map gives the
     * full record the first time and only its key the second time.
     */
    public static void write(ActionButton button, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(button);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(button));
            parcel.writeString(button.visible);
            Module$$Parcelable.write(button.module, parcel, flags, identityMap);
            parcel.writeString(button.title);
        }
    }

    public static ActionButton read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map is a back-reference to an earlier object. An entry still marked
        // reserved has no finished object behind it, so deserialization stops with an exception
        // instead of returning it.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ActionButton)identityMap.get(identity);
            }
        } else {
            // The empty object is registered before its fields are read, so it is already in the
            // map while the nested Module is read with the same map.
            int reservation = identityMap.reserve();
            ActionButton button = new ActionButton();
            identityMap.put(reservation, button);
            button.visible = parcel.readString();
            button.module = Module$$Parcelable.read(parcel, identityMap);
            button.title = parcel.readString();
            // Also records the object under the key read from the parcel, so later back-references
            // with that key return this same instance.
            identityMap.put(identity, button);
            return button;
        }
    }

    @Override
    public ActionButton getParcel() {
        return this.actionButton$$0;
    }
}
