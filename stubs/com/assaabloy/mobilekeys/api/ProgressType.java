// Stand-in for the mobile-keys SDK: the progress stage reported for a server command.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommandType;

public enum ProgressType {
    POLL, ISSUE, REVOKE, UPDATE, UNINSTALL;

    public static ProgressType fromCommandType(SeosCommandType type) {
        return valueOf(type.name());
    }
}
