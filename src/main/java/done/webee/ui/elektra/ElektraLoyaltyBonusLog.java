package done.webee.ui.elektra;

import json.JsonFieldName;

/**
 * One entry of the spending history. The amount is a double, with its currency given alongside it.
 */
public class ElektraLoyaltyBonusLog {
    @JsonFieldName("date")
    public String date;

    @JsonFieldName("type")
    public String type;

    @JsonFieldName("currency")
    public String currency;

    @JsonFieldName("note")
    public String note;

    @JsonFieldName("amount")
    public double amount;
}
