/*
 * Flattens a PlanType enum value into an Android Parcel and rebuilds it, using an
 * IdentityCollection so a value already written in the same pass is sent as a key only.
 * writeToParcel and the CREATOR each start a fresh collection. write and read must consume fields
 * in the same order: an int key, then the constant's name when the key is new.
 */
package done.webee.ui.lifeco_therapy;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import done.webee.ui.lifeco_therapy.TherapyPlanningActivity.PlanType;

import org.parceler.ParcelerRuntimeException;

public class TherapyPlanningActivity$PlanType$$Parcelable implements Parcelable, ParcelWrapper<PlanType> {

    private PlanType planType$$0;

    public TherapyPlanningActivity$PlanType$$Parcelable(PlanType planType$$0) {
        this.planType$$0 = planType$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(planType$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PlanType planType, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a value not yet recorded; a repeat writes only its earlier key.
        int identity = identityMap.getKey(planType);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(planType));
            // A null PlanType is written as a null string, which read turns back into null.
            parcel.writeString((planType == null) ? null : planType.name());
        }
    }

    public static final Parcelable.Creator<TherapyPlanningActivity$PlanType$$Parcelable> CREATOR = new Parcelable.Creator<TherapyPlanningActivity$PlanType$$Parcelable>() {
        public TherapyPlanningActivity$PlanType$$Parcelable createFromParcel(Parcel parcel) {
            return new TherapyPlanningActivity$PlanType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public TherapyPlanningActivity$PlanType$$Parcelable[] newArray(int size) {
            return new TherapyPlanningActivity$PlanType$$Parcelable[size];
        }
    };

    public static PlanType read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key means the value was already read in this pass; a reserved key means it is
        // still being built, so it cannot be returned.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlanType) identityMap.get(key);
        }
        String name = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the name is not a PlanType constant.
        PlanType planType = (name == null) ? null : Enum.valueOf(PlanType.class, name);
        identityMap.put(key, planType);
        return planType;
    }

    @Override
    public PlanType getParcel() {
        return planType$$0;
    }

}
