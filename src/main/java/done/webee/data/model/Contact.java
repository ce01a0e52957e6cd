package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * headerTitle and headerSubtitle have no JSON key, so they get values only in code or through a
 * parcel.
 */
@Parcel
public class Contact {
    @JsonFieldName(value = "social_media")
    public List<SocialMedia> socialMedias;
    @JsonFieldName(value = "email")
    public String email;
    @JsonFieldName(value = "support_email")
    public String supportEmail;
    @JsonFieldName(value = "website_url")
    public String webSiteUrl;
    @JsonFieldName(value = "address")
    public Address address;
    @JsonFieldName(value = "phone_numbers")
    public List<String> phoneNumbers;

    public String headerTitle;
    public String headerSubtitle;

    public Contact(List<SocialMedia> socialMedias) {
        this.socialMedias = socialMedias;
    }

    public Contact() {
    }

}
