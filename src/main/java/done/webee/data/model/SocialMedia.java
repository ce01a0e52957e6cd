package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

@Parcel
public class SocialMedia {

    @c_2("link")
    public String link;

    @c_2("icon")
    public String icon;

    @c_2("type")
    public String type;

    @c_2("survey_rating")
    public boolean surveyRating;

}
