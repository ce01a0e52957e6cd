package done.webee.data.model;

import json.JsonFieldName;

/**
 * A room id with its room number string.
 */
public class AvailableRooms {
    @JsonFieldName("id")
    public int id;

    @JsonFieldName("roomNo")
    public String roomNo;
}
