package app.crypto;

/**
 * Installs an applet from its install parameters (data, offset, length).
 */
public interface DataCallback {
    void onData(byte[] data, short offset, byte length);
}
