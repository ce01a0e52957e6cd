package done.webee.data.model.alacarte;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * A reservable day (its timestamp) with the "HH:mm" time slots offered on it.
 */
@Parcel
public class ReservationSlot {
    @SerializedName("date")
    public String date;
    @SerializedName("time_slots")
    public List<String> timeSlots;

    public ReservationSlot() {
    }
}
