package done.webee.xxnv.data.dynamic;

import json.JsonFieldName;

import org.parceler.Parcel;

/**
 * Holds the id and title of an action, read from JSON and passed between screens by Parceler.
 */
@Parcel
public class Action {

    public Action() {
    }

    @JsonFieldName(value = "id")
    String id;

    @JsonFieldName(value = "title")
    String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
