/*
 * Response read by Gson with an integer code, a message and loyalty point and user detail objects.
 * These objects stay null when absent from the JSON.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class BookingWhizz {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("loyaltyPointDetail")
    public LoyaltyPointDetail loyaltyPointDetail;

    @SerializedName("loyaltyUserDetail")
    public LoyaltyUserDetail loyaltyUserDetail;
}
