/*
 * Holds one notification as parsed from JSON, keeping every scalar as a String, including the
 * isOpened and receiverIsStaff flags and both timestamps, with nested Payload and RequestContext
 * objects and keys that mix snake_case and camelCase.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Notification {

    @SerializedName("topic")
    public String topic;

    @SerializedName("id")
    public String id;

    @SerializedName("hotel_id")
    public String hotelId;

    @SerializedName("bookingId")
    public String bookingId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("payload")
    public Payload payload;

    @SerializedName("requestContext")
    public RequestContext requestContext;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("receiverIsStaff")
    public String receiverIsStaff;

    @SerializedName("is_opened")
    public String isOpened;

}
