package done.webee.data.model;

import s7.c_2;

/**
 * Mobile key request body; all fields are final and set only by the constructor.
 */
public class MobileKeyReq {

    @c_2("booking_id")
    private final String bookingId;

    @c_2("hotel_id")
    private final String hotelId;

    @c_2("user_id")
    private final String userId;

    @c_2("endpoint_id")
    private final String endPointId;

    /**
     * Argument order is endpoint, hotel, user, booking, which differs from field order, so swapped
     * strings would compile silently.
     */
    public MobileKeyReq(String endPointId, String hotelId, String userId, String bookingId) {
        this.endPointId = endPointId;
        this.hotelId = hotelId;
        this.userId = userId;
        this.bookingId = bookingId;
    }
}
