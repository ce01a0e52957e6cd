// Stand-in for the mobile-keys SDK: array copies.
package com.assaabloy.mobilekeys.common.tools;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] copy(byte[] a) { return a == null ? null : a.clone(); }

    public static byte[][] copy(byte[][] a) {
        if (a == null) return null;
        byte[][] c = new byte[a.length][];
        for (int i = 0; i < a.length; i++) c[i] = copy(a[i]);
        return c;
    }
}
