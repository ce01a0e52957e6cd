package done.webee.ui.elektra;

import json.JsonFieldName;

/**
 * Loyalty card with raw start and end date strings, which ElektraLoyaltyCardCell reformats for
 * display.
 */
public class ElektraLoyaltyCard {
    @JsonFieldName("end_date")
    public String endDate;

    @JsonFieldName("start_date")
    public String startDate;

    @JsonFieldName("loyalty_type")
    public String type;

    @JsonFieldName("description")
    public String description;
}
