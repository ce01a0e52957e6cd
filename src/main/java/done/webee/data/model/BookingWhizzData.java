package done.webee.data.model;

import json.JsonFieldName;

/**
 * Loyalty card and membership data; JSON keys FirstName and LastName are capitalized.
 */
public class BookingWhizzData {
    @JsonFieldName("loyalty_card")
    public LoyaltyCard loyaltyCard;

    @JsonFieldName("membership_type")
    public LoyaltyMembershipType membershipType;

    @JsonFieldName("FirstName")
    public String firstName;

    @JsonFieldName("LastName")
    public String lastName;
}
