package done.webee.data.model;

import json.JsonFieldName;

/**
 * Server response holding a code, a message, and the loyalty point and user details.
 */
public class BookingWhizz {
    @JsonFieldName("code")
    public int code;

    @JsonFieldName("message")
    public String message;

    @JsonFieldName("loyaltyPointDetail")
    public LoyaltyPointDetail loyaltyPointDetail;

    @JsonFieldName("loyaltyUserDetail")
    public LoyaltyUserDetail loyaltyUserDetail;
}
