package done.webee.ui.elektra;

import java.util.List;

import json.JsonFieldName;

/**
 * Check-in payload. The annotations map each field to a JSON key, and the key for the UID uses
 * camel case while the others use snake case.
 */
public class ElektraCheckInData {

  @JsonFieldName("booking_id")
  public String accommodationID;

  @JsonFieldName("reservation_number")
  public String elektraWebReservationNumber;

  @JsonFieldName("elektrawebResvUid")
  public String elektraWebReservationUID;

  @JsonFieldName("guest_id")
  public String guestID;

  @JsonFieldName("guest_list")
  public List<ElektraCheckInGuestData> guestList;

  /**
   * With no annotation, the JSON key is the field name as written.
   */
  public String address;

  public String town;

  @JsonFieldName("contact_via_email")
  public boolean usingEmail;

  @JsonFieldName("contact_via_phone")
  public boolean usingPhone;

  @JsonFieldName("contact_via_sms")
  public boolean usingSMS;

  @JsonFieldName("contact_via_whatsapp")
  public boolean usingWhatsapp;

  /**
   * Defaults to true, so the flag is sent as checked unless a caller clears it.
   */
  @JsonFieldName("kvkk_checked")
  public boolean kvkkChecked = true;
}
