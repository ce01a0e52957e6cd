package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parceler model for an offer; the flags are Strings, and three of them default to "true" or
 * "false" when JSON omits the key.
 */
@Parcel
public class Offer {

    @JsonFieldName("is_active")
    public String isActive = "true";

    @JsonFieldName("is_accommodation_required")
    public String isAccommodationRequired = "false";

    @JsonFieldName("is_login_required")
    public String isLoginRequired = "false";

    /**
     * Has no default, unlike the other flags, so a missing key leaves it null.
     */
    @JsonFieldName("is_locked")
    public String locked;

    @JsonFieldName("description")
    public String description;

    @JsonFieldName("discount")
    public String discount;

    @JsonFieldName("rating")
    public String rating;

    @JsonFieldName("expiration_date")
    public String expirationDate;

    @JsonFieldName("photo")
    public String photo;

    @JsonFieldName("badge_color")
    public String badgeColor;

    @JsonFieldName("survey_id")
    public String surveyId;

    @JsonFieldName("survey_type")
    public String surveyType;

    @JsonFieldName("title")
    public String title;

    @JsonFieldName("discount_code")
    public String discountCode;

    @JsonFieldName("gep_id")
    public String gepId;

    @JsonFieldName("subtitle")
    public String subtitle;

    /**
     * Keeps JSON null apart from an empty list; the parcel wrapper preserves that difference.
     */
    @JsonFieldName("messages")
    public List<OfferMessage> messages;

    @JsonFieldName("order")
    public String order;

    @JsonFieldName("status")
    public String status;

    @JsonFieldName("type")
    public String type;

    @JsonFieldName("id")
    public String id;

    @JsonFieldName("action_button")
    public ActionButton actionButton;

}
