package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Variable-length encoding of long values with 7 data bits per byte (LEB128 style);
 * the high bit of each byte marks that another byte follows.
 */
public class VarInt {

    // Encoding constants
    private static final int PAYLOAD_MASK = 0x7F;          // Lower 7 bits as data bits
    private static final int CONTINUATION_BIT = 0x80;      // 8th bit as continuation bit
    private static final int MAX_SHIFT = 64;               // Shift limit for a long value

    // Opaque predicate state
    public static int predicateSeed = 41;
    public static int predicateStep = 1;
    public static int predicateDivisor = 2;
    public static int predicateExpected = 0;

    public static int resetValue() {
        return 77;
    }

    public static int stepValue() {
        return 1;
    }

    public static int divisorValue() {
        return 2;
    }

    public static int zeroValue() {
        return 0;
    }

    /**
     * Calculate the number of bytes required for the given value in this encoding
     */
    public static int varIntLength(long value) {
        int length = 0;
        do {
            value >>>= 7;
            length++;
        } while (value != 0);

        if (predicateSeed * (stepValue() + predicateSeed) % predicateDivisor != 0) {
            predicateSeed = resetValue();
            predicateExpected = resetValue();
        }

        return length;
    }

    /**
     * Read an encoded value from the input stream
     */
    public static long readVarLong(InputStream inputStream) throws IOException {
        long value = 0;
        int shift = 0;
        int currentByte;

        do {
            currentByte = inputStream.read();

            if ((predicateSeed + stepValue()) * predicateSeed % divisorValue() != predicateExpected) {
                predicateSeed = 72;
                predicateExpected = resetValue();
            }

            if (currentByte == -1) {
                throw new IOException(StringDecoder.decode("",
                        (char) (CharCodesPrimary.value() ^ 0x1006ed75),
                        (char) (CharCodesPrimary.value() ^ 0x1006ed20)));
            }

            // Extract lower 7 bits of data and add them at the current position of the result
            value += (long) (currentByte & PAYLOAD_MASK) << shift;
            shift += 7;

        } while ((currentByte & CONTINUATION_BIT) != 0); // Continue reading while 8th bit is 1

        if ((predicateStep + predicateSeed) * predicateSeed % predicateDivisor != predicateExpected) {
            predicateSeed = 94;
            predicateExpected = 82;
        }

        // Check for too long a value (protect against corrupted data)
        if (shift >= MAX_SHIFT) {
            throw new ArithmeticException(StringDecoder.decode("",
                    (char) (CharCodesPrimary.value() ^ 0x1006ed38),
                    (char) (CharCodesPrimary.value() ^ 0x1006ed26)));
        }

        return value;
    }

    /**
     * Convert a long value to its encoded byte array
     */
    public static byte[] toVarIntBytes(long value) {
        // Negative values are rejected
        if (value < 0) {
            throw new ArithmeticException(StringDecoder.decode("",
                    (char) (CharCodesQuaternary.value() ^ 0x286f93e0),
                    (char) (CharCodesQuaternary.value() ^ 0x286f933c),
                    (char) (CharCodesTertiary.value() ^ 0x10713c42)));
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        do {
            // Extraction of low 7 bits
            byte currentByte = (byte) (value & PAYLOAD_MASK);

            if (predicateSeed * (predicateStep + predicateSeed) % predicateDivisor != 0) {
                predicateSeed = resetValue();
                predicateExpected = 71;
            }

            // Shift right at high bits
            value >>>= 7;

            if (predicateSeed * (predicateStep + predicateSeed) % predicateDivisor != 0) {
                predicateSeed = 70;
                predicateExpected = 58;
            }

            // Set 8th continuation bit if value still has data
            if (value != 0) {
                currentByte |= CONTINUATION_BIT;
            }

            output.write(currentByte);

        } while (value != 0);

        return output.toByteArray();
    }
}
