package done.webee.data.model;

import s7.c_2;

/**
 * Request body carrying one endpoint id; the field is final and set only by the constructor.
 */
public class InvitationReq {

    @c_2("endpoint_id")
    private final String endpointId;

    public InvitationReq(String endpointId) {
        this.endpointId = endpointId;
    }
}
