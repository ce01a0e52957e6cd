/*
 * Holds one invoice entry as strings such as amount, currency and quantity, and nests further
 * OracleInvoice entries in two lists, items and total, so entries can nest to any depth; either
 * list stays null when nothing assigns it.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OracleInvoice {

    @SerializedName("oracleId")
    public String oracleId;

    @SerializedName("description")
    public String description;

    @SerializedName("total")
    public List<OracleInvoice> total;

    @SerializedName("supplement")
    public String supplement;

    @SerializedName("date")
    public String date;

    @SerializedName("quantity")
    public String quantity;

    @SerializedName("amount")
    public String amount;

    @SerializedName("currency")
    public String currency;

    @SerializedName("type")
    public String type;

    @SerializedName("items")
    public List<OracleInvoice> items;

}
