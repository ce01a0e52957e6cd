/*
 * Holds the reservation_maker list of sections parsed from JSON.
 */
package done.webee.ui.fast_checkin2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Page {
    @SerializedName("reservation_maker")
    public List<Section> reservationMaker;
}
