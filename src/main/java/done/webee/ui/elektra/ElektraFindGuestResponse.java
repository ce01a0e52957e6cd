/*
 * Gson model for a guest lookup reply holding only the numeric "guest_id".
 */
package done.webee.ui.elektra;

import com.google.gson.annotations.SerializedName;

public class ElektraFindGuestResponse {
    @SerializedName("guest_id")
    public int guestID;
}
