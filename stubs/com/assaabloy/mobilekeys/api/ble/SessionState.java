// Stand-in for the mobile-keys SDK: the stages of a BLE reader session.
package com.assaabloy.mobilekeys.api.ble;

public enum SessionState {
    REQUESTING_MTU_UPDATE, REQUEST_CONNECTION_PRIORITY
}
