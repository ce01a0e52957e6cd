/*
 * Response to an image upload, carrying the address under the imageURL key.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class ImageUploadResponse {
    @SerializedName("imageURL")
    public String imageUrl;
}
