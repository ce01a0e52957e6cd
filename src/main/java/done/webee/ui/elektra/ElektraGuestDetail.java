/*
 * Gson model pairing the "guest_info" object with the guest's "allergens" list.
 */
package done.webee.ui.elektra;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElektraGuestDetail {
    @SerializedName("guest_info")
    public ElektraGuestInfo guestInfo;
    public List<ElektraAllergen> allergens;
}
