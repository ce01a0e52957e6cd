package done.webee.data.model;

import s7.c_2;

/**
 * One point entry of a transaction with its type.
 */
public class LoyaltyTransactionDetail {
    @c_2("id")
    public String id;

    @c_2("transaction_type")
    public String transactionType;

    @c_2("point")
    public int point;
}
