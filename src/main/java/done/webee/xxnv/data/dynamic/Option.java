package done.webee.xxnv.data.dynamic;

import java.util.List;

import json.JsonFieldName;

import org.parceler.Parcel;

/**
 * 顶层控制类
 *
 */
@Parcel
public class Option {

    /**
     * Root object holding a header, an action, sections and a config.
     */
    public Option() {
    }

    @JsonFieldName(value = "header")
    Header header;

    @JsonFieldName(value = "action")
    Action action;

    @JsonFieldName(value = "sections")
    List<Section> sectionList;

    @JsonFieldName(value = "config")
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
