package app.crypto;

/**
 * Base of the random sources.
 */
public abstract class SeededBase {
    public abstract void setSeed(byte[] data, short offset, short length);

    public abstract void nextBytes(byte[] data, short offset, short length);
}
