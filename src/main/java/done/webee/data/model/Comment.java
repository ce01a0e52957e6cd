/*
 * Gson model for a comment in JSON, with each field bound to a snake_case key through
 * @SerializedName. translations is a JsonObject, so Gson keeps its contents as a raw JSON tree
 * instead of mapping them onto fields.
 */
package done.webee.data.model;

import com.google.gson.JsonObject;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("body")
    public String body;
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("author_name")
    public String authorName;
    @SerializedName("is_staff")
    public String isStaff;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("attachments")
    public List<Attachment> attachments;
    @SerializedName("translations")
    public JsonObject translations;

    /**
     * attachments is left null rather than empty, like every other field this constructor does not
     * set.
     */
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
