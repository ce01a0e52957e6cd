/*
 * Request body for an image upload, carrying the image with its name and MIME type; the
 * constructor takes mime, name, image in that order.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class ImageUpload {
    @SerializedName("image")
    public String image;

    @SerializedName("name")
    public String name;

    @SerializedName("mime")
    public String mime;

    public ImageUpload(String mime, String name, String image) {
        this.mime = mime;
        this.name = name;
        this.image = image;
    }
}
