package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

public class TagMeta {

    /**
     * Field title is bound to the JSON key header_title; the other fields match their keys.
     */
    @JsonFieldName("header_title")

    public String title;

    @JsonFieldName("negative_tags_title")

    public String negativeTagsTitle;

    @JsonFieldName("rating_title")

    public String ratingTitle;

    @JsonFieldName("positive_tags_title")

    public String positiveTagsTitle;

    @JsonFieldName("positive_tags")

    public List<String> positiveTags;

    @JsonFieldName("negative_tags")

    public List<String> negativeTags;

    @JsonFieldName("success_message")

    public String successMessage;
}
