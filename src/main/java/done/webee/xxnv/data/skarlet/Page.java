package done.webee.xxnv.data.skarlet;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Root model holding an id, an image, a header and a body.
 */
@Parcel
public class Page {
    @c_2(value = "id")
    String id;
    @c_2(value = "image")
    String image;
    @c_2(value = "header")
    Header header;
    @c_2(value = "body")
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
