package done.webee.data.model;

import json.JsonFieldName;

/**
 * Holds status, result and a nested Service, which has no Parcelable wrapper here.
 */
public class PremiumWifiRes
{
    @JsonFieldName(value = "status")
    public String status;

    @JsonFieldName(value = "service")
    public Service service;

    @JsonFieldName(value = "result")
    public String result;
}
