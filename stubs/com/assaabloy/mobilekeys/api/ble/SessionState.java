// Stand-in for the mobile-keys SDK: the stages of a BLE reader session.
package com.assaabloy.mobilekeys.api.ble;

public enum SessionState {
    CONNECTING, CONNECTED, REQUESTING_MTU_UPDATE, REQUEST_CONNECTION_PRIORITY, DISCOVERING_SERVICES, READY, DISCONNECTED
}
