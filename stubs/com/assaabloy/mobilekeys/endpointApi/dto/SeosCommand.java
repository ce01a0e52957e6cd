// Stand-in for the mobile-keys SDK: a server (TSM) command, read from JSON.
package com.assaabloy.mobilekeys.endpointApi.dto;

import java.util.List;

public class SeosCommand {
    private String commandId;
    private SeosCommandType seosCommandType;
    private long pollIntervalMillis;
    private List<String> snmpApdus;

    public String getCommandId() { return commandId; }

    public SeosCommandType getSeosCommandType() { return seosCommandType; }

    public long getPollIntervalMillis() { return pollIntervalMillis; }

    public List<String> getSnmpApdus() { return snmpApdus; }
}
