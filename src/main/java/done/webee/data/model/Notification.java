package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parceler model for a notification; every scalar field is kept as a String, including flags such
 * as isOpened.
 */
@Parcel
public class Notification {

    @JsonFieldName("topic")
    public String topic;

    @JsonFieldName("id")
    public String id;

    @JsonFieldName("hotel_id")
    public String hotelId;

    @JsonFieldName("bookingId")
    public String bookingId;

    @JsonFieldName("user_id")
    public String userId;

    /**
     * Nested objects are parceled through their own generated wrappers.
     */
    @JsonFieldName("payload")
    public Payload payload;

    @JsonFieldName("requestContext")
    public RequestContext requestContext;

    @JsonFieldName("created_at")
    public String createdAt;

    @JsonFieldName("updated_at")
    public String updatedAt;

    @JsonFieldName("receiverIsStaff")
    public String receiverIsStaff;

    @JsonFieldName("is_opened")
    public String isOpened;

}
