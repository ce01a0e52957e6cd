/*
 * Holds one room type as parsed by Gson from JSON: its numeric type id, display name and favorite
 * state.
 */
package done.webee.ui.elektra;

import com.google.gson.annotations.SerializedName;

public class ElektraRoom {
    @SerializedName("room_type_id")
    public int typeID;
    @SerializedName("room_type_name")
    public String name;
    @SerializedName("is_favorite")
    public boolean isFavorite;
    @SerializedName("favorite_id")
    public String favoriteID;
}
