/*
 * Contact details model that Gson binds from JSON and that is passed along through Parceler's
 * Contact$$Parcelable. headerTitle and headerSubtitle have no @SerializedName, so Gson matches
 * them by their field names.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Contact {
    @SerializedName("social_media")
    public List<SocialMedia> socialMedias;
    @SerializedName("email")
    public String email;
    @SerializedName("support_email")
    public String supportEmail;
    @SerializedName("website_url")
    public String webSiteUrl;
    @SerializedName("address")
    public Address address;
    @SerializedName("phone_numbers")
    public List<String> phoneNumbers;

    public String headerTitle;
    public String headerSubtitle;

    public Contact(List<SocialMedia> socialMedias) {
        this.socialMedias = socialMedias;
    }

    /**
     * Contact$$Parcelable.read calls this constructor to build an empty Contact before filling it.
     */
    public Contact() {
    }

}
