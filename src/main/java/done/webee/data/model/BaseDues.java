/*
 * Balance summary read by Gson: an id, a currency, a total balance kept as a string, a list of
 * Dues entries and a payment URL.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaseDues {
    @SerializedName("id")
    public String id;

    @SerializedName("currency")
    public String currency;

    @SerializedName("total_balance")
    public String totalBalance;

    @SerializedName("dues")
    public List<Dues> duesList;

    @SerializedName("payment_url")
    public String paymentUrl;
}
