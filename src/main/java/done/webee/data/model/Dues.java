package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

/**
 * Dues entry; prices and dates stay as strings exactly as received.
 */
public class Dues {
    @JsonFieldName("date")
    public String date;
    @JsonFieldName("id")
    public String id;
    @JsonFieldName("dues_details")
    public List<DuesDetail> duesDetails;
    @JsonFieldName("status")
    public String status;
    @JsonFieldName("total_price")
    public String totalPrice;
    @JsonFieldName("due_date")
    public String dueDate;
}
