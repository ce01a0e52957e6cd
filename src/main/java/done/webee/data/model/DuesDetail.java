package done.webee.data.model;

import json.JsonFieldName;

/**
 * One line of a dues breakdown; price is a string.
 */
public class DuesDetail {
    @JsonFieldName("title")
    public String title;
    @JsonFieldName("id")
    public String id;
    @JsonFieldName("price")
    public String price;
}
