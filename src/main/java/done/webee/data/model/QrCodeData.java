package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Parcel model for the decoded QR payload; "isUserExist" keeps camel case as its wire key.
 */
@Parcel
public class QrCodeData {

    @c_2("booking")
    public QrBooking booking;

    @c_2("cognito_user_id")
    public String cognitoUserId;

    @c_2("isUserExist")
    public boolean isUserExist;

    @c_2("phone_number")
    public String phoneNumber;
}
