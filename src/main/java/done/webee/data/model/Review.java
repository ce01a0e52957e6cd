package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Package-private model parcelled through Review$$Parcelable; the JSON value for "rating" and
 * "date" is kept as a string.
 */
@Parcel
class Review {

    @c_2("review")
    public String review;

    @c_2("id")
    public String id;

    @c_2("name")
    public String name;

    @c_2("photo")
    public String photo;

    @c_2("date")
    public String date;

    @c_2("rating")
    public String rating;
}
