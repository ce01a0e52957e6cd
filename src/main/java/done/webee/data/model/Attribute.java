package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

/**
 * Holds the list of target strings from the JSON targets key.
 */
public class Attribute {

    @JsonFieldName("targets")
    public List<String> targets;
}
