package done.webee.ui.elektra;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parcelable via Parceler, so it can be passed between screens. Every field is written and read by
 * ElektraGuestInfo$$Parcelable.
 */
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
    /**
     * The JSON key is spelled "marrydate", and it must match the server's key exactly.
     */
    @JsonFieldName("marrydate")
    public String marryDate;

    @JsonFieldName("contact_using_phone")
    public boolean usingPhone;
    @JsonFieldName("contact_using_whatsapp")
    public boolean usingWhatsapp;
    @JsonFieldName("contact_using_sms")
    public boolean usingSMS;
    @JsonFieldName("contact_using_email")
    public boolean usingEmail;

    public ElektraAddress address;
}
