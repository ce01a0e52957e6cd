// Stand-in for the mobile-keys SDK (Seos access library): the file-system commands of the credential applet (stand-in encodings).
package com.assaabloy.seos.access.apdu;

import com.assaabloy.seos.access.internal.util.FluentOutputStream;

public final class SeosApduFactory {
    private SeosApduFactory() {
    }

    public static ApduCommand initializeFileSystemCommand(byte[] key) {
        return new ApduCommand(new FluentOutputStream().write(new byte[]{(byte) 0x80, (byte) 0xE0, 0, 0, (byte) key.length}).write(key).toByteArray());
    }

    public static ApduCommand clearFileSystemCommand() {
        return new ApduCommand(new byte[]{(byte) 0x80, (byte) 0xE4, 0, 0});
    }
}
