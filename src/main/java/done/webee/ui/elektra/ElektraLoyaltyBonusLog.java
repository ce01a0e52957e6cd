/*
 * Gson model for one bonus spending history entry; amount is a double, so fractional amounts are
 * kept.
 */
package done.webee.ui.elektra;

import com.google.gson.annotations.SerializedName;

public class ElektraLoyaltyBonusLog {
    @SerializedName("date")
    public String date;

    @SerializedName("type")
    public String type;

    @SerializedName("currency")
    public String currency;

    @SerializedName("note")
    public String note;

    @SerializedName("amount")
    public double amount;
}
