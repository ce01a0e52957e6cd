package done.webee.data.model;

import s7.c_2;

/**
 * Wraps the total of a point detail response.
 */
public class LoyaltyPointDetail {
    @c_2("total")
    public LoyaltyPointDetailTotal total;
}
