/*
 * Describes one promotion shown in the dialog: Gson fills it from JSON and maps snake_case keys
 * such as dashboard_item_id onto fields, while @Parcel lets Parceler carry it in a Bundle.
 */
package done.webee.ui.promotion;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class PromotionData {
    public String direction;
    public String parameters;
    @SerializedName(value = "image")
    public String image;
    @SerializedName(value = "dashboard_item_id")
    public String dashboardItemId;
    @SerializedName(value = "subtitle")
    public String subtitle;
    @SerializedName(value = "hotel_id")
    public String hotelId;
    @SerializedName(value = "is_active")
    public boolean isActive;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "url")
    public String url;

}
