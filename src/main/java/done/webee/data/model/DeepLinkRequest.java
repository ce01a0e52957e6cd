/*
 * Request body whose fields Gson writes under the snake_case JSON keys given in @SerializedName.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class DeepLinkRequest {
    @SerializedName("hotel_id")
    public String hotelId;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("device_type")
    public String deviceType;
    @SerializedName("user_pool_id")
    public String userPoolId;
}
