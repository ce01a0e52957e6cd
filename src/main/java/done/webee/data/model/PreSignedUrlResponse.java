/*
 * Gson maps the camelCase JSON key preSignedUrl onto the single field url.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class PreSignedUrlResponse
{
    @SerializedName("preSignedUrl")
    public String url;
}
