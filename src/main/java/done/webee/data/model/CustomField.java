package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * maxCount is kept as a string exactly as it arrives, not as a number.
 */
@Parcel
public class CustomField {
    @JsonFieldName(value = "id")
    public String id;
    @JsonFieldName(value = "name")
    public String name;
    @JsonFieldName(value = "options")
    public List<Option> options;
    @JsonFieldName(value = "type")
    public String type;
    @JsonFieldName(value = "badge_title")
    public String badgeTitle;
    @JsonFieldName(value = "value")
    public String value;
    @JsonFieldName(value = "max_count")
    public String maxCount;

    public CustomField(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CustomField() {
    }
}
