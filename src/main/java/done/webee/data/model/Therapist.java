package done.webee.data.model;

import json.JsonFieldName;

public class Therapist {

    /**
     * The id is kept as a String, unlike Therapies.id.
     */
    @JsonFieldName("id")

    public String id;

    @JsonFieldName("name")

    public String name;
}
