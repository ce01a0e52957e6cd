package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

@Parcel
public class Spa {
    @c_2("name")
    public String name;

    @c_2("id")
    public String id;

    @c_2("description")
    public String description;

    @c_2("opening_hour_24")
    public String openingHour24;

    @c_2("closing_hour_24")
    public String closingHour24;

    @c_2("slider")
    public List<String> slider;

    @c_2("category")
    public String category;

    @c_2("service_name")
    public String serviceName;

    @c_2("service_by")
    public String serviceBy;

    /**
     * Primitive, so it defaults to false when the key is absent.
     */
    @c_2("is_reservation_active")
    public boolean isReservationActive;

    @c_2("menu")
    public List<SpaMenu> menu;

    @c_2("action_button")
    public ActionButton actionButton;

    @c_2("phone")
    public String phoneNumber;

    @c_2("photos")
    public List<String> photos;
}
