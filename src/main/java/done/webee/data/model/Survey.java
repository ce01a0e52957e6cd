/*
 * Carries one survey record that Gson maps to and from JSON. Every field is a string except the
 * list of selected tags.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Survey {

    /**
     * The JSON key is "id" but the field is surveyId.
     */
    @SerializedName("id")
    public String surveyId;

    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("hotel_id")
    public String hotelId;

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("notification_id")
    public String notificationId;

    @SerializedName("survey_type")
    public String surveyType;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * rating is held as a String, so any numeric use has to parse it first.
     */
    @SerializedName("rating")
    public String rating;

    @SerializedName("comments")
    public String comments;

    /**
     * Gson leaves this null when the key is absent from the JSON.
     */
    @SerializedName("selected_tags")
    public List<String> selectedTags;
}
