/*
 * Wraps a nested data object under the data key, with success kept as a string.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyUserDetail {

    @SerializedName("data")
    public BookingWhizzData data;

    @SerializedName("success")
    public String success;
}
