/*
 * Holds four primitive boolean switches, which are false unless set, plus the trxCode and
 * postChargeUserId strings, each mapped to a snake_case JSON key.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class OracleConfig {

    @SerializedName("is_post_charge_active")
    public boolean isPostChargeActive;

    @SerializedName("is_check_in_active")
    public boolean isCheckInActive;

    @SerializedName("is_check_out_active")
    public boolean isCheckOutActive;

    @SerializedName("is_invoice_active")
    public boolean isInvoiceActive;

    @SerializedName("trx_code")
    public String trxCode;

    @SerializedName("post_charge_user_id")
    public String postChargeUserId;

}
