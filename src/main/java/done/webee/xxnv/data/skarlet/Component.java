/*
 * Holds a component's type, id, routable flag and Data from JSON, mapping the type to a number and
 * the flag to a boolean.
 */
package done.webee.xxnv.data.skarlet;

import android.text.TextUtils;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Component {
    @SerializedName(value = "type")
    String type;
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "is_routable")
    String isRoutuble;
    @SerializedName(value = "data")
    Data data;

    public Component() {
    }

    public int getType() {
        if (type != null) {
            // Null and unknown types give 0, "small_image" gives 1, "big_image" 2 and "event" 3.
            // The null check avoids the exception a switch on null throws.
            switch (type) {
                case "small_image":
                    return 1;
                case "big_image":
                    return 2;
                case "event":
                    return 3;
            }
        }
        return 0;
    }

    public Data getData() {
        return data;
    }

    public boolean isRoutuble() {
        // True only for the exact string "1"; null, empty, "0" or "true" all give false.
        return !TextUtils.isEmpty(isRoutuble) && isRoutuble.equals("1");
    }
}
