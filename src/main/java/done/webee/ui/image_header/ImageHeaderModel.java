/*
 * Carries the data for a header cell: fixed title, subtitle and filter color strings, plus an
 * image given either as a photo string or as a drawable.
 */
package done.webee.ui.image_header;

import android.graphics.drawable.Drawable;

public class ImageHeaderModel {
    public final String title;
    public final String subTitle;
    public final String filterColor;
    public String photo;
    public Drawable drawable;

    /**
     * The drawable stays null here, just as the photo stays null in the other constructor.
     */
    public ImageHeaderModel(String title, String subTitle, String photo, String filterColor) {
        this.title = title;
        this.subTitle = subTitle;
        this.photo = photo;
        this.filterColor = filterColor;
    }

    public ImageHeaderModel(String title, String subTitle, Drawable drawable, String filterColor) {
        this.title = title;
        this.subTitle = subTitle;
        this.drawable = drawable;
        this.filterColor = filterColor;
    }
}
