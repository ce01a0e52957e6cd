/*
 * Gson-mapped check-in body holding the reservation identifiers, the guest list, address details
 * and the contact-channel flags; fields without @SerializedName use their own names as JSON keys.
 */
package done.webee.ui.elektra;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElektraCheckInData {

  @SerializedName("booking_id")
  public String accommodationID;

  @SerializedName("reservation_number")
  public String elektraWebReservationNumber;

  @SerializedName("elektrawebResvUid")
  public String elektraWebReservationUID;

  @SerializedName("guest_id")
  public String guestID;

  @SerializedName("guest_list")
  public List<ElektraCheckInGuestData> guestList;

  public String address;

  public String town;

  @SerializedName("contact_via_email")
  public boolean usingEmail;

  @SerializedName("contact_via_phone")
  public boolean usingPhone;

  @SerializedName("contact_via_sms")
  public boolean usingSMS;

  @SerializedName("contact_via_whatsapp")
  public boolean usingWhatsapp;

  /**
   * Starts as true, so an instance whose field is never set is sent with kvkk_checked true.
   */
  @SerializedName("kvkk_checked")
  public boolean kvkkChecked = true;
}
