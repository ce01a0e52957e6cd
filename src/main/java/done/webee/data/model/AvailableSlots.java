package done.webee.data.model;

import json.JsonFieldName;

/**
 * A single slot value taken from the JSON key saat.
 */
public class AvailableSlots {
    @JsonFieldName("saat")
    public String saat;
}
