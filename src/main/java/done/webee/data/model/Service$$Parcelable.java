/*
 * Writes a Service into an Android Parcel and rebuilds it in the same order, using an
 * IdentityCollection to number each object so a Service already in the map is written as its id
 * alone. The template comes first, then the opening hour, the survey flag, the custom field list
 * and the remaining strings. The app-set selection ids are carried along with the JSON fields.
 * isSurveyActive travels as a raw int and isAccommodationNotRequired as 1 or 0. read and write
 * return early instead of using an else branch, but the record is still an id followed by the
 * fields in one fixed order.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import done.webee.ui.fast_checkin2.Template$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Service$$Parcelable implements Parcelable, ParcelWrapper<Service> {

    /**
     * Each rebuild starts with an empty IdentityCollection, so ids only refer to objects inside
     * the same parcel.
     */
    public static final Parcelable.Creator<Service$$Parcelable> CREATOR =
            new Parcelable.Creator<Service$$Parcelable>() {
        @Override
        public Service$$Parcelable createFromParcel(Parcel p) {
            return new Service$$Parcelable(Service$$Parcelable.read(p, new IdentityCollection()));
        }

        @Override
        public Service$$Parcelable[] newArray(int size) {
            return new Service$$Parcelable[size];
        }
    };

    private Service service;

    public Service$$Parcelable(Service service) {
        this.service = service;
    }

    @Override
    public Service getParcel() {
        return service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        write(service, p, flags, new IdentityCollection());
    }

    /**
     * Reads one Service record: a known id returns the stored instance with nothing more consumed,
     * otherwise every field follows in write's order.
     */
    public static Service read(Parcel p, IdentityCollection map) {
        Service service;

        int id = p.readInt();
        if (map.containsKey(id)) {
            // A present but still reserved id stops reading with a ParcelerRuntimeException
            // instead of returning the stored value.
            if (map.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Service) map.get(id);
        }

        // Register the new instance before reading its fields so nested references resolve to it.
        int reservedId = map.reserve();
        service = new Service();
        map.put(reservedId, service);

        // The template is read first because write puts it straight after the id;
        // Template$$Parcelable consumes its own record with the shared map.
        service.template = Template$$Parcelable.read(p, map);
        service.openingHour = p.readString();
        service.isSurveyActive = p.readInt();

        ArrayList<CustomField> customFieldList;
        // -1 gives a null list and 0 an empty one; for example 2 is followed by two custom field
        // records.
        int customFieldCount = p.readInt();
        if (customFieldCount < 0) {
            customFieldList = null;
        } else {
            customFieldList = new ArrayList<CustomField>(customFieldCount);
            for (int i = 0; i < customFieldCount; i++) {
                customFieldList.add(CustomField$$Parcelable.read(p, map));
            }
        }
        service.customFields = customFieldList;
        service.icon = p.readString();
        service.closingHour = p.readString();
        service.description = p.readString();
        service.isVisible = p.readString();
        service.type = p.readString();
        service.isActive = p.readString();
        // Only 1 becomes true; write emits 1 for true and 0 for false.
        service.isAccommodationNotRequired = p.readInt() == 1;
        service.menuItemID = p.readString();
        service.selectedSubItemId = p.readString();
        service.isAwaitingApprovalNotAllowed = p.readString();
        service.stage = p.readString();
        service.payable = p.readString();
        service.name = p.readString();
        service.menuID = p.readString();
        service.id = p.readString();
        service.selectedItemId = p.readString();
        service.category = p.readString();
        service.isLocationBased = p.readString();
        service.order = p.readString();

        // Stores the finished Service under the parcel's id so later references to that id return
        // it.
        map.put(id, service);
        return service;
    }

    /**
     * Writes one Service record; every value must keep the order read expects, since the stream
     * carries no field names.
     */
    public static void write(Service service, Parcel p, final int flags, IdentityCollection map) {
        int id = map.getKey(service);

        // getKey gives -1 for a Service not yet in the map; a known one is written as its id alone
        // and nothing more.
        if (id != -1) {
            p.writeInt(id);
            return;
        }

        // put registers the Service and returns the id that leads its record.
        int registeredId = map.put(service);
        p.writeInt(registeredId);

        Template$$Parcelable.write(service.template, p, flags, map);
        p.writeString(service.openingHour);
        p.writeInt(service.isSurveyActive);

        List<CustomField> customFieldList = service.customFields;
        if (customFieldList == null) {
            p.writeInt(-1);
        } else {
            p.writeInt(customFieldList.size());
            for (CustomField customField : service.customFields) {
                CustomField$$Parcelable.write(customField, p, flags, map);
            }
        }

        p.writeString(service.icon);
        p.writeString(service.closingHour);
        p.writeString(service.description);
        p.writeString(service.isVisible);
        p.writeString(service.type);
        p.writeString(service.isActive);
        // A boolean has no string form here, so it is sent as the int 1 or 0 to match the == 1
        // test in read.
        p.writeInt(service.isAccommodationNotRequired ? 1 : 0);
        p.writeString(service.menuItemID);
        p.writeString(service.selectedSubItemId);
        p.writeString(service.isAwaitingApprovalNotAllowed);
        p.writeString(service.stage);
        p.writeString(service.payable);
        p.writeString(service.name);
        p.writeString(service.menuID);
        p.writeString(service.id);
        p.writeString(service.selectedItemId);
        p.writeString(service.category);
        p.writeString(service.isLocationBased);
        p.writeString(service.order);

    }
}
