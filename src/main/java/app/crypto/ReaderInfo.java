package app.crypto;

/**
 * The reader a server command is handled for.
 */
public interface ReaderInfo {
}
