package app.crypto;

/**
 * Facade of the hidden strings. It decodes nothing: every call hands back its input unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s, char a, char b) {
        return s;
    }

    public static String decode(String s, char a, char b, char c) {
        return s;
    }

    // A fixed table, not the real key table.
    public static char[] keyChars() {
        return new char[]{0};
    }
}
