/*
 * One hotel stay's loyalty record: id, hotel name, check-in and check-out strings, the total
 * points earned, and a list of detail entries under the detail key.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LoyaltyTransaction {
    @SerializedName("total_earned")
    public int totalEarned;

    @SerializedName("checkout")
    public String checkOut;

    @SerializedName("id")
    public String id;

    @SerializedName("hotel_name")
    public String hotelName;

    @SerializedName("checkin")
    public String checkIn;

    /**
     * Stays null when the detail key is missing from the JSON.
     */
    @SerializedName("detail")
    public List<LoyaltyTransactionDetail> transactionDetails;
}
