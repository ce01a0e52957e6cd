package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

/**
 * The balance and the dues list, both as the server sends them, with totalBalance kept as a
 * string.
 */
public class BaseDues {
    @JsonFieldName("id")
    public String id;

    @JsonFieldName("currency")
    public String currency;

    @JsonFieldName("total_balance")
    public String totalBalance;

    @JsonFieldName("dues")
    public List<Dues> duesList;

    @JsonFieldName("payment_url")
    public String paymentUrl;
}
