package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

/**
 * Group list and redeem code from the JSON response.
 */
public class GroupNavigation {
    @JsonFieldName("hotel_group_list")
    public List<HotelGroup> hotelGroupList;
    @JsonFieldName("redeem_code")
    public String redeemCode;
}
