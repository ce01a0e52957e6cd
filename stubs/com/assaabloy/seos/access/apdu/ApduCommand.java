// Stand-in for the mobile-keys SDK (Seos access library): a command APDU.
package com.assaabloy.seos.access.apdu;

import com.assaabloy.seos.access.internal.util.HexUtils;

import java.util.Arrays;

public class ApduCommand {
    private final byte[] bytes;

    public ApduCommand(byte[] bytes) { this.bytes = bytes.clone(); }

    public static ApduCommand parseHexString(String hex) { return new ApduCommand(HexUtils.toBytes(hex)); }

    public byte[] toBytes() { return bytes.clone(); }

    public boolean isSelectAid() { return bytes.length > 4 && bytes[0] == 0 && bytes[1] == (byte) 0xA4 && bytes[2] == 4; }

    public byte[] getData() {
        return bytes.length > 5 ? Arrays.copyOfRange(bytes, 5, Math.min(bytes.length, 5 + (bytes[4] & 0xFF))) : new byte[0];
    }
}
