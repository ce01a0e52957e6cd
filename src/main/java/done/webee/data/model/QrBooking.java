package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Parcel model for the booking part of a scanned QR payload; each c_2 value is the wire key, so
 * renaming a field keeps its JSON mapping.
 */
@Parcel
public class QrBooking {

    /**
     * Array, not a single string, so one booking can carry several rooms; may be null.
     */
    @c_2("room_number")
    public String[] roomNumber;

    @c_2("checkout")
    public String checkout;

    @c_2("passport_number")
    public String passportNumber;

    @c_2("reservation_number")
    public String reservationNumber;

    @c_2("national_identification_number")
    public String nationalIdentificationNumber;

    @c_2("checkin")
    public String checkin;

    @c_2("birthday")
    public String birthday;

    @c_2("nationality")
    public String nationality;

    @c_2("gender")
    public String gender;

    @c_2("status")
    public String status;

    @c_2("id")
    public String id;

    @c_2("name")
    public String name;

    @c_2("surname")
    public String surname;

}
