/*
 * Holds the texts, main image, gallery, icon and action button of an item read from JSON. It has
 * plain getters plus one getter that merges the images.
 */
package done.webee.xxnv.data.skarlet;

import done.webee.data.model.ActionButton;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Data {
    @SerializedName(value = "title")
    String title;
    @SerializedName(value = "description")
    String description;
    @SerializedName(value = "image")
    String image;
    @SerializedName(value = "gallery")
    List<String> images;
    @SerializedName(value = "notice")
    String notice;
    @SerializedName(value = "icon")
    String icon;
    @SerializedName(value = "overline")
    String overline;
    @SerializedName(value = "sub_title")
    String subtitle;
    @SerializedName(value = "action_button")
    ActionButton actionButton;

    public Data() {
    }

    /**
     * Returns a new list with the main image in front of the gallery images, if any.
     */
    public List<String> getImages() {
        List<String> result = new ArrayList<>();
        // The main image is always the first element, even when it is null, so the list is never
        // empty. Example: image "a" with gallery ["b","c"] gives ["a","b","c"], and a null gallery
        // gives ["a"].
        result.add(image);
        if (images != null) {
            result.addAll(images);
        }
        return result;
    }

    public ActionButton getActionButton() {
        return actionButton;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getNotice() {
        return notice;
    }

    public String getOverline() {
        return overline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
