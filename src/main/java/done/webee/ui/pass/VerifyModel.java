/*
 * Phone number and email; Gson maps phoneNumber to the phone_number JSON key.
 */
package done.webee.ui.pass;

import com.google.gson.annotations.SerializedName;

public class VerifyModel {
    @SerializedName("phone_number")
    public String phoneNumber;

    public String email;
}
