package app.crypto;

/**
 * A server command waiting to be handled.
 */
public interface PendingCommand {
}
