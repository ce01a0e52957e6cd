/*
 * Holds reservation slots grouped into seven lists keyed day_1 to day_7 in JSON. @Parcel has
 * Parceler handle it through WorkingHour$$Parcelable, which writes the lists in its own fixed
 * order and not in the order declared here.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * WorkingHour$$Parcelable.read creates it with new WorkingHour() before assigning the lists, so it
 * relies on the implicit no-argument constructor.
 */
@Parcel
public class WorkingHour {

    @SerializedName("day_1")

    public List<ReservationSlot> day1;

    @SerializedName("day_3")

    public List<ReservationSlot> day3;

    @SerializedName("day_2")

    public List<ReservationSlot> day2;

    @SerializedName("day_5")

    public List<ReservationSlot> day5;

    @SerializedName("day_4")

    public List<ReservationSlot> day4;

    @SerializedName("day_7")

    public List<ReservationSlot> day7;

    @SerializedName("day_6")

    public List<ReservationSlot> day6;
}
