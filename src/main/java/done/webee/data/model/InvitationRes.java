/*
 * Invitation reply; unlike the request, the endpoint id arrives under the camelCase key
 * endpointId.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class InvitationRes {

    @SerializedName("endpointId")
    public String endpointId;

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("invitationCode")
    public String invitationCode;

}
