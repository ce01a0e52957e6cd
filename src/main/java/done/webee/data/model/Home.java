/*
 * Holds one home record as public String fields plus a String array of rooms. Each @SerializedName
 * gives the JSON key Gson maps onto the field, such as user_id to userId and hotel_photo to photo.
 * @Parcel lets Home$$Parcelable copy every field into and out of a Parcel.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Home {
    @SerializedName("id") public String id;
    @SerializedName("status") public String status;
    @SerializedName("user_id") public String userId;
    @SerializedName("hotel_id") public String hotelId;
    @SerializedName("hotel_name") public String hotelName;
    @SerializedName("registration_code") public String registrationCode;
    @SerializedName("hotel_photo") public String photo;
    @SerializedName("address") public String address;
    @SerializedName("rating") public String rating;
    @SerializedName("reservation_number") public String reservationNumber;
    @SerializedName("checkin") public String checkIn;
    @SerializedName("checkout") public String checkOut;
    @SerializedName("rooms") public String[] rooms;
    @SerializedName("survey_expired_at") public String surveyExpiredAt;
    @SerializedName("survey_id") public String surveyId;
    @SerializedName("stage") public String stage;
    @SerializedName("birthday") public String birthDay;
}
