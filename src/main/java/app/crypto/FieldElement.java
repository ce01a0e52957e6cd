package app.crypto;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * One key component, kept as unsigned big-endian bytes with a BigInteger view.
 */
public class FieldElement {
    private byte[] bytes;

    public boolean isSet() {
        return bytes != null;
    }

    public void reset() {
        if (bytes != null) Arrays.fill(bytes, (byte) 0);
        bytes = null;
    }

    /** Stores length bytes taken from buffer at offset. */
    public void writeTo(byte[] buffer, short offset, short length) {
        bytes = Arrays.copyOfRange(buffer, offset, offset + length);
    }

    /** Copies the stored bytes into buffer at offset and returns their number. */
    public short readFrom(byte[] buffer, short offset) {
        if (bytes == null) ErrorSignal.fail(ErrorSignal.CODE_2);
        System.arraycopy(bytes, 0, buffer, offset, bytes.length);
        return (short) bytes.length;
    }

    public byte[] getBytes() {
        if (bytes == null) ErrorSignal.fail(ErrorSignal.CODE_2);
        return bytes.clone();
    }

    public void setBytes(byte[] value) {
        bytes = value.clone();
    }

    public BigInteger getValue() {
        if (bytes == null) ErrorSignal.fail(ErrorSignal.CODE_2);
        return new BigInteger(1, bytes);
    }

    public void setValue(BigInteger value) {
        byte[] b = value.toByteArray();
        bytes = b.length > 1 && b[0] == 0 ? Arrays.copyOfRange(b, 1, b.length) : b;
    }
}
