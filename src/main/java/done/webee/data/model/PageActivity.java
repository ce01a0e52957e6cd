package done.webee.data.model;

import json.JsonFieldName;

/**
 * Holds service_type, page_name, entry and exit times and command, all kept as raw strings.
 */
public class PageActivity
{
    @JsonFieldName(value = "service_type")
    public String serviceType;

    @JsonFieldName(value = "page_name")
    public String pageName;

    @JsonFieldName(value = "entry_time")
    public String entryTime;

    @JsonFieldName(value = "exit_time")
    public String exitTime;

    @JsonFieldName(value = "command")
    public String command;
}
