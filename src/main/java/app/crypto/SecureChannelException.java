package app.crypto;

/**
 * Runtime exception carrying an error message.
 */
public class SecureChannelException extends RuntimeException {

    /**
     * Constructor with error message.
     * @param message the error message
     */
    public SecureChannelException(final String message) {
        super(message);
    }
}
