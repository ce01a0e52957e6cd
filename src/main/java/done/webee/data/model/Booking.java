/*
 * A hotel booking record mapped from JSON by Gson and made parcelable via @Parcel. It mixes plain
 * strings, several reservation identifiers, survey fields, keyless flags, a room list and a nested
 * Address. Several Java names differ from their JSON keys, so the SerializedName value is what the
 * server data must match.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Booking {

    @SerializedName("survey_id")
    public String surveyId;

    /**
     * Filled from the JSON key lifecoMusteriId.
     */
    @SerializedName("lifecoMusteriId")
    public String lifeCoMemberID;

    @SerializedName("rating")
    public String rating;

    @SerializedName("oracleResvId")
    public String oracleReservationId;

    @SerializedName("lifecoResId")
    public String lifecoResId;

    @SerializedName("survey_expired_at")
    public String surveyExpiredAt;

    /**
     * Like the other boolean fields, this stays false when the JSON lacks the key, since Gson
     * leaves primitive defaults untouched.
     */
    @SerializedName("is_removed_by_user")
    public boolean isRemovedByUser;

    /**
     * Has no SerializedName, so Gson uses the field name ezeeId itself as the JSON key.
     */
    public String ezeeId;

    @SerializedName("code")
    public String registrationCode;

    @SerializedName("id")
    public String id;

    @SerializedName("birthday")
    public String birthDay;

    @SerializedName("address")
    public Address address;

    @SerializedName("oracleId")
    public String oracleId;

    @SerializedName("hotel_photo")
    public String photo;

    @SerializedName("hotel_id")
    public String hotelId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("hotel_name")
    public String hotelName;

    @SerializedName("internet_access_code")
    public String internetAccessCode;

    @SerializedName("checkin")
    public String checkIn;

    @SerializedName("stage")
    public String stage;

    @SerializedName("keyless_passive")
    public boolean keylessPassive;

    @SerializedName("reservation_number")
    public String reservationNumber;

    @SerializedName("checkout")
    public String checkOut;

    /**
     * Filled from the JSON key address_name, not from a key named after the field.
     */
    @SerializedName("address_name")
    public String homeNumber;

    @SerializedName("status")
    public String status;

    @SerializedName("keyless_integration_enabled")
    public boolean keylessIntegrationEnabled;

    /**
     * Kept as an array. A null array and an empty one stay distinct when parcelled.
     */
    @SerializedName("rooms")
    public String[] rooms;

    /**
     * Filled from the JSON key elektrawebResvUid.
     */
    @SerializedName("elektrawebResvUid")
    public String elektraReservationID;
}
