/*
 * Holds six public string fields, which @Parcel marks for parceling.
 */
package done.webee.ui.flat_list_item;

import org.parceler.Parcel;

@Parcel
public class FlatSubItemModel {
    public String bottomLeftNote;
    public String name;
    public String description;
    public String photo;
    public String id;
    public String bottomRightNote;
}
