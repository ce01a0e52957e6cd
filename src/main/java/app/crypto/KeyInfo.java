package app.crypto;

import java.util.Arrays;

/**
 * A response APDU: data followed by the two status bytes.
 */
public class KeyInfo {
    private final byte[] bytes;

    public KeyInfo(byte[] data, short statusWord) {
        bytes = Arrays.copyOf(data, data.length + 2);
        ByteArrayUtil.writeShort(bytes, (short) data.length, statusWord);
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
