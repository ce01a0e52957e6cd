/*
 * Gson model pairing a list of HotelGroup entries with a redeem code string.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GroupNavigation {
    @SerializedName("hotel_group_list")
    public List<HotelGroup> hotelGroupList;
    @SerializedName("redeem_code")
    public String redeemCode;
}
