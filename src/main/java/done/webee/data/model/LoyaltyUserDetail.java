package done.webee.data.model;

import s7.c_2;

/**
 * User detail response; success is a string, not a boolean.
 */
public class LoyaltyUserDetail {

    @c_2("data")
    public BookingWhizzData data;

    @c_2("success")
    public String success;
}
