/*
 * Page record whose JSON data key maps to a nested Data2, plus id and type strings.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Page2
{
    @SerializedName("data")
    public Data2 data2;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;
}
