package done.webee.ui.promotion;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Promotion payload carried into PromotionDialog as a Parcel. The JSON names map server fields to
 * these fields.
 */
@Parcel
public class PromotionData {
    /**
     * direction and parameters have no JSON annotation, so they keep their field names.
     */
    public String direction;
    public String parameters;
    @JsonFieldName(value = "image")
    public String image;
    @JsonFieldName(value = "dashboard_item_id")
    public String dashboardItemId;
    @JsonFieldName(value = "subtitle")
    public String subtitle;
    @JsonFieldName(value = "hotel_id")
    public String hotelId;
    @JsonFieldName(value = "is_active")
    public boolean isActive;
    @JsonFieldName(value = "title")
    public String title;
    @JsonFieldName(value = "url")
    public String url;

}
