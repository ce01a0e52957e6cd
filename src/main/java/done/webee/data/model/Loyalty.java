/*
 * Holds loyalty data from JSON: points earned, points needed for upgrade, member type, and points
 * expiring with their date, plus an unannotated LayerDrawable field.
 */
package done.webee.data.model;

import android.graphics.drawable.LayerDrawable;

import com.google.gson.annotations.SerializedName;

public class Loyalty {
    @SerializedName("earned_point")
    public int earnedPoint;

    @SerializedName("needed_for_upgrade_point")
    public int neededForUpgradePoint;

    @SerializedName("member_type")
    public String memberType;

    @SerializedName("expiration_date")
    public String expiration_date;

    @SerializedName("expiration_point")
    public int expiration_point;

    /**
     * No SerializedName here, so any JSON match would rely on the field name.
     */
    public LayerDrawable layerDrawable;
}
