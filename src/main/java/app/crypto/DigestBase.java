package app.crypto;

/**
 * Base of the message digests: algorithm code, digest length, and update/finish over byte ranges.
 */
public abstract class DigestBase {
    public abstract byte getMode();

    public abstract byte getLength();

    public abstract void reset();

    public abstract void update(byte[] data, short offset, short length);

    public abstract short finish(byte[] data, short offset, short length, byte[] out, short outOffset);
}
