/*
 * Gson and Parceler model of a header button: its Module, its title, and its visible flag kept as
 * a string.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class HeaderButton {
    @SerializedName("module")
    public Module module;
    @SerializedName("visible")
    public String isVisible;
    @SerializedName("title")
    public String title;
}
