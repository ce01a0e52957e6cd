/*
 * Therapy booking model that Gson fills from JSON; the five annotated fields use snake_case keys,
 * and the rest are matched by their field names. The no-argument constructor is the one
 * LifeCoTherapy$$Parcelable.read uses to rebuild instances.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class LifeCoTherapy {
    @SerializedName("teraphy_id")
    public String teraphyId;

    @SerializedName("terapist_id")
    public String terapistId;

    @SerializedName("teraphy_date")
    public String teraphyDate;

    @SerializedName("teraphy_slot")
    public String teraphySlot;

    @SerializedName("teraphy_room")
    public String teraphyRoom;

    public String therapyName;
    public String startDateTime;
    public String endDateTime;
    public String cmsTherapyID;
    public String therapistName;
    public String categoryID;

    /**
     * Sets only the therapy id and leaves every other field null.
     */
    public LifeCoTherapy(String teraphyId) {
        this.teraphyId = teraphyId;
    }

    public LifeCoTherapy() {

    }
}
