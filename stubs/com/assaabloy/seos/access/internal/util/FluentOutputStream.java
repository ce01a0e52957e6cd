// Stand-in for the mobile-keys SDK (Seos access library): a byte buffer whose writes can be chained.
package com.assaabloy.seos.access.internal.util;

import java.io.ByteArrayOutputStream;

public class FluentOutputStream {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public FluentOutputStream write(byte[] b) {
        out.write(b, 0, b.length);
        return this;
    }

    public FluentOutputStream write(byte b) {
        out.write(b);
        return this;
    }

    /** Writes length big-endian in size bytes. */
    public FluentOutputStream writeLength(int length, int size) {
        for (int i = size - 1; i >= 0; i--) out.write(length >>> (8 * i));
        return this;
    }

    public byte[] toByteArray() { return out.toByteArray(); }
}
