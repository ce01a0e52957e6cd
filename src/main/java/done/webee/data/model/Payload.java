package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Holds survey and message fields as plain strings; parameters is kept as a single string rather
 * than parsed.
 */
@Parcel
public class Payload
{
    @JsonFieldName(value = "survey_type")
    public String surveyType;

    @JsonFieldName(value = "survey_id")
    public String surveyId;

    @JsonFieldName(value = "body")
    public String body;

    @JsonFieldName(value = "title")
    public String title;

    @JsonFieldName(value = "parameters")
    public String parameters;

    @JsonFieldName(value = "unique_id")
    public String uniqueID;

    @JsonFieldName(value = "direction")
    public String direction;
}
