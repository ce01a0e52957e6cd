/*
 * Gson model for one loyalty card; type comes from "loyalty_type", and the dates stay raw strings
 * for ElektraLoyaltyCardCell to format.
 */
package done.webee.ui.elektra;

import com.google.gson.annotations.SerializedName;

public class ElektraLoyaltyCard {
    @SerializedName("end_date")
    public String endDate;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("loyalty_type")
    public String type;

    @SerializedName("description")
    public String description;
}
