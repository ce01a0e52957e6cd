/*
 * Request body for a mobile key, carrying the booking, hotel, user and endpoint ids under
 * snake_case keys.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class MobileKeyReq {

    @SerializedName("booking_id")
    private final String bookingId;

    @SerializedName("hotel_id")
    private final String hotelId;

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("endpoint_id")
    private final String endPointId;

    /**
     * The argument order (endpoint, hotel, user, booking) differs from the field order, so callers
     * must match the parameters and not the declarations.
     */
    public MobileKeyReq(String endPointId, String hotelId, String userId, String bookingId) {
        this.endPointId = endPointId;
        this.hotelId = hotelId;
        this.userId = userId;
        this.bookingId = bookingId;
    }
}
