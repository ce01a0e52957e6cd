package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One point entry within a stay: its id, its transaction type and an integer point count.
 */
public class LoyaltyTransactionDetail {
    @SerializedName("id")
    public String id;

    @SerializedName("transaction_type")
    public String transactionType;

    @SerializedName("point")
    public int point;
}
