/*
 * Response holding only the message string that Gson reads from JSON.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class DeleteEndpointRes {
    @SerializedName("message")
    public String message;
}
