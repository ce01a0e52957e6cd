package done.webee.data.model;

import s7.c_2;

/**
 * Points and amount arrive as strings, not numbers.
 */
public class LoyaltyPointDetailTotal {
    @c_2("points")
    public String points;

    @c_2("amount")
    public String amount;
}
