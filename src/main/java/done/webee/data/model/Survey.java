package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

/**
 * Rating and updatedAt are Strings, so callers must parse them; selectedTags is a plain list of
 * tag strings.
 */
public class Survey {

    @JsonFieldName("id")
    public String surveyId;

    @JsonFieldName("booking_id")
    public String bookingId;

    @JsonFieldName("user_id")
    public String userId;

    @JsonFieldName("hotel_id")
    public String hotelId;

    @JsonFieldName("offer_id")
    public String offerId;

    @JsonFieldName("notification_id")
    public String notificationId;

    @JsonFieldName("survey_type")
    public String surveyType;

    @JsonFieldName("updated_at")
    public String updatedAt;

    @JsonFieldName("rating")
    public String rating;

    @JsonFieldName("comments")
    public String comments;

    @JsonFieldName("selected_tags")
    public List<String> selectedTags;
}
