/*
 * Holds the online check-in settings read from JSON by Gson using the serialized key names, mostly
 * flags for which guest details the check-in form needs. @Parcel lets Parceler write it to a
 * Parcel through ElektraParams$$Parcelable.
 */
package done.webee.ui.elektra;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ElektraParams {
    @SerializedName(value = "online_check_in_doc_expire_date")
    public boolean documentExpireDateRequired;
    @SerializedName(value = "online_check_in_doc_issue_date")
    public boolean documentIssueDateRequired;
    /**
     * The only non-boolean setting; a key missing from the JSON leaves it at 0, just as missing
     * flags stay false.
     */
    @SerializedName(value = "min_days_to_check_in")
    public int minDaysToCheckIn;
    @SerializedName(value = "online_check_in_gender")
    public boolean genderRequired;
    @SerializedName(value = "online_check_in_nationality")
    public boolean nationalityRequired;
    @SerializedName(value = "online_check_in_birthplace")
    public boolean birthPlaceRequired;
    /**
     * This flag is inverted compared with the others: true means the document image step is
     * skipped.
     */
    @SerializedName(value = "online_check_in_skip_id_scan")
    public boolean documentImageNotRequired;
    @SerializedName(value = "online_check_in_signature")
    public boolean signatureImageRequired;
    @SerializedName(value = "online_check_in_birthdate")
    public boolean birthDateRequired;
}
