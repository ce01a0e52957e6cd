/*
 * Single-field model holding the payment type string from JSON key payment_type, marked for
 * Parceler.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Payment
{
    @SerializedName("payment_type")
    public String paymentType;
}
