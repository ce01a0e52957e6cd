package done.webee.data.model;

import com.google.gson.k_2;

import java.util.List;

import json.JsonFieldName;

/**
 * Maps JSON keys to fields; isStaff and createdAt stay raw strings and are not parsed here.
 */
public class Comment {
    @JsonFieldName("body")
    public String body;
    @JsonFieldName("author_id")
    public String authorId;
    @JsonFieldName("author_name")
    public String authorName;
    @JsonFieldName("is_staff")
    public String isStaff;
    @JsonFieldName("created_at")
    public String createdAt;
    @JsonFieldName("attachments")
    public List<Attachment> attachments;
    @JsonFieldName("translations")
    public k_2 translations;

    public Comment(String body, String authorId) {
        this.body = body;
        this.authorId = authorId;
    }

    public Comment(String body, String authorId, List<Attachment> attachments) {
        this.body = body;
        this.authorId = authorId;
        this.attachments = attachments;
    }

    public Comment() {
    }
}
