package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Many JSON keys differ from the field names, for example code maps to registrationCode and
 * address_name maps to homeNumber.
 */
@Parcel
public class Booking {

    @JsonFieldName("survey_id")
    public String surveyId;

    @JsonFieldName("lifecoMusteriId")
    public String lifeCoMemberID;

    @JsonFieldName("rating")
    public String rating;

    @JsonFieldName("oracleResvId")
    public String oracleReservationId;

    @JsonFieldName("lifecoResId")
    public String lifecoResId;

    @JsonFieldName("survey_expired_at")
    public String surveyExpiredAt;

    @JsonFieldName("is_removed_by_user")
    public boolean isRemovedByUser;

    /**
     * This field has no JSON name annotation but is still parceled.
     */
    public String ezeeId;

    @JsonFieldName("code")
    public String registrationCode;

    @JsonFieldName("id")
    public String id;

    @JsonFieldName("birthday")
    public String birthDay;

    @JsonFieldName("address")
    public Address address;

    @JsonFieldName("oracleId")
    public String oracleId;

    @JsonFieldName("hotel_photo")
    public String photo;

    @JsonFieldName("hotel_id")
    public String hotelId;

    @JsonFieldName("user_id")
    public String userId;

    @JsonFieldName("hotel_name")
    public String hotelName;

    @JsonFieldName("internet_access_code")
    public String internetAccessCode;

    @JsonFieldName("checkin")
    public String checkIn;

    @JsonFieldName("stage")
    public String stage;

    @JsonFieldName("keyless_passive")
    public boolean keylessPassive;

    @JsonFieldName("reservation_number")
    public String reservationNumber;

    @JsonFieldName("checkout")
    public String checkOut;

    @JsonFieldName("address_name")
    public String homeNumber;

    @JsonFieldName("status")
    public String status;

    @JsonFieldName("keyless_integration_enabled")
    public boolean keylessIntegrationEnabled;

    /**
     * A null rooms array is kept apart from an empty one when parceled.
     */
    @JsonFieldName("rooms")
    public String[] rooms;

    @JsonFieldName("elektrawebResvUid")
    public String elektraReservationID;
}
