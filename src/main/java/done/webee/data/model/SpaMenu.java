/*
 * A Gson-mapped spa menu, a named list of items, that Parceler copies.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SpaMenu {
    @SerializedName("name")
    public String name;

    @SerializedName("items")
    public List<SpaMenuItem> menuItems;

    @SerializedName("id")
    public String id;
}
