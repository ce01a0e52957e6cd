package done.webee.data.model;

import done.webee.ui.fast_checkin2.Template;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Service definition from JSON plus four selection fields with no SerializedName name. Those four are only
 * set in the app, yet they are still carried through the parcel.
 */
@Parcel
public class Service {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("payable")
    public String payable;

    @SerializedName("icon")
    public String icon;

    @SerializedName("type")
    public String type;

    @SerializedName("order")
    public String order;

    @SerializedName("stage")
    public String stage;

    @SerializedName("category")
    public String category;

    @SerializedName("description")
    public String description;

    @SerializedName("is_location_based")
    public String isLocationBased;

    @SerializedName("awaiting_approval_not_allowed")
    public String isAwaitingApprovalNotAllowed;

    @SerializedName("active")
    public String isActive;

    @SerializedName("visible")
    public String isVisible;

    @SerializedName("opening_hour")
    public String openingHour;

    @SerializedName("closing_hour")
    public String closingHour;

    /**
     * Kept as an int rather than a string, and parcelled with writeInt.
     */
    @SerializedName("is_survey_active")
    public int isSurveyActive;

    @SerializedName("custom_fields")
    public List<CustomField> customFields;

    /**
     * A primitive boolean, so it cannot be null. It is parcelled as 1 or 0.
     */
    @SerializedName("is_accommodation_not_required")
    public boolean isAccommodationNotRequired;

    @SerializedName("mobile_screen_configuration")
    public Template template;

    /** The service's own options screen (header, sections, action), as a menu item's "option". */
    @SerializedName("option")
    public done.webee.xxnv.data.dynamic.Option option;

    /**
     * The four fields below have no JSON name and exist only as app-side state carried between
     * screens.
     */
    public String selectedItemId;

    public String selectedSubItemId;

    public String menuID;

    public String menuItemID;


}
