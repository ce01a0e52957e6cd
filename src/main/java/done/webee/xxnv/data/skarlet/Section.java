package done.webee.xxnv.data.skarlet;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * A titled group of components on a skarlet page; its type picks big (1) or small (2) cards.
 */
@Parcel
public class Section {
    @SerializedName(value = "type")
    String type;
    @SerializedName(value = "title")
    String title;
    @SerializedName(value = "sub_title")
    String subtitle;
    @SerializedName(value = "components")
    List<Component> components;

    public Section() {
    }

    public int getType() {
        if (type != null) {
            switch (type) {
                case "big_component":
                    return 1;
                case "small_component":
                    return 2;
            }
        }
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<Component> getComponents() {
        return components;
    }
}
