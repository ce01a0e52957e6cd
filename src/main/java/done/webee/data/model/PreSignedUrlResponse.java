package done.webee.data.model;

import json.JsonFieldName;

/**
 * The JSON key preSignedUrl is camelCase, unlike the snake_case keys elsewhere.
 */
public class PreSignedUrlResponse
{
    @JsonFieldName(value = "preSignedUrl")
    public String url;
}
