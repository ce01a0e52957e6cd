/*
 * Holds one offer as parsed from JSON, keeping nearly every value as a String, including flags,
 * dates, rating and order. Field initializers give isActive the value "true" and give
 * isAccommodationRequired and isLoginRequired the value "false" on a new instance; these stay in
 * place unless a parser or the parcel reader assigns the fields. The flag named locked is read
 * from the JSON key is_locked. Nested data is a list of OfferMessage entries and one ActionButton.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Offer {

    @SerializedName("is_active")
    public String isActive = "true";

    @SerializedName("is_accommodation_required")
    public String isAccommodationRequired = "false";

    @SerializedName("is_login_required")
    public String isLoginRequired = "false";

    @SerializedName("is_locked")
    public String locked;

    @SerializedName("description")
    public String description;

    @SerializedName("discount")
    public String discount;

    @SerializedName("rating")
    public String rating;

    @SerializedName("expiration_date")
    public String expirationDate;

    @SerializedName("photo")
    public String photo;

    @SerializedName("badge_color")
    public String badgeColor;

    @SerializedName("survey_id")
    public String surveyId;

    @SerializedName("survey_type")
    public String surveyType;

    @SerializedName("title")
    public String title;

    @SerializedName("discount_code")
    public String discountCode;

    @SerializedName("gep_id")
    public String gepId;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("messages")
    public List<OfferMessage> messages;

    @SerializedName("order")
    public String order;

    @SerializedName("status")
    public String status;

    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("action_button")
    public ActionButton actionButton;

}
