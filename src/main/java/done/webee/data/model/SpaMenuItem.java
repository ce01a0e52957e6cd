package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

@Parcel
public class SpaMenuItem {
    @c_2("duration")
    public String duration;

    @c_2("price")
    public String price;

    @c_2("name")
    public String name;

    @c_2("photo")
    public String photo;

    @c_2("description")
    public String description;

    @c_2("price_currency")
    public String currency;

    public String id;
}
