package done.webee.data.model;

import s7.c_2;

/**
 * Request body for an image upload; the constructor takes mime, name and image in that order,
 * unlike the field order.
 */
public class ImageUpload {
    @c_2("image")
    public String image;

    @c_2("name")
    public String name;

    @c_2("mime")
    public String mime;

    public ImageUpload(String mime, String name, String image) {
        this.mime = mime;
        this.name = name;
        this.image = image;
    }
}
