// Stand-in for the mobile-keys SDK (Seos access library): hex text to bytes and back, as the SDK's common HexUtils.
package com.assaabloy.seos.access.internal.util;

public final class HexUtils {
    private HexUtils() {
    }

    public static byte[] toBytes(String hex) {
        return com.assaabloy.mobilekeys.common.tools.HexUtils.toBytes(hex);
    }

    public static String toHex(byte[] b) {
        return com.assaabloy.mobilekeys.common.tools.HexUtils.toHex(b);
    }
}
