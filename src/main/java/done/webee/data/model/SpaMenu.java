package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Model filled from JSON; "items" maps to menuItems.
 */
@Parcel
public class SpaMenu {
    @c_2("name")
    public String name;

    @c_2("items")
    public List<SpaMenuItem> menuItems;

    @c_2("id")
    public String id;
}
