/*
 * Holds the decoded QR payload, the booking plus user details; the SerializedName values are the
 * JSON keys.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class QrCodeData {

    @SerializedName("booking")
    public QrBooking booking;

    @SerializedName("cognito_user_id")
    public String cognitoUserId;

    @SerializedName("isUserExist")
    public boolean isUserExist;

    @SerializedName("phone_number")
    public String phoneNumber;
}
