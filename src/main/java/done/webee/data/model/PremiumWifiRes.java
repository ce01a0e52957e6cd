/*
 * Gson response holder with status and result strings and a nested Service object.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class PremiumWifiRes
{
    @SerializedName("status")
    public String status;

    @SerializedName("service")
    public Service service;

    @SerializedName("result")
    public String result;
}
