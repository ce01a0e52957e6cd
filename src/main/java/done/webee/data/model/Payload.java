/*
 * Seven survey-related strings mapped from snake_case JSON keys by Gson, with unique_id mapped to
 * uniqueID. Marked for Parceler.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Payload
{
    @SerializedName("survey_type")
    public String surveyType;

    @SerializedName("survey_id")
    public String surveyId;

    @SerializedName("body")
    public String body;

    @SerializedName("title")
    public String title;

    @SerializedName("parameters")
    public String parameters;

    @SerializedName("unique_id")
    public String uniqueID;

    @SerializedName("direction")
    public String direction;
}
