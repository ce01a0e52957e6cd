/*
 * Holds one push payload as flat strings, annotated for Gson key names and for Parceler.
 * convertMapToPushData turns the FCM data map into a JSON tree and lets Gson bind keys through the
 * SerializedName values; for example, a map key "request_id" fills requestId. Keys with no
 * matching field are ignored, and missing keys leave their fields null.
 */
package done.webee.firebase;

import com.google.gson.Gson;

import java.util.Map;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class PushData {
    @SerializedName(value = "survey_type")
    public String surveyType;
    @SerializedName(value = "image")
    public String image;
    @SerializedName(value = "survey_id")
    public String surveyId;
    /**
     * Filled from the payload key positive_action_url.
     */
    @SerializedName(value = "positive_action_url")
    public String positiveActionParameter;
    @SerializedName(value = "positive_action_title")
    public String positiveActionTitle;
    @SerializedName(value = "request_id")
    public String requestId;
    @SerializedName(value = "negative_action_url")
    public String negativeActionUrl;
    @SerializedName(value = "notification_id")
    public String notificationId;
    @SerializedName(value = "negative_action_title")
    public String negativeActionTitle;
    @SerializedName(value = "parameters")
    public String parameters;
    @SerializedName(value = "booking_id")
    public String bookingId;

    @SerializedName(value = "direction")
    public String direction;

    /**
     * Filled from the payload key url_callback.
     */
    @SerializedName(value = "url_callback")
    public String url;

    @SerializedName(value = "body")
    public String body;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "hotel_id")
    public String hotelId;

    @SerializedName(value = "description")
    public String description;

    @SerializedName(value = "unique_id")
    public String uniqueId;

    static PushData convertMapToPushData(Map<String, String> map) {

        // A null or empty map yields null, which showPushNotification treats as nothing to route.
        if(map != null && map.size() > 0) {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJsonTree(map), PushData.class);
        }

        return null;
    }
}
