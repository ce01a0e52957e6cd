/*
 * Returns a device's address, or a decoded fallback string when the device or its address is null.
 */
package app.crypto;

import com.assaabloy.mobilekeys.api.ble.Device;

public final class DeviceAddress {
    public static final String addressOf(Device device) {
        String d = device != null ? device.address() : null;
        String checkNotNull;
        if (d != null) {
            checkNotNull = d;
        } else {
            checkNotNull = StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253f4), (char) (CharCodesQuaternary.value() ^ 0x286f93cf), (char) (CharCodesPrimary.value() ^ 0x1006ed22));
        }
        return checkNotNull;
    }
}
