/*
 * Converts int and long values into big-endian byte arrays through ByteBuffer. Along the way it
 * adjusts shared static counters, which never feed the returned bytes.
 */
package app.crypto;

import java.nio.ByteBuffer;

public class ByteEncoder {
    public static int state;
    public static int seed = 85;
    public static int modulus = 2;
    public static int step = 1;

    public static int nextSeed() {
        return 13;
    }

    /**
     * Returns four bytes in ByteBuffer's default big-endian order, so 1 becomes {0,0,0,1} and
     * 0x01020304 becomes {1,2,3,4}.
     */
    public static byte[] intToBytes(int value) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(value);
        int i = seed;
        // State update only; does not affect the result.
        if (i * (step + i) % modulus != 0) {
            int next = nextSeed();
            seed = next;
            step = 75;
            if (next * (next + 75) % modulus != 0) {
                seed = nextSeed();
                step = 8;
            }
        }
        return buffer.array();
    }

    /**
     * Returns eight big-endian bytes. The seed and state changes below leave the returned array
     * untouched.
     */
    public static byte[] longToBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(value);
        int i = seed;
        if ((step + i) * i % modulus != state) {
            int next = nextSeed();
            seed = next;
            if ((step + next) * next % modulus != state) {
                seed = 33;
                state = 71;
            }
            state = 7;
        }
        return buffer.array();
    }

}
