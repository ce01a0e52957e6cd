/*
 * Restaurant menu model that Gson fills from JSON keys such as title, items and the 24-hour start
 * and end times. getTime turns those two times into one display string.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Menu {

    @SerializedName("is_main_course")
    public String isMainCourse;

    @SerializedName("ends_at_24")
    public String closingHour24;

    @SerializedName("description")
    public String description;


    @SerializedName("title")
    public String name;

    @SerializedName("starts_at_24")
    public String openingHour24;

    @SerializedName("items")
    public List<MenuItem> menuItems;

    @SerializedName("id")
    public String id;


    /**
     * No SerializedName, so this flag is not tied to a snake_case key.
     */
    public boolean isActive;

    /**
     * Joins the times with a dash: "08:00" and "22:00" give "08:00-22:00". If either time is null,
     * or both are equal, it returns an empty string.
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
