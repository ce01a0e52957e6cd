// Stand-in for the mobile-keys SDK: readable names of GATT codes.
package com.assaabloy.mobilekeys.api.ble.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

public final class GattErrors {
    private GattErrors() {
    }

    public static String gattStatusToMessage(int status) {
        return status == BluetoothGatt.GATT_SUCCESS ? "GATT_SUCCESS" : status == BluetoothGatt.GATT_FAILURE ? "GATT_FAILURE" : "GATT status " + status;
    }

    public static String gattConnectionStatusToMessage(int status) {
        return status == BluetoothGatt.GATT_SUCCESS ? "success" : "connection status " + status;
    }

    public static String connectionStateToString(int state) {
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED: return "CONNECTED";
            case BluetoothProfile.STATE_CONNECTING: return "CONNECTING";
            case BluetoothProfile.STATE_DISCONNECTING: return "DISCONNECTING";
            case BluetoothProfile.STATE_DISCONNECTED: return "DISCONNECTED";
            default: return "state " + state;
        }
    }

    public static String connectionPriorityToString(int priority) {
        switch (priority) {
            case BluetoothGatt.CONNECTION_PRIORITY_BALANCED: return "BALANCED";
            case BluetoothGatt.CONNECTION_PRIORITY_HIGH: return "HIGH";
            case BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER: return "LOW_POWER";
            default: return "priority " + priority;
        }
    }
}
