package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Field order here does not fix the parcel layout; Home$$Parcelable writes and reads the fields in
 * its own fixed order.
 */
@Parcel
public class Home {
    @c_2("id") public String id;
    @c_2("status") public String status;
    @c_2("user_id") public String userId;
    @c_2("hotel_id") public String hotelId;
    @c_2("hotel_name") public String hotelName;
    @c_2("registration_code") public String registrationCode;
    @c_2("hotel_photo") public String photo;
    @c_2("address") public String address;
    @c_2("rating") public String rating;
    @c_2("reservation_number") public String reservationNumber;
    @c_2("checkin") public String checkIn;
    @c_2("checkout") public String checkOut;
    /**
     * A null array and an empty array stay distinct through the parcel: null is sent as length -1,
     * empty as 0.
     */
    @c_2("rooms") public String[] rooms;
    @c_2("survey_expired_at") public String surveyExpiredAt;
    @c_2("survey_id") public String surveyId;
    @c_2("stage") public String stage;
    @c_2("birthday") public String birthDay;
}
