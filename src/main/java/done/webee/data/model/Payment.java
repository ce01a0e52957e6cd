package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Holds only the payment_type string.
 */
@Parcel
public class Payment
{
    @JsonFieldName(value = "payment_type")
    public String paymentType;
}
