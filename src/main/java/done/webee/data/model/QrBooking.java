package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Parcel model for the booking part of a scanned QR payload; each SerializedName value is the wire key, so
 * renaming a field keeps its JSON mapping.
 */
@Parcel
public class QrBooking {

    /**
     * Array, not a single string, so one booking can carry several rooms; may be null.
     */
    @SerializedName("room_number")
    public String[] roomNumber;

    @SerializedName("checkout")
    public String checkout;

    @SerializedName("passport_number")
    public String passportNumber;

    @SerializedName("reservation_number")
    public String reservationNumber;

    @SerializedName("national_identification_number")
    public String nationalIdentificationNumber;

    @SerializedName("checkin")
    public String checkin;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("gender")
    public String gender;

    @SerializedName("status")
    public String status;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("surname")
    public String surname;

}
