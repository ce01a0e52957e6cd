/*
 * Loyalty card number and expiry date, both read from PascalCase keys as strings.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCard {
    @SerializedName("ExpiryDate")
    public String expiryDate;

    @SerializedName("CardNo")
    public String cardNo;
}
