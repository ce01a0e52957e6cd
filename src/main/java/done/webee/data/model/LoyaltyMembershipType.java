/*
 * Holds one membership type name read from a PascalCase key.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyMembershipType {
    @SerializedName("MemberShipTypeName")
    public String memberShipTypeName;
}
