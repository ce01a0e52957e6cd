/*
 * Holds a page's id, image, header and body read from JSON, exposed through getters. The fields
 * are package-private so the Parcel wrapper in this package can set them.
 */
package done.webee.xxnv.data.skarlet;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Page {
    @SerializedName(value = "id")
    String id;
    @SerializedName(value = "image")
    String image;
    @SerializedName(value = "header")
    Header header;
    @SerializedName(value = "body")
    Body body;

    public Page() {
    }

    public Body getBody() {
        return body;
    }

    public Header getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
