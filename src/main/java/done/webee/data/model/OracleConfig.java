package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parceler model for feature switches; the booleans default to false when JSON leaves them out.
 */
@Parcel
public class OracleConfig {

    @JsonFieldName("is_post_charge_active")
    public boolean isPostChargeActive;

    @JsonFieldName("is_check_in_active")
    public boolean isCheckInActive;

    @JsonFieldName("is_check_out_active")
    public boolean isCheckOutActive;

    @JsonFieldName("is_invoice_active")
    public boolean isInvoiceActive;

    /**
     * The transaction code and user id are free-form strings.
     */
    @JsonFieldName("trx_code")
    public String trxCode;

    @JsonFieldName("post_charge_user_id")
    public String postChargeUserId;

}
