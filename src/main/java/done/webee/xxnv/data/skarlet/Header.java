/*
 * Holds a header's type and Data from JSON, mapping the type string to a number.
 */
package done.webee.xxnv.data.skarlet;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Header {
    @SerializedName(value = "type")
    String type;
    @SerializedName(value = "data")
    Data data;

    public Header() {
    }

    public int getType() {
        // "with_icon" gives 1, "with_image" gives 2, and null or any other string gives 0. The
        // null check avoids the exception a switch on null throws.
        if (type != null) {
            switch (type) {
                case "with_icon":
                    return 1;
                case "with_image":
                    return 2;
            }
        }
        return 0;
    }

    public Data getData() {
        return data;
    }
}
