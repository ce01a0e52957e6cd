// Stand-in for the mobile-keys SDK (Seos access library): the AIDs of the credential applets (stand-in values).
package com.assaabloy.seos.access.util;

public final class SeosConstants {
    private static final byte[] APPLET = {(byte) 0xF0, 0x53, 0x45, 0x4F, 0x53, 0x41};
    private static final byte[] FILE_SYSTEM = {(byte) 0xF0, 0x53, 0x45, 0x4F, 0x53, 0x46};

    private SeosConstants() {
    }

    public static byte[] getSeosAppletAid() { return APPLET.clone(); }

    public static byte[] getSeosFileSystemAppletAid() { return FILE_SYSTEM.clone(); }
}
