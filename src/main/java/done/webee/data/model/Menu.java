package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Parcelable menu; isActive has no JSON key and is only carried through parcels.
 */
@Parcel
public class Menu {

    @c_2("is_main_course")
    public String isMainCourse;

    @c_2("ends_at_24")
    public String closingHour24;

    @c_2("description")
    public String description;


    @c_2("title")
    public String name;

    @c_2("starts_at_24")
    public String openingHour24;

    @c_2("items")
    public List<MenuItem> menuItems;

    @c_2("id")
    public String id;


    public boolean isActive;

    /**
     * Returns "open-close", for example "08:00-11:00", and an empty string when either hour is
     * null or both are equal.
     */
    public String getTime() {
        if (openingHour24 != null && closingHour24 != null) {
            if (!openingHour24.equals(closingHour24)) {
                return openingHour24 + "-" + closingHour24;
            }
        }
        return "";
    }
}
