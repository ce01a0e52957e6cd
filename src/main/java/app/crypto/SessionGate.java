package app.crypto;

/**
 * Blocks until the SDK may use the secure element.
 */
public interface SessionGate {
    void awaitReady();
}
