/*
 * Carries three values read from the JSON keys is_required, rule and message, exposed through
 * read-only getters. The fields are package-private so the Parcel wrapper in this package can set
 * them directly.
 */
package done.webee.xxnv.data.dynamic;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Validation {
    @SerializedName(value = "is_required")
    boolean isRequired;

    @SerializedName(value = "rule")
    String rule;

    @SerializedName(value = "message")
    String message;

    public String getMessage() {
        return message;
    }

    public String getRule() {
        return rule;
    }

    public boolean isRequired() {
        return isRequired;
    }
}
