package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

/**
 * Form to be sent; details are nested under their own JSON object.
 */
public class Form {
    @JsonFieldName("details")
    public Details details;
    @JsonFieldName("title")
    public String title;
    @JsonFieldName("subject")
    public String subject;
    @JsonFieldName("description")
    public String description;
    @JsonFieldName("recipients")
    public List<String> recipients;

    /**
     * JSON keys here contain spaces, capitals and a hyphen, so the annotation names must match
     * them character for character.
     */
    public static class Details {
        @JsonFieldName("Country")
        public String country;
        @JsonFieldName("Company Name")
        public String companyName;
        @JsonFieldName("Name")
        public String name;
        @JsonFieldName("Phone Number")
        public String phoneNumber;
        @JsonFieldName("Hotel Name")
        public String hotelName;
        @JsonFieldName("Message")
        public String message;
        @JsonFieldName("E-mail")
        public String email;
    }
}
