package done.webee.data.model.alacarte;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Reservation settings of an a la carte restaurant.
 */
@Parcel
public class AlacarteConfig {
    @SerializedName("eula_url")
    public String eulaUrl;
    @SerializedName("information_notice")
    public String informationNotice;
    @SerializedName("main_course_selection_required")
    public boolean mainCourseSelectionRequired;
    @SerializedName("max_guest_count")
    public int maxGuestCount;

    public AlacarteConfig() {
    }
}
