/*
 * Keeps a 4-byte register and folds input into it bit by bit, most significant bit first, XORing
 * in the fixed key whenever the outgoing top bit differs from the incoming data bit. update only
 * mixes, decryptBlock loads four given bytes into the register, and finishBlock mixes the final
 * input, inverts the register, copies it out and zeroes it.
 */
package app.crypto;

public class RoundCipher extends BaseCipher {
    public static final byte BLOCK_LEN = 4;

    private final byte[] keyBytes;
    /**
     * Register held as two 16-bit words, the high word at offset 0 and the low word at offset 2.
     */
    private byte[] state;

    public RoundCipher() {
        // CRC-32 polynomial 0x04C11DB7 as two 16-bit halves
        keyBytes = new byte[]{4, -63, 29, -73};
        state = ByteArrayUtil.allocate(BLOCK_LEN, (byte) 2);
    }

    @Override
    public byte getBlockSize() {
        return 2;
    }

    /**
     * Plain one-bit left shift in which bit 15 is dropped, e.g. 0x8001 becomes 0x0002, so callers
     * save that bit first.
     */
    public short rotateLeft(short value) {
        return (short) (value << 1);
    }

    private void mixBlock(byte[] data, short offset, short len) {
        int leftWord = ByteArrayUtil.readShort(state, (short) 0);
        short rightWord = ByteArrayUtil.readShort(state, (short) 2);
        short k0 = ByteArrayUtil.readShort(keyBytes, (short) 0);
        short k1 = ByteArrayUtil.readShort(keyBytes, (short) 2);

        for (int b = offset; b < (short) (offset + len); b = (short) (b + 1)) {
            int rot = (short) (data[b] << 8);
            for (int i = 0; i < 8; i = (short) (i + 1)) {
                int mask = (leftWord ^ rot) & 0x8000;
                leftWord = rotateLeft((short) leftWord);
                if (mask != 0) {
                    // The low word's top bit carries into bit 0 of the just-shifted high word, so
                    // the pair acts as one 32-bit shift; the +1 sets bit 0 because the shift left
                    // it clear.
                    boolean wrap = (rightWord & 0x8000) != 0;
                    short rr = rotateLeft(rightWord);
                    if (wrap) leftWord = (short) (leftWord + 1);
                    leftWord = (short) (leftWord ^ k0);
                    rightWord = (short) (rr ^ k1);
                } else {
                    boolean wrap = (rightWord & 0x8000) != 0;
                    rightWord = rotateLeft(rightWord);
                    if (wrap) leftWord = (short) (leftWord + 1);
                }
                rot = (short) (rot << 1);
            }
        }

        ByteArrayUtil.writeShort(state, (short) 2, rightWord);
        ByteArrayUtil.writeShort(state, (short) 0, (short) leftWord);
    }

    @Override
    public void decryptBlock(byte[] data, short offset, short len) {
        if (len != BLOCK_LEN) {
            ErrorSignal.fail((short) 0x0001);
        }
        ByteArrayUtil.copyBytes(data, offset, state, (short) 0, len);
    }

    @Override
    public void update(byte[] data, short offset, short len) {
        mixBlock(data, offset, len);
    }

    @Override
    public short finishBlock(byte[] input, short offset, short len, byte[] output, short outOffset) {
        update(input, offset, len);
        for (int i = 0; i < BLOCK_LEN; i = (short)(i + 1)) {
            state[i] ^= 0xFF;
        }

        ByteArrayUtil.copyBytes(state, (short) 0, output, outOffset, BLOCK_LEN);
        ByteArrayUtil.fillBytes(state, (short) 0, BLOCK_LEN, (byte) 0x00);

        return BLOCK_LEN;
    }
}
