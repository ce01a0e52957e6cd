/*
 * Point total and amount, both kept as strings, not numbers.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPointDetailTotal {
    @SerializedName("points")
    public String points;

    @SerializedName("amount")
    public String amount;
}
