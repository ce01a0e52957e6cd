package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Guest service model; isActive has no JSON name, defaults to true and is still parcelled.
 */
@Parcel
public class GuestService {
    @JsonFieldName("description")
    public String description;
    @JsonFieldName("id")
    public int id;
    @JsonFieldName("name")
    public String name;
    @JsonFieldName("order")
    public int order;
    @JsonFieldName("stage")
    public String stage;
    public boolean isActive = true;
    @JsonFieldName("custom_fields")
    public List<CustomField> fields;
    @JsonFieldName("type")
    public String type;
}
