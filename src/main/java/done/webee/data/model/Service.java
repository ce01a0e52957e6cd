package done.webee.data.model;

import done.webee.ui.fast_checkin2.Template;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Service definition from JSON plus four selection fields with no c_2 name. Those four are only
 * set in the app, yet they are still carried through the parcel.
 */
@Parcel
public class Service {

    @c_2("id")
    public String id;

    @c_2("name")
    public String name;

    @c_2("payable")
    public String payable;

    @c_2("icon")
    public String icon;

    @c_2("type")
    public String type;

    @c_2("order")
    public String order;

    @c_2("stage")
    public String stage;

    @c_2("category")
    public String category;

    @c_2("description")
    public String description;

    @c_2("is_location_based")
    public String isLocationBased;

    @c_2("awaiting_approval_not_allowed")
    public String isAwaitingApprovalNotAllowed;

    @c_2("active")
    public String isActive;

    @c_2("visible")
    public String isVisible;

    @c_2("opening_hour")
    public String openingHour;

    @c_2("closing_hour")
    public String closingHour;

    /**
     * Kept as an int rather than a string, and parcelled with writeInt.
     */
    @c_2("is_survey_active")
    public int isSurveyActive;

    @c_2("custom_fields")
    public List<CustomField> customFields;

    /**
     * A primitive boolean, so it cannot be null. It is parcelled as 1 or 0.
     */
    @c_2("is_accommodation_not_required")
    public boolean isAccommodationNotRequired;

    @c_2("mobile_screen_configuration")
    public Template template;

    /**
     * The four fields below have no JSON name and exist only as app-side state carried between
     * screens.
     */
    public String selectedItemId;

    public String selectedSubItemId;

    public String menuID;

    public String menuItemID;


}
