/*
 * Plain data holder: a titled list of Item, made parcelable through Parceler's @Parcel.
 */
package done.webee.ui.fast_checkin2;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Section {
    public String title;
    public List<Item> items;
}
