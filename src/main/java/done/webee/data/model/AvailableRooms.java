/*
 * A room entry read by Gson, with a numeric id and a room number string.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class AvailableRooms {
    @SerializedName("id")
    public int id;

    @SerializedName("roomNo")
    public String roomNo;
}
