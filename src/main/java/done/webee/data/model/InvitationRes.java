package done.webee.data.model;

import s7.c_2;

/**
 * Response to an invitation request, with an invitation code and message.
 */
public class InvitationRes {

    @c_2("endpointId")
    public String endpointId;

    @c_2("code")
    public String code;

    @c_2("message")
    public String message;

    @c_2("invitationCode")
    public String invitationCode;

}
