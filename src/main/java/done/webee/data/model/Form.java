/*
 * Gson model of a form submission: a title, subject, description and recipient list, plus a nested
 * Details object for the entered values.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Form {
    @SerializedName("details")
    public Details details;
    @SerializedName("title")
    public String title;
    @SerializedName("subject")
    public String subject;
    @SerializedName("description")
    public String description;
    @SerializedName("recipients")
    public List<String> recipients;

    /**
     * The JSON keys here are display labels with capitals, spaces and a hyphen, such as "Company
     * Name" and "E-mail". They must match the JSON exactly, including case and spaces.
     */
    public static class Details {
        @SerializedName("Country")
        public String country;
        @SerializedName("Company Name")
        public String companyName;
        @SerializedName("Name")
        public String name;
        @SerializedName("Phone Number")
        public String phoneNumber;
        @SerializedName("Hotel Name")
        public String hotelName;
        @SerializedName("Message")
        public String message;
        @SerializedName("E-mail")
        public String email;
    }
}
