/*
 * Holds a chosen item's count, id and value from JSON and builds two text forms of them.
 */
package done.webee.xxnv.data.dynamic.response;

import android.text.TextUtils;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SelectedItem {
    @SerializedName(value = "value")
    public String value;
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "count")
    public String count;

    public SelectedItem() {
    }

    public String getResult() {
        // Example: count "2" and value "Tea" give "2xTea", while a null or empty count gives just
        // the value.
        return TextUtils.isEmpty(count) ? value : (count + "x" + value);
    }

    @Override
    public String toString() {
        if (TextUtils.isEmpty(count)) {
            // Example: id "7" with no count gives "_7", and with count "2" it gives "_2.7".
            return "_" + id;
        }

        return "_" + count + "." + id;
    }
}
