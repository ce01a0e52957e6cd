/*
 * Six string fields, each mapped from a JSON key spelled the same as the field, marked for
 * Parceler so the wrapper copies them in order.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class PreferenceName
{
    @SerializedName("ar")
    public String ar;

    @SerializedName("de")
    public String de;

    @SerializedName("ru")
    public String ru;

    @SerializedName("en")
    public String en;

    @SerializedName("it")
    public String it;

    @SerializedName("tr")
    public String tr;
}
