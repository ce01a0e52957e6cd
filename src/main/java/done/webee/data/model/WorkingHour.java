package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Seven lists keyed day_1 to day_7; a null list and an empty list stay distinct through parceling.
 */
@Parcel
public class WorkingHour {

    @JsonFieldName("day_1")

    public List<ReservationSlot> day1;

    @JsonFieldName("day_3")

    public List<ReservationSlot> day3;

    @JsonFieldName("day_2")

    public List<ReservationSlot> day2;

    @JsonFieldName("day_5")

    public List<ReservationSlot> day5;

    @JsonFieldName("day_4")

    public List<ReservationSlot> day4;

    @JsonFieldName("day_7")

    public List<ReservationSlot> day7;

    @JsonFieldName("day_6")

    public List<ReservationSlot> day6;
}
