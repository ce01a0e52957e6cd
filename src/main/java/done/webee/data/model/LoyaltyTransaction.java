package done.webee.data.model;

import java.util.List;

import s7.c_2;

/**
 * A stay with the points earned and a list of per-point details.
 */
public class LoyaltyTransaction {
    @c_2("total_earned")
    public int totalEarned;

    @c_2("checkout")
    public String checkOut;

    @c_2("id")
    public String id;

    @c_2("hotel_name")
    public String hotelName;

    @c_2("checkin")
    public String checkIn;

    @c_2("detail")
    public List<LoyaltyTransactionDetail> transactionDetails;
}
