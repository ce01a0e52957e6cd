package done.webee.data.model;

import s7.c_2;

/**
 * Loyalty card data mapped from capitalised JSON keys.
 */
public class LoyaltyCard {
    @c_2("ExpiryDate")
    public String expiryDate;

    @c_2("CardNo")
    public String cardNo;
}
