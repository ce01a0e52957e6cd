// Stand-in for the mobile-keys SDK: number to byte conversions.
package com.assaabloy.mobilekeys.common.tools;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] shortToByteArray(short s) { return new byte[]{(byte) (s >> 8), (byte) s}; }
}
