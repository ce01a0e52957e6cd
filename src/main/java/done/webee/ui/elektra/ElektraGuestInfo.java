/*
 * Guest profile model that Gson reads from JSON and Parceler passes between screens; unannotated
 * fields use their own names as JSON keys.
 */
package done.webee.ui.elektra;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ElektraGuestInfo {
    public String id;
    public String uid;
    public String name;
    public String surname;
    public String email;
    public String phone;
    public String nationality;
    public String birthday;
    public String gender;
    @SerializedName("marrydate")
    public String marryDate;

    /**
     * The four contact flags map to the "contact_using_" keys.
     */
    @SerializedName("contact_using_phone")
    public boolean usingPhone;
    @SerializedName("contact_using_whatsapp")
    public boolean usingWhatsapp;
    @SerializedName("contact_using_sms")
    public boolean usingSMS;
    @SerializedName("contact_using_email")
    public boolean usingEmail;

    public ElektraAddress address;
}
