// Stand-in for the mobile-keys SDK: the answer to a server (TSM) command, written as JSON.
package com.assaabloy.mobilekeys.endpointApi.dto;

import java.util.List;

public class SeosAcknowledgement {
    private CommandStatus commandStatus;
    private List<String> responseApdus;

    public SeosAcknowledgement withCommandStatus(CommandStatus status) {
        commandStatus = status;
        return this;
    }

    public SeosAcknowledgement withResponseApdus(List<String> apdus) {
        responseApdus = apdus;
        return this;
    }

    public void setCommandStatus(CommandStatus status) { commandStatus = status; }
}
