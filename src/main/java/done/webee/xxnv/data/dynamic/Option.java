/*
 * The root object that the JSON options payload maps into. It holds a header, an action, a list of
 * Section entries and a config. Each getter returns the stored reference, which is null when the
 * matching key is missing.
 */
package done.webee.xxnv.data.dynamic;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * 顶层控制类
 *
 */
@Parcel
public class Option {

    public Option() {
    }

    @SerializedName("header")
    Header header;

    @SerializedName("action")
    Action action;

    @SerializedName("sections")
    List<Section> sectionList;

    @SerializedName("config")
    Config config;

    public Header getHeader() {
        return header;
    }

    public Action getAction() {
        return action;
    }

    public List<Section> getSectionList() {
        return sectionList;
    }

    public Config getConfig() {
        return config;
    }
}
