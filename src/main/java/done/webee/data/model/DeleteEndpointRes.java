package done.webee.data.model;

import json.JsonFieldName;

/**
 * Response holding only a message string.
 */
public class DeleteEndpointRes {
    @JsonFieldName("message")
    public String message;
}
