// Stand-in for the mobile-keys SDK (Seos access library): a response APDU (data and status word).
package com.assaabloy.seos.access.apdu;

import java.util.Arrays;

public class ApduResult {
    private final byte[] bytes;

    public ApduResult(byte[] bytes) { this.bytes = bytes.clone(); }

    public byte[] toBytes() { return bytes.clone(); }

    public byte[] getData() { return Arrays.copyOf(bytes, Math.max(0, bytes.length - 2)); }

    public StatusWord getStatusWord() {
        int n = bytes.length;
        return n < 2 ? StatusWord.UNKNOWN : StatusWord.of((bytes[n - 2] & 0xFF) << 8 | bytes[n - 1] & 0xFF);
    }
}
