/*
 * Attachment metadata (content type, id, name and URL) mapped by Gson from snake_case keys. The
 * constructor takes contentType, contentUrl, id, name in that order.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class Attachment {

    public Attachment(String contentType, String contentUrl, String id, String name) {
        this.contentType = contentType;
        this.contentUrl = contentUrl;
        this.id = id;
        this.name = name;
    }

    @SerializedName("content_type")
    public String contentType;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("content_url")
    public String contentUrl;
}
