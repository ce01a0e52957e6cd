package done.webee.xxnv.data.skarlet;

import done.webee.data.model.ActionButton;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

@Parcel
public class Data {
    @c_2(value = "title")
    String title;
    @c_2(value = "description")
    String description;
    @c_2(value = "image")
    String image;
    @c_2(value = "gallery")
    List<String> images;
    @c_2(value = "notice")
    String notice;
    @c_2(value = "icon")
    String icon;
    @c_2(value = "overline")
    String overline;
    @c_2(value = "sub_title")
    String subtitle;
    @c_2(value = "action_button")
    ActionButton actionButton;

    public Data() {
    }

    /**
     * Puts the main image in front of the gallery and returns the stored list, so each call adds
     * it again. Throws when the gallery is null.
     */
    public List<String> getImages() {
        images.add(0, image);
        return images;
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
