package done.webee.data.model;

import json.JsonFieldName;

/**
 * Request body whose fields are named by the JSON keys in the annotations.
 */
public class DeepLinkRequest {
    @JsonFieldName("hotel_id")
    public String hotelId;
    @JsonFieldName("staff_id")
    public String staffId;
    @JsonFieldName("device_type")
    public String deviceType;
    @JsonFieldName("user_pool_id")
    public String userPoolId;
}
