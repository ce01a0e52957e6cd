package done.webee.data.model;

import s7.c_2;

/**
 * Response of a mobile key request with the credential id.
 */
public class MobileKeyRes {

    @c_2("credentialID")
    public String credentialId;

    @c_2("message")
    public String message;
}
