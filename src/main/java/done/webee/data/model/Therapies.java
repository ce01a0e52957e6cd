package done.webee.data.model;

import json.JsonFieldName;

public class Therapies {

    @JsonFieldName("name")

    public String name;

    /**
     * Unlike Therapist, the id here is an int, not a String.
     */
    @JsonFieldName("id")

    public int id;
}
