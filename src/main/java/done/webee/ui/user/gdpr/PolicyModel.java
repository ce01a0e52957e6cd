package done.webee.ui.user.gdpr;

import json.JsonFieldName;

/**
 * One policy entry parsed from JSON; each field maps to the key of the same name.
 */
public class PolicyModel {
    @JsonFieldName("type")
    public String type;

    @JsonFieldName("text")
    public String text;

    @JsonFieldName("link")
    public String link;

    @JsonFieldName("version")
    public String version;
}
