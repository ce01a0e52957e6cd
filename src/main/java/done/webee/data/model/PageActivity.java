/*
 * Plain Gson-mapped holder of five strings: service type, page name, entry and exit times, and a
 * command.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class PageActivity
{
    @SerializedName("service_type")
    public String serviceType;

    @SerializedName("page_name")
    public String pageName;

    @SerializedName("entry_time")
    public String entryTime;

    @SerializedName("exit_time")
    public String exitTime;

    @SerializedName("command")
    public String command;
}
