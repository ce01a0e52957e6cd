package done.webee.data.model;

import s7.c_2;

/**
 * Membership type name mapped from a capitalised JSON key.
 */
public class LoyaltyMembershipType {
    @c_2("MemberShipTypeName")
    public String memberShipTypeName;
}
