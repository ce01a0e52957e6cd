package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

/**
 * The same type serves as both the invoice and its lines; total and items nest OracleInvoice
 * lists.
 */
public class OracleInvoice {

    @JsonFieldName("oracleId")
    public String oracleId;

    @JsonFieldName("description")
    public String description;

    /**
     * "total" is a list of invoices, not a number.
     */
    @JsonFieldName("total")
    public List<OracleInvoice> total;

    @JsonFieldName("supplement")
    public String supplement;

    @JsonFieldName("date")
    public String date;

    @JsonFieldName("quantity")
    public String quantity;

    @JsonFieldName("amount")
    public String amount;

    @JsonFieldName("currency")
    public String currency;

    @JsonFieldName("type")
    public String type;

    @JsonFieldName("items")
    public List<OracleInvoice> items;

}
