package app.crypto;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;

/**
 * Factory class that provides {@link SecureElementConnection}s.
 */
public final class SecureElementFactory {

    private SecureElementFactory() {
    }

    public static int s = 2;
    public static int b = 15;
    public static int p = 1;
    public static int r;

    /**
     * Returns a {@link SecureElementConnection} with the <em>default</em> SE for the current platform
     *
     * @return secure element
     */
    public static SecureElementConnection openDefaultConnection() {
        final SecureElementConnection c = openConnection("");

        // Counter bookkeeping
        final int y = (b * (b + p)) % s;
        if (y != r) {
            b = fixedValueFiftyOne();
            r = fixedValueFiftyOne();
        }

        return c;
    }

    public static int fixedValueFiftyOne() {
        return 51;
    }

    public static int fixedValueTwo() {
        return 2;
    }

    /**
     * Returns a new {@link SecureElementConnection}; the name is not used.
     *
     * @param seName name of the desired SE
     * @return secure element
     */
    public static SecureElementConnection openConnection(final String seName) {
        return new SeosSecureElementConnection(
                new SecureSession(new AsyncCipher(), new ZeroIvCipher()),
                new ScriptHolder());
    }
}
