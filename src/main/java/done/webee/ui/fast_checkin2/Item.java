/*
 * Holds one form item's settings, filled by Gson from snake_case JSON keys through @SerializedName
 * and passed between components with Parceler. GuestListActivity2 parses values into it only to
 * read uri, which marks a file still to upload.
 */
package done.webee.ui.fast_checkin2;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Item {
    @SerializedName("is_required")
    public boolean isRequired;
    @SerializedName("min_date")
    public String minDate;
    public String data;
    private int itemCode;
    @SerializedName("link")
    public String link;
    public String rule;
    public String type;
    @SerializedName("max_count")
    public String maxCount;
    public String uri;
    @SerializedName("empty_message")
    public String emptyMessage;
    @SerializedName("keyboard_type")
    public String keyboardType;
    @SerializedName("max_date")
    public String maxDate;

    public String tag;
    public String placeholder;

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }
}
