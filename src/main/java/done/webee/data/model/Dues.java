/*
 * Gson model of one dues record: its id, status, dates and total as strings, plus the itemised
 * lines in dues_details.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Dues {
    @SerializedName("date")
    public String date;
    @SerializedName("id")
    public String id;
    @SerializedName("dues_details")
    public List<DuesDetail> duesDetails;
    @SerializedName("status")
    public String status;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("due_date")
    public String dueDate;
}
