package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Room listing model. Price, size and bedroomCount are kept as strings exactly as received.
 */
@Parcel
public class Room {

    @c_2("id")
    public String id;
    @c_2("photo")
    public String photo;
    @c_2("name")
    public String name;
    @c_2("price_currency")
    public String currency;
    @c_2("price")
    public String price;
    @c_2("description")
    public String description;
    @c_2("size")
    public String size;
    @c_2("bedroom_count")
    public String bedroomCount;
    @c_2("category")
    public String category;
    /**
     * The JSON key "content" fills the amenities list.
     */
    @c_2("content")
    public List<Amenity> amenities;
    @c_2("gallery")
    public List<String> gallery;

    @c_2("action_button")
    public ActionButton actionButton;

}
