package done.webee.ui.elektra;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Online check-in settings read from JSON by the snake_case names below; each flag marks a field
 * the guest must supply.
 */
@Parcel
public class ElektraParams {
    @JsonFieldName(value = "online_check_in_doc_expire_date")
    public boolean documentExpireDateRequired;
    @JsonFieldName(value = "online_check_in_doc_issue_date")
    public boolean documentIssueDateRequired;
    @JsonFieldName(value = "min_days_to_check_in")
    public int minDaysToCheckIn;
    @JsonFieldName(value = "online_check_in_gender")
    public boolean genderRequired;
    @JsonFieldName(value = "online_check_in_nationality")
    public boolean nationalityRequired;
    @JsonFieldName(value = "online_check_in_birthplace")
    public boolean birthPlaceRequired;
    /**
     * Inverted sense: true means the ID image scan may be skipped.
     */
    @JsonFieldName(value = "online_check_in_skip_id_scan")
    public boolean documentImageNotRequired;
    @JsonFieldName(value = "online_check_in_signature")
    public boolean signatureImageRequired;
    @JsonFieldName(value = "online_check_in_birthdate")
    public boolean birthDateRequired;
}
