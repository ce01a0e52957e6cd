package app.crypto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes records: numbers as variable-length integers (VarInt), strings as their UTF-8 length and
 * bytes.
 */
public class ByteStream {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public static int utf8Length(String s) {
        return s.getBytes(StandardCharsets.UTF_8).length;
    }

    public void writeLong(long value) {
        byte[] b = VarInt.toVarIntBytes(value);
        out.write(b, 0, b.length);
    }

    public void writeString(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeLong(b.length);
        out.write(b, 0, b.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
