/*
 * Preference entry holding a nested PreferenceName under JSON key name, an is_selected flag and an
 * int id, marked for Parceler.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Preference
{
    @SerializedName("name")
    public PreferenceName preferenceName;

    @SerializedName("is_selected")
    public boolean isSelected;

    @SerializedName("id")
    public int id;
}
