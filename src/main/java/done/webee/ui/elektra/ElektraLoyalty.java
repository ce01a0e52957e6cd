/*
 * Gson model holding the guest's "usable_bonus" as a whole number.
 */
package done.webee.ui.elektra;

import com.google.gson.annotations.SerializedName;

public class ElektraLoyalty {
    @SerializedName("usable_bonus")
    public int usableBonus;
}
