/*
 * Gson model of one line within a dues record, with its title, id and price all kept as text.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class DuesDetail {
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String id;
    @SerializedName("price")
    public String price;
}
