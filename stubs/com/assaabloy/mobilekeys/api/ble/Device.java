// Stand-in for the mobile-keys SDK: a BLE reader found by a scan.
package com.assaabloy.mobilekeys.api.ble;

public class Device {
    private final String address;

    public Device(String address) { this.address = address; }

    public String address() { return address; }
}
