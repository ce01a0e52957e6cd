/*
 * Wraps the point totals object found under the total key.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPointDetail {
    @SerializedName("total")
    public LoyaltyPointDetailTotal total;
}
