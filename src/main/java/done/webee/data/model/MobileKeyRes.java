/*
 * Mobile key reply, holding a credential id under credentialID and a message.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class MobileKeyRes {

    @SerializedName("credentialID")
    public String credentialId;

    @SerializedName("message")
    public String message;
}
