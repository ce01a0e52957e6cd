package app.crypto;

/**
 * Base of the checksums: algorithm code, initial value, update and finish over byte ranges.
 */
public abstract class BaseCipher {
    public abstract byte getBlockSize();

    /** Sets the initial checksum value from the given bytes. */
    public abstract void decryptBlock(byte[] data, short offset, short length);

    public abstract void update(byte[] data, short offset, short length);

    public abstract short finishBlock(byte[] input, short offset, short length, byte[] output, short outOffset);
}
