package done.webee.data.model;

import json.JsonFieldName;

/**
 * JSON keys must match these spellings exactly, including posRezervasyonId and terapiAd.
 */
public class UserEvent {

    @JsonFieldName("eventType")
    public String eventType;

    @JsonFieldName("startTime")
    public String startTime;

    @JsonFieldName("endTime")
    public String endTime;

    @JsonFieldName("posRezervasyonId")
    public String posRezervasyonId;

    @JsonFieldName("terapiAd")
    public String terapiAd;
}
