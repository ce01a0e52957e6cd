/*
 * Holds a button's visible text, title and target Module, filled by Gson and made parcelable by
 * @Parcel.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ActionButton {

    @SerializedName("visible")
    public String visible;

    @SerializedName("module")
    public Module module;

    @SerializedName("title")
    public String title;
}
