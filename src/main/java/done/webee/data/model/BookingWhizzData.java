/*
 * Loyalty data read by Gson: a card, a membership type, and first and last names whose JSON keys
 * are capitalized as FirstName and LastName.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class BookingWhizzData {
    @SerializedName("loyalty_card")
    public LoyaltyCard loyaltyCard;

    @SerializedName("membership_type")
    public LoyaltyMembershipType membershipType;

    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;
}
