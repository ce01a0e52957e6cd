/*
 * Plain data for one horizontal list item; all five strings may be null.
 */
package done.webee.ui.hover;

import org.parceler.Parcel;

/**
 * Hover 横置列表 Model
 */

@Parcel
public class HorizontalModel{
    public String description;
    public String duration;
    public String name;
    public String photo;
    public String price;
}
