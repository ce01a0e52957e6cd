/*
 * Review entry whose fields, rating included, Gson fills as strings from the matching JSON keys.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
class Review {

    @SerializedName("review")
    public String review;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("photo")
    public String photo;

    @SerializedName("date")
    public String date;

    @SerializedName("rating")
    public String rating;
}
