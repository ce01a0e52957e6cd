// Stand-in for the mobile-keys SDK: a GATT service UUID with its characteristic UUID.
package com.assaabloy.mobilekeys.api.ble.util;

import java.util.UUID;

public class UuidPair {
    public final UUID service, characteristic;

    public UuidPair(UUID service, UUID characteristic) {
        this.service = service;
        this.characteristic = characteristic;
    }
}
