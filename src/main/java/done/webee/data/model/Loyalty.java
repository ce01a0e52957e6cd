package done.webee.data.model;

import android.graphics.drawable.LayerDrawable;

import s7.c_2;

/**
 * Loyalty summary; layerDrawable has no JSON key and is used only in the app.
 */
public class Loyalty {
    @c_2("earned_point")
    public int earnedPoint;

    @c_2("needed_for_upgrade_point")
    public int neededForUpgradePoint;

    @c_2("member_type")
    public String memberType;

    @c_2("expiration_date")
    public String expiration_date;

    @c_2("expiration_point")
    public int expiration_point;

    public LayerDrawable layerDrawable;
}
