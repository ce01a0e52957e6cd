/*
 * Gson-mapped record for one guest in a check-in's guest_list; every field, dates and image data
 * included, is a string under the JSON key named in its annotation.
 */
package done.webee.ui.elektra;

import com.google.gson.annotations.SerializedName;

public class ElektraCheckInGuestData {
  @SerializedName("name")
  public String firstName;

  @SerializedName("surname")
  public String lastName;

  @SerializedName("email")
  public String email;

  @SerializedName("phone")
  public String phone;

  @SerializedName("gender")
  public String gender;

  @SerializedName("birth_date")
  public String birthDate;

  @SerializedName("birth_place")
  public String birthPlace;

  @SerializedName("nationality")
  public String nationality;

  @SerializedName("document_type")
  public String documentType;

  @SerializedName("document_number")
  public String documentNumber;

  @SerializedName("document_issue_date")
  public String documentIssueDate;

  @SerializedName("document_expire_date")
  public String documentExpireDate;

  /**
   * Image content is carried inline as a string value in the same JSON object as the guest's other
   * details.
   */
  @SerializedName("document_image_data")
  public String documentImageData;

  @SerializedName("signature_image_data")
  public String signatureImageData;
}
