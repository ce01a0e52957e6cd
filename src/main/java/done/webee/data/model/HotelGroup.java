/*
 * Gson maps a JSON object's logo, image and hotel_ids keys onto these fields.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HotelGroup {
    @SerializedName("logo") public String logo;
    @SerializedName("image") public String image;
    @SerializedName("hotel_ids") public List<String> hotelIdList;
}
