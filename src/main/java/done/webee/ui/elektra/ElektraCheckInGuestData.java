package done.webee.ui.elektra;

import json.JsonFieldName;

/**
 * Data for a single guest, sent inside guest_list. Every value is a string, including dates and
 * image data.
 */
public class ElektraCheckInGuestData {
  @JsonFieldName("name")
  public String firstName;

  @JsonFieldName("surname")
  public String lastName;

  @JsonFieldName("email")
  public String email;

  @JsonFieldName("phone")
  public String phone;

  @JsonFieldName("gender")
  public String gender;

  @JsonFieldName("birth_date")
  public String birthDate;

  @JsonFieldName("birth_place")
  public String birthPlace;

  @JsonFieldName("nationality")
  public String nationality;

  @JsonFieldName("document_type")
  public String documentType;

  @JsonFieldName("document_number")
  public String documentNumber;

  @JsonFieldName("document_issue_date")
  public String documentIssueDate;

  @JsonFieldName("document_expire_date")
  public String documentExpireDate;

  /**
   * The document and signature images travel as strings inside the same JSON body.
   */
  @JsonFieldName("document_image_data")
  public String documentImageData;

  @JsonFieldName("signature_image_data")
  public String signatureImageData;
}
