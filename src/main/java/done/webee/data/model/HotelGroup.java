package done.webee.data.model;

import java.util.List;

import s7.c_2;

public class HotelGroup {
    @c_2("logo") public String logo;
    @c_2("image") public String image;
    /**
     * Holds only id strings for hotels, not Hotel objects.
     */
    @c_2("hotel_ids") public List<String> hotelIdList;
}
