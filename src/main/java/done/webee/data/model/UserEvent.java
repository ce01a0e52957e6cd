/*
 * Holds an event's type, start time, end time and two further strings, all as raw strings mapped
 * by Gson from camelCase JSON keys.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class UserEvent {

    @SerializedName("eventType")
    public String eventType;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("endTime")
    public String endTime;

    @SerializedName("posRezervasyonId")
    public String posRezervasyonId;

    @SerializedName("terapiAd")
    public String terapiAd;
}
