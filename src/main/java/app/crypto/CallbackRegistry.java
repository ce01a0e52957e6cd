package app.crypto;

/**
 * Holds listeners that wait until the SDK is ready.
 */
public interface CallbackRegistry {
    boolean isBusy();

    void register(ReadyListener listener);

    /** Drops the registered listeners. */
    void flush();
}
