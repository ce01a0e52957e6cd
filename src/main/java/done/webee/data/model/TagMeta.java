/*
 * Holds header, rating and tag-section titles, a success message and two string tag lists, all
 * filled from JSON by Gson.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TagMeta {

    /**
     * The field title is read from the JSON key "header_title".
     */
    @SerializedName("header_title")

    public String title;

    @SerializedName("negative_tags_title")

    public String negativeTagsTitle;

    @SerializedName("rating_title")

    public String ratingTitle;

    @SerializedName("positive_tags_title")

    public String positiveTagsTitle;

    @SerializedName("positive_tags")

    public List<String> positiveTags;

    @SerializedName("negative_tags")

    public List<String> negativeTags;

    @SerializedName("success_message")

    public String successMessage;
}
