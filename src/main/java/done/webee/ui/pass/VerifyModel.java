package done.webee.ui.pass;

import s7.c_2;

/**
 * Holds a phone number and an email.
 */
public class VerifyModel {
    /**
     * The annotation maps this field to the "phone_number" key instead of the field name.
     */
    @c_2("phone_number")
    public String phoneNumber;

    public String email;
}
