/*
 * Request body that sends a single endpoint id under the endpoint_id key.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class InvitationReq {

    @SerializedName("endpoint_id")
    private final String endpointId;

    public InvitationReq(String endpointId) {
        this.endpointId = endpointId;
    }
}
