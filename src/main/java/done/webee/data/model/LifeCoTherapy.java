package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Therapy booking; only the five annotated fields use mapped JSON keys, the others keep their own
 * names.
 */
@Parcel
public class LifeCoTherapy {
    @c_2("teraphy_id")
    public String teraphyId;

    @c_2("terapist_id")
    public String terapistId;

    @c_2("teraphy_date")
    public String teraphyDate;

    @c_2("teraphy_slot")
    public String teraphySlot;

    @c_2("teraphy_room")
    public String teraphyRoom;

    public String therapyName;
    public String startDateTime;
    public String endDateTime;
    public String cmsTherapyID;
    public String therapistName;
    public String categoryID;

    public LifeCoTherapy(String teraphyId) {
        this.teraphyId = teraphyId;
    }

    /**
     * The no-argument constructor is needed because the Parcelable reader creates the object empty
     * and then sets fields.
     */
    public LifeCoTherapy() {

    }
}
