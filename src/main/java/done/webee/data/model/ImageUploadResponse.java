package done.webee.data.model;

import s7.c_2;

/**
 * Response of an image upload, holding the address of the stored image.
 */
public class ImageUploadResponse {
    @c_2("imageURL")
    public String imageUrl;
}
