package done.webee.data.model;

import json.JsonFieldName;

/**
 * Attachment metadata; the constructor takes contentUrl second, while the field declarations list
 * id second.
 */
public class Attachment {

    public Attachment(String contentType, String contentUrl, String id, String name) {
        this.contentType = contentType;
        this.contentUrl = contentUrl;
        this.id = id;
        this.name = name;
    }

    @JsonFieldName("content_type")
    public String contentType;
    @JsonFieldName("id")
    public String id;
    @JsonFieldName("name")
    public String name;
    @JsonFieldName("content_url")
    public String contentUrl;
}
