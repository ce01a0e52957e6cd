// Stand-in for the mobile-keys SDK (Seos access library): ISO 7816 status words.
package com.assaabloy.seos.access.apdu;

public enum StatusWord {
    SUCCESS(0x9000), FILE_NOT_FOUND(0x6A82), UNKNOWN(0x6F00);

    private final int sw;

    StatusWord(int sw) { this.sw = sw; }

    public byte[] toBytes() { return new byte[]{(byte) (sw >> 8), (byte) sw}; }

    public static StatusWord of(int sw) {
        for (StatusWord s : values()) if (s.sw == sw) return s;
        return UNKNOWN;
    }
}
