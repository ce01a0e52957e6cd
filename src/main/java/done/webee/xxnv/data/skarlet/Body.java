/*
 * Holds a layout type string and a list of sections from JSON, turning the type into a numeric
 * code.
 */
package done.webee.xxnv.data.skarlet;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Body {
    @SerializedName(value = "type")
    String type;
    @SerializedName(value = "sections")
    List<Section> sections;

    public Body() {
    }

    public int getType() {
        // The null check is needed because a switch on a null String throws. Null and unknown
        // strings both give 0, "horizontal" gives 1 and "vertical" gives 2.
        if (type != null) {
            switch (type) {
                case "horizontal":
                    return 1;
                case "vertical":
                    return 2;
            }
        }
        return 0;
    }

    public List<Section> getSections() {
        return sections;
    }
}
