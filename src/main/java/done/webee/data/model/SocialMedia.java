/*
 * A Gson-mapped social link entry that Parceler copies through SocialMedia$$Parcelable.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SocialMedia {

    @SerializedName("link")
    public String link;

    @SerializedName("icon")
    public String icon;

    @SerializedName("type")
    public String type;

    @SerializedName("survey_rating")
    public boolean surveyRating;

}
