package done.webee.data.model;

import json.JsonFieldName;

/**
 * Checkout contact details keyed by JSON names.
 */
public class FastCheckOut {
    @JsonFieldName("name")
    public String name;
    @JsonFieldName("surname")
    public String surname;
    @JsonFieldName("email")
    public String email;
}
