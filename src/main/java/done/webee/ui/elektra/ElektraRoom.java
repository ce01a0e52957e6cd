package done.webee.ui.elektra;

import s7.c_2;

public class ElektraRoom {
    @c_2("room_type_id")
    public int typeID;
    @c_2("room_type_name")
    public String name;
    @c_2("is_favorite")
    public boolean isFavorite;
    @c_2("favorite_id")
    public String favoriteID;
}
