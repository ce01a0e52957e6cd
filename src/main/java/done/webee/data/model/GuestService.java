/*
 * Gson and Parceler model of one service entry, with its custom_fields list, an ordering int and a
 * locally held active flag.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class GuestService {
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("order")
    public int order;
    @SerializedName("stage")
    public String stage;
    public boolean isActive = true;
    @SerializedName("custom_fields")
    public List<CustomField> fields;
    @SerializedName("type")
    public String type;
}
